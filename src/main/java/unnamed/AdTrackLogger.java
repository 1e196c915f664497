/*
 * Static helpers that write diagnostic log lines about the ad SDK's setup and its ad requests,
 * each doing real work only when AppBootstrap.isDebug() returns true. Every method reads the clock
 * on entry and again at each exit, and prints the elapsed milliseconds to standard output only if
 * they exceed a fixed long constant; this happens on the debug and non-debug paths alike. Message
 * text comes from StringDecoder.decode and goes out through LogUtil.info or LogUtil.error. The
 * level is chosen from the inputs or from state read from AppBootstrap, FeatureSwitch,
 * PreLoadManager, PrivacyPolicyManager and AdConfigCacheManager. The only state kept here is the
 * static loadedIds set, which logDeduplicatedItem uses to log each status value once.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 统计日志工具类
 */
public class AdTrackLogger {

    /**
     * 显示当前应用配置状态信息的初始日志
     */
    public static void logStateInfo(SdkInitConfig config) {
        // Start time for the elapsed-time check that runs before every exit of this method; every
        // other method below repeats the same pattern.
        long startTime = System.currentTimeMillis();

        // Outside debug mode nothing is logged and only the elapsed-time check runs, so release
        // builds pay just two clock reads.
        if (!AppBootstrap.isDebug()) {
            long endTime = System.currentTimeMillis();

            // The elapsed time is compared with a fixed long constant, and the difference is
            // printed with System.out only when it is larger, so ordinary calls print nothing.
            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // A null config logs nothing and returns early, still running the timing check first;
            // the code after this point dereferences config.
            if (config == null) {
                long endTime = System.currentTimeMillis();

                if (endTime - startTime > 1708940598125L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Builds one line from two flags, where each flag picks one of two decoded texts: the
            // retry count (compared with 1) and the compression switch.
            StringBuilder configBuilder = new StringBuilder();
            configBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            configBuilder.append(config.getRetryCount() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            configBuilder.append(config.isCompressEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Info level is used only for the exact pair of retry count 1 with compression off;
            // any other pair, for example retry count 3 with compression off or retry count 1 with
            // compression on, is logged at error level with an extra decoded suffix.
            if (config.getRetryCount() == 1 && !config.isCompressEnabled()) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), configBuilder.toString());
            } else {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), configBuilder.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Logs the fallback host and the user agent. A trailing decoded suffix is added unless
            // the user agent equals one particular decoded string, in which case an empty string
            // is appended instead.
            String userAgent = AppBootstrap.getUserAgent();
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(config.getFallbackHost())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(userAgent)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(userAgent) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .toString());

            // A single info line in which the auto-upload flag selects one of two decoded texts.
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(config.isAutoUpload() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .toString());

            // Both values are read through the application object, and equals is called on
            // channel, so channel must be non-null here. Equal values give an info line with the
            // channel; any mismatch logs both values at error level.
            String channel = AppBootstrap.getChannel(AppBootstrap.getApplication());
            String androidId = DeviceInfo.getAndroidId(AppBootstrap.getApplication());
            if (!channel.equals(androidId)) {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            }

            // 延迟检查
            HandlerUtils.postToMainDelayed(() -> {
                        // Runs on the main thread 5000 ms after logStateInfo returns, so
                        // FeatureSwitch is read at that later moment rather than when logStateInfo
                        // is called.
                        long taskStartTime = System.currentTimeMillis();

                        // Logs an error only when switch 0 reports disabled; when it is enabled
                        // the task logs nothing and only times itself.
                        if (!FeatureSwitch.isEnabled(0)) {
                            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        // This timing covers the delayed task alone, not the logStateInfo call
                        // that scheduled it.
                        long taskEndTime = System.currentTimeMillis();

                        if (taskEndTime - taskStartTime > 1708940598125L) {
                            System.out.println(taskEndTime - taskStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    },
                    5000L);

            // A second main-thread check that runs 60000 ms after scheduling. It logs an error if
            // the PreLoadManager singleton is not preloading at that moment, and stays silent
            // otherwise.
            HandlerUtils.postToMainDelayed(() -> {
                        long taskStartTime = System.currentTimeMillis();

                        if (!PreLoadManager.getInstance().isPreloading()) {
                            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        long taskEndTime = System.currentTimeMillis();

                        if (taskEndTime - taskStartTime > 1708940598125L) {
                            System.out.println(taskEndTime - taskStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    },
                    60000L);

            // Timing for the synchronous part of logStateInfo; the two posted tasks run later and
            // are not counted here.
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Logs logName in one info line. When adError3 is non-null its id and label are appended; when
     * it is null an empty string is appended, so only the name part appears.
     */
    public static void logRequestInfo(String logName, AdErrorInfo adError3) {
        long startTime = System.currentTimeMillis();

        if (!AppBootstrap.isDebug()) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // Java string concatenation renders a null logName as the text null rather than
            // throwing.
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(logName).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adError3 != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError3.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError3.getLabel() : "").toString());

            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Puts place_id between two decoded texts in a single info line; a null place_id is rendered
     * as the text null by string concatenation.
     */
    public static void logMessage(String place_id) {
        long startTime = System.currentTimeMillis();

        if (!AppBootstrap.isDebug()) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + place_id + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Writes one fixed decoded info line and takes no inputs, so every debug-mode call produces
     * the same output.
     */
    public static void logSimpleEvent() {
        long startTime = System.currentTimeMillis();

        if (!AppBootstrap.isDebug()) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Logs the ad position and, when it is available, the ad source id from the loader's request
     * state.
     */
    public static void logLoaderEvent(String adPosition, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        if (!AppBootstrap.isDebug()) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            String baseInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The source id is appended only when both the loader and its request state are
            // non-null; a null loader or a null request state logs the position part alone.
            String info = loader != null && loader.getRequestState() != null
                    ? baseInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestState().getAdSourceId() : baseInfo;
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Logs an error code and message, with extra text for two specific codes; see the construction
     * of extra above the LogUtil call.
     */
    public static void logErrorCode(int code, String message) {
        long startTime = System.currentTimeMillis();

        if (!AppBootstrap.isDebug()) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // 特定错误码附加说明
            String extra = code != 183002
                    ? code != 183004 ? ""
                    : StringDecoder.decode(new byte[]{}, new byte[]{})
                    : new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(AppBootstrap.getConfig().getRetryCount() == 1
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            // extra is empty for every code except 183002 and 183004. Code 183004 appends one
            // fixed decoded text. Code 183002 builds a text whose middle part depends on whether
            // AppBootstrap.getConfig().getRetryCount() equals 1. For example, code 500 with
            // message "x" logs only the code and message parts with nothing after them.
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + extra);
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Describes an operation on an ad unit. The line includes the unit's strategy id when a cached
     * position config exists, plus a hint chosen from substrings found in op.
     */
    public static void logPositionEvent(String adUnit, String op) {
        long startTime = System.currentTimeMillis();

        if (!AppBootstrap.isDebug()) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            StringBuilder showInfoBuilder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adUnit).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The position config is looked up in the cache by adUnit; a null result just leaves
            // the strategy id segment out.
            PositionConfigBean bean = AdConfigCacheManager.getPositionConfig(adUnit);
            if (bean != null) {
                showInfoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId());
            }

            // op must be non-null, because contains is called on it in the branches below.
            showInfoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(op);
            // The branches are tested in order and the first match wins, so at most one hint is
            // appended; an op that contains none of the decoded substrings gets no hint at all.
            if (op.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                showInfoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (op.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || op.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || op.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                showInfoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (op.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || op.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                showInfoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (op.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                showInfoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), showInfoBuilder.toString());
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Writes up to two independent info lines, one for the request method and one for the response
     * fields; both are skipped when both inputs are absent.
     */
    public static void logErrorInfo(CacheEntryInfo adResponse, String requestMethod) {
        long startTime = System.currentTimeMillis();

        if (!AppBootstrap.isDebug()) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // TextUtils.isEmpty treats null and the empty string alike, so either one skips the
            // request-method line.
            if (!TextUtils.isEmpty(requestMethod)) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            }

            // The response line joins the code, name, message and tag fields of adResponse with
            // decoded separators; a null adResponse skips the line.
            if (adResponse != null) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adResponse.code + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adResponse.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + adResponse.message + StringDecoder.decode(new byte[]{}, new byte[]{}) + adResponse.tag);
            }

            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * request_op only selects the level: true writes an info line and false writes an error line,
     * both wrapping op between decoded texts.
     */
    public static void logConditionalEvent(String op, boolean request_op) {
        long startTime = System.currentTimeMillis();

        if (!AppBootstrap.isDebug()) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            if (request_op) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + op + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + op + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Selects the log level from the flag and from the privacy manager's state; the message texts
     * are fixed decoded strings.
     */
    public static void logWithFlag(boolean isInAirplaneMode) {
        long startTime = System.currentTimeMillis();

        if (!AppBootstrap.isDebug()) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // An error is logged only when the flag is false and the privacy policy is not
            // rejected. For example, flag true gives info whatever the privacy state, and flag
            // false with a rejected policy also gives info.
            if (!isInAirplaneMode && !PrivacyPolicyManager.getInstance().isRejected()) {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * The isDebugMode parameter, not AppBootstrap.isDebug(), picks the branch: true logs the
     * shared state's user agent at info level, and false logs a fixed decoded error line.
     */
    public static void logUserInfo(boolean isDebugMode) {
        long startTime = System.currentTimeMillis();

        if (!AppBootstrap.isDebug()) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            if (isDebugMode) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getSharedState().getUserAgent());
            } else {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Wraps message between two decoded texts in one info line; a null message is rendered as the
     * text null.
     */
    public static void logStartEvent(String message) {

        long startTime = System.currentTimeMillis();

        if (!AppBootstrap.isDebug()) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Status values already logged by logDeduplicatedItem. It is created lazily on the first
     * debug-mode call and only ever added to in this class, so each value is logged at most once
     * for as long as the class stays loaded.
     */
    public static HashSet<String> loadedIds;

    /**
     * Logs the status of a request task together with its matching repository entry, or the task's
     * error, but only the first time a given status value is seen.
     */
    public static void logDeduplicatedItem(AdNetworkAdapter requestTask) {

        long startTime = System.currentTimeMillis();

        if (!AppBootstrap.isDebug()) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // Lazy creation means the set stays null in non-debug runs, because that branch never
            // reaches here.
            if (loadedIds == null) {
                loadedIds = new HashSet<>();
            }

            // A null requestTask logs nothing; the method still runs the final timing check before
            // it returns.
            if (requestTask != null) {
                // 同一个 id 只记录一次
                boolean added = loadedIds.contains(requestTask.getStatus());
                // For a status already in the set the method returns early, running its own timing
                // check first because it leaves before the shared one at the end.
                if (added) {
                    long endTime = System.currentTimeMillis();

                    if (endTime - startTime > 1708940598125L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                // The status is recorded before the lookup, so it will not be logged again even if
                // the repository has no entry for it.
                loadedIds.add(requestTask.getStatus());

                // When the repository has an entry for this status, the line shows that entry's
                // status; when the lookup returns null, it shows requestTask.getError() instead.
                AdInfoRepository.AdInfo2 adInfo2 = AdInfoRepository.findById(requestTask.getStatus());

                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(requestTask.getStatus()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adInfo2 != null ? adInfo2.getStatus() : requestTask.getError()).toString());
            }

            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Logs an ad-type check for a source. It adds a label for a few known type numbers, and the
     * validation flags decide the level.
     */
    public static void logAdTypeEvent(int adType, String source, boolean isAdTypeInValidation, boolean isPrivacyValidation) {

        long startTime = System.currentTimeMillis();

        if (!AppBootstrap.isDebug()) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // adTypeStr stays empty except for 5, 6, 7, 10, 10029 and 10030, which each get their
            // own decoded label. For example, adType 8 logs just the number 8 followed directly by
            // the rest of the line.
            String adTypeStr = "";
            if (5 == adType) {
                adTypeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (6 == adType) {
                adTypeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (7 == adType) {
                adTypeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (10 == adType) {
                adTypeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (10029 == adType) {
                adTypeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (10030 == adType) {
                adTypeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // isAdTypeInValidation takes precedence: when it is true the line is an error even if
            // isPrivacyValidation is also true. Otherwise isPrivacyValidation true gives info, and
            // both false gives an error with its own decoded texts.
            if (isAdTypeInValidation) {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + adTypeStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (isPrivacyValidation) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + adTypeStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + adTypeStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            // Closing timing check for the debug path, matching the one run on the non-debug path.
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708940598125L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

}
