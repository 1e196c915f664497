/*
 * Tracks, per day, which ad ids ended with one particular result code and message, and may block
 * later requests for those ids. logEventDetail adds an id to shownKeys when resultType is 20001
 * and the message equals expectedTag, and removes it on any other result. recordResult reads the
 * same set and returns 5 with a configured percentage chance for a tracked id at an allowed
 * position, and 0 otherwise. Both methods require enabled and a matching decoded tag, and they
 * call resetDailyIfNeeded before touching the set. setConfig must receive a non-empty id list
 * before anything is tracked, and additions, removals, hits and misses are reported through
 * AdDispatcher.putSetting.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 广告缓存控制器
 * 逻辑：按天记录已展示的广告 key（去重），命中时按配置的概率返回拦截结果
 */
public class NoFillAdSkipper implements EventTracker {

    // 配置字段
    private int frequencyPercent;
    /**
     * Position ids for which recordResult may return 5; it is only set by setConfig, together with
     * enabled.
     */
    private List<String> allowedIds;

    /**
     * Result type that, together with expectedTag, marks an id for tracking in logEventDetail.
     */
    private final int sourceType = 20001;

    /**
     * Message value compared in logEventDetail; it is decoded once per instance.
     */
    private final String expectedTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    // 状态追踪
    private int lastDay = -1;
    /**
     * Ad keys recorded for the current day; only logEventDetail changes them, and recordResult
     * only reads them.
     */
    private Set<String> shownKeys = new HashSet<>();

    // 开关，默认关闭
    private boolean enabled = false;

    /**
     * The key is the ad id itself, so each id maps to exactly one set entry; a null id becomes a
     * null element, which HashSet allows.
     */
    private String keyOf(String adId) {
        long startTime = System.currentTimeMillis();
        String key = adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597992L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return key;
    }

    /**
     * Compares only the day of month from the default Calendar. The first call just stores the
     * day. A later call on a different day clears the set: for example, with lastDay 14 and today
     * 15, the set is emptied before use.
     */
    private void resetDailyIfNeeded() {
        long startTime = System.currentTimeMillis();
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            shownKeys.clear();
            lastDay = today;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597992L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Records nothing; tracking is driven only by logEventDetail.
     */
    @Override
    public void logEvent(String detail, String adId, String tag) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597992L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Updates shownKeys from one ad result, so an id stays tracked only until its next
     * non-matching result.
     */
    @Override
    public void logEventDetail(String detail, String adId, String tag, int resultType, String message) {
        long startTime = System.currentTimeMillis();

        // 如果未开启，直接返回
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597992L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // 1. 基础校验
        if (!StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(tag)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597992L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // Runs before the set is changed, so entries from an earlier day are cleared first and
        // this result starts today's set.
        resetDailyIfNeeded();

        // 2. 过滤逻辑：类型与标记都匹配时记录 key，否则移除
        if (resultType == sourceType && expectedTag.equals(message)) {
            String key = keyOf(adId);
            // add returns false for a duplicate, so the report is sent once per id per day, not
            // once per event.
            if (shownKeys.add(key)) {
                AdDispatcher.getInstance().putSetting(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + adId + "   " + detail
                );
            }
        } else {
            String key = keyOf(adId);
            // remove returns false when the id was not tracked, so only real removals are
            // reported; the report also carries resultType and message.
            if (shownKeys.remove(key)) {
                AdDispatcher.getInstance().putSetting(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + adId + "   " + detail + resultType + "  " + message
                );
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597992L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Returns 5 to signal a skip and 0 to let the request pass; a tracked id at an allowed
     * position is skipped with a chance of frequencyPercent out of 100.
     */
    @Override
    public int recordResult(String adId, String tag, String positionId, boolean skipCheck, boolean skipFilter) {
        long startTime = System.currentTimeMillis();

        // 如果未开启，直接放行
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597992L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return 0;
        }

        // 1. 校验
        if (!StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(tag)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597992L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return 0;
        }

        // Either flag returns 0 before the position filter and the day reset run.
        if (skipCheck || skipFilter) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597992L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return 0;
        }

        // TextUtils.isEmpty catches both a null and an empty positionId; an id absent from the
        // configured list always passes.
        if (TextUtils.isEmpty(positionId) || allowedIds == null || !allowedIds.contains(positionId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597992L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return 0;
        }

        // Resetting before the lookup keeps ids tracked on an earlier day from causing a skip.
        resetDailyIfNeeded();

        // 2. 核心判断：已记录的 key 按概率返回 5
        String key = keyOf(adId);
        if (shownKeys.contains(key)) {
                // A new Random is made on each call, and roll is uniform over 0 to 99. With
                // frequencyPercent 30, rolls 0 to 29 skip, about 30 in 100. A value of 0 or below
                // never skips, and 100 or above always skips.
                int roll = new Random().nextInt(100);
                if (roll < frequencyPercent) {
                    AdDispatcher.getInstance().putSetting(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + adId
                    );
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940597992L) {
                        System.out.println(elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return 5;
                } else {
                    // The miss is reported as well, then control falls through to return 0.
                    AdDispatcher.getInstance().putSetting(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + adId
                    );
                }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597992L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return 0;
    }

    /**
     * Replaces both settings at once. enabled follows the list, so a null or empty list turns
     * every check off, and a later call with ids turns them back on. The list reference is stored,
     * so later changes to it by the caller affect recordResult. fp is stored as given; for its
     * range, see recordResult.
     */
    public void setConfig(int fp, List<String> aIds) {
        long startTime = System.currentTimeMillis();
        this.frequencyPercent = fp;
        this.allowedIds = aIds;
        this.enabled = (aIds != null && aIds.size() > 0);
        // A null list gets decoded placeholder text, so toString is never called on null.
        String idsText = (aIds != null) ? aIds.toString() : StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        // Reports the new percentage, the id list and the on/off state as one setting string.
        AdDispatcher.getInstance().putSetting(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + fp +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + idsText +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + (enabled ? StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) : StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )) +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597992L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
