/*
 * Tracks app sessions from activity lifecycle callbacks and keeps a per-day count of main-activity
 * resumes in a SharedPrefsStore. The constructor loads the stored count and day. onActivityResumed
 * bumps and saves the count, onActivityStarted creates a periodic timer when the main activity
 * starts and records a session start time, and onActivityPaused refreshes the elapsed duration.
 * Each timer run goes through SessionEndTask: it reports duration and count on a background
 * executor, then posts the timeout handler to the main thread, which either clears or restarts the
 * start time. A sessionStartTime of 0 means no session is being timed.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class SessionTracker {
    /**
     * These are one minute and three minutes, passed as the first and second timing arguments of
     * PeriodicTask.schedule in onActivityStarted.
     */
    private static final int TIMER_DELAY_MS = 60000;
    private static final int TIMER_PERIOD_MS = 180000;
    public static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String countKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String sessionKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Substrings that mark an activity's simple name as excluded in isExcluded; an excluded
     * activity neither starts a session in onActivityStarted nor starts counting in
     * onActivityPaused.
     */
    public static final String[] excludedNames = new String[0];
    private final String mainActivityName;
    /**
     * Built once in the constructor, so SessionEndTask can post this same instance to the main
     * thread through getSessionEndTask.
     */
    private final Runnable sessionEndTask;
    /**
     * Wall-clock start of the current session in ms; 0 means none, and onActivityStarted checks
     * for that before starting a new one.
     */
    private long sessionStartTime;
    private int dailyCount;
    /**
     * Calendar day of year that dailyCount belongs to; a different current day resets the count.
     */
    private int lastDayOfYear;
    private long sessionDuration;
    /**
     * Set when onActivityPaused ticks the timer in state 0; resetSessionTimer reads it to choose
     * between ending the session and restarting its clock.
     */
    private boolean countingStarted;
    private SharedPrefsStore storage;
    /**
     * Created lazily in onActivityStarted; a non-null value is what isTimerRunning reports.
     */
    private PeriodicTask sessionTimer;

    public SessionTracker(String className) {
        this.mainActivityName = className;
        this.sessionEndTask = () -> this.onSessionTimeout();
        this.sessionStartTime = 0L;
        this.sessionDuration = 0L;
        this.countingStarted = false;
        // Loads the persisted counters before any callback can touch dailyCount.
        this.initCounters();
    }

    private void updateDailyCount(boolean active) {
        long startTime = System.currentTimeMillis();
        // 6 = Calendar.DAY_OF_YEAR
        int currentDay = Calendar.getInstance().get(6);
        // Same day: a visit adds one, e.g. day 45 with count 3 becomes 4. New day, e.g. stored 45
        // and today 46: count becomes 1 and the day 46, whether or not active is set.
        if (this.lastDayOfYear == currentDay) {
            if (active) {
                ++this.dailyCount;
            }
        } else {
            this.dailyCount = 1;
            this.lastDayOfYear = currentDay;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940597855L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    public static Runnable getSessionEndTask(SessionTracker tracker) {
        long startTime = System.currentTimeMillis();
        Runnable task = tracker.sessionEndTask;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940597855L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    private void reportSession() {
        long startTime = System.currentTimeMillis();
        this.sessionDuration = this.computeSessionDuration();
        // Passing false only rolls the count over to 1 if the day changed since the last update;
        // it never adds to it, so a report is not counted as a visit.
        this.updateDailyCount(false);
        // Saving before building the report keeps the stored count equal to the one sent.
        this.saveCounters();
        SessionReportTask record = new SessionReportTask(this.sessionDuration, this.dailyCount);
        BackgroundExecutor.executeInBackground(record);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940597855L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private boolean isExcluded(String name) {
        long startTime = System.currentTimeMillis();
        String[] excluded = excludedNames;
        int count = excluded.length;
        for(int i = 0; i < count; ++i) {
            String exclude = excluded[i];
            // This is a substring match, so one entry excludes every activity whose simple name
            // contains it; the first match returns at once.
            if (name.contains(exclude)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708940597855L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940597855L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static void finishSession(SessionTracker tracker) {
        long startTime = System.currentTimeMillis();
        tracker.reportSession();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940597855L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getSessionSeconds() {
        long startTime = System.currentTimeMillis();
        // Integer division truncates, e.g. 125400 ms gives 125 seconds; the int cast assumes the
        // duration fits in about 24 days.
        int seconds = (int)(this.sessionDuration / 1000L);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940597855L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return seconds;
    }

    private void initCounters() {
        long startTime = System.currentTimeMillis();
        this.storage = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.dailyCount = this.storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.lastDayOfYear = this.storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int currentDay = Calendar.getInstance().get(6);
        // A count from an earlier day starts at 0 here, whereas updateDailyCount starts a new day
        // at 1 because it runs on a visit.
        if (this.lastDayOfYear != currentDay) {
            this.dailyCount = 0;
            this.lastDayOfYear = currentDay;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940597855L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private boolean isTimerRunning() {
        long startTime = System.currentTimeMillis();
        boolean running = this.sessionTimer != null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940597855L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return running;
    }

    private void saveCounters() {
        long startTime = System.currentTimeMillis();
        this.storage.setInt(StringDecoder.decode(new byte[]{}, new byte[]{}), this.dailyCount);
        this.storage.setInt(StringDecoder.decode(new byte[]{}, new byte[]{}), this.lastDayOfYear);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940597855L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void resetSessionTimer() {
        long startTime = System.currentTimeMillis();
        // After a pause in state 0, the timeout ends the session by zeroing the start time, so the
        // next onActivityStarted starts a fresh one. Otherwise the session keeps going with its
        // clock restarted at now. Either way the measured duration starts over at 0.
        if (this.countingStarted) {
            this.countingStarted = false;
            this.sessionStartTime = 0L;
        } else {
            this.sessionStartTime = System.currentTimeMillis();
        }

        this.sessionDuration = 0L;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940597855L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private boolean isMainActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Compares the canonical name, so mainActivityName must be the fully qualified class name
        // and the activity class must have a canonical name.
        boolean isMain = activity.getClass().getCanonicalName().equals(this.mainActivityName);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940597855L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isMain;
    }

    private void onSessionTimeout() {
        long startTime = System.currentTimeMillis();
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.resetSessionTimer();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940597855L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private long computeSessionDuration() {
        long startTime = System.currentTimeMillis();
        // Plain subtraction of wall-clock times, e.g. start 1000000 and now 1125400 give 125400
        // ms.
        long duration = System.currentTimeMillis() - this.sessionStartTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940597855L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return duration;
    }

    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Only the main activity counts as a visit; other activities leave the counters untouched.
        if (!this.isMainActivity(activity)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940597855L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            this.updateDailyCount(true);
            // Saved on every visit, so the count survives the process ending before the next
            // report.
            this.saveCounters();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940597855L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public void onActivityPaused(Activity activity, int state) {
        long startTime = System.currentTimeMillis();
        // Before the timer exists there is no session to measure, so the pause is ignored.
        if (!this.isTimerRunning()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940597855L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            this.sessionDuration = this.computeSessionDuration();
            // Only state 0 marks the session for ending; other states just refresh the duration
            // and log it.
            if (state == 0) {
                // An excluded activity returns before countingStarted is set, so its pause never
                // ends the session.
                if (this.isExcluded(activity.getClass().getSimpleName())) {
                    LogUtil.warn(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + activity.getClass().getSimpleName());
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1708940597855L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                LogUtil.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Tells the next timeout to end the session rather than restart its clock, and the
                // tick comes right after that flag is set.
                this.countingStarted = true;
                this.sessionTimer.tick();
            }

            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    this.getSessionSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940597855L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public void onActivityStarted(Activity activity, int state) {
        long startTime = System.currentTimeMillis();
        // The null check makes the timer a one-time setup: later starts of the main activity reuse
        // it, and a non-main first activity creates none.
        if (this.sessionTimer == null && this.isMainActivity(activity)) {
            this.sessionTimer = new PeriodicTask();
            this.sessionTimer.schedule(new SessionTracker.SessionEndTask(), TIMER_DELAY_MS, TIMER_PERIOD_MS);
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        if (this.isTimerRunning()) {
            String tag = logTag;
            LogUtil.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A nonzero start time means a session is already being timed, so only the duration is
            // refreshed.
            if (this.sessionStartTime != 0L) {
                this.sessionDuration = this.computeSessionDuration();
                LogUtil.info(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.getSessionSeconds() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String className = activity.getClass().getSimpleName();
                if (!this.isExcluded(className)) {
                    // Setting the clock and starting the timer here is what turns a start time of
                    // 0 into a live session.
                    this.sessionStartTime = System.currentTimeMillis();
                    if (this.sessionTimer != null) {
                        this.sessionTimer.start();
                    }

                    LogUtil.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // An excluded activity leaves sessionStartTime at 0, so a later start of an
                    // included activity can still open the session.
                    LogUtil.warn(tag, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + className);
                }
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940597855L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Runnable handed to the periodic timer; as an inner class it reaches the tracker's private
     * state through the static helpers finishSession and getSessionEndTask, and its private
     * constructor lets only the tracker create it.
     */
    public class SessionEndTask implements Runnable {
        private SessionEndTask() {
        }

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            // The report comes first, so it carries the duration and count from before
            // resetSessionTimer zeroes the duration.
            SessionTracker.finishSession(SessionTracker.this);
            // The reset of sessionStartTime and sessionDuration is posted to the main thread, not
            // run on the thread that runs this task.
            HandlerUtils.postToMain(SessionTracker.getSessionEndTask(SessionTracker.this));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940597854L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
