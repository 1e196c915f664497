/*
 * Keeps the reporting record for a single ad position and sends it to AdStatReporter at fixed
 * points in a load. Configuration calls fill the descriptive fields of one shared AdPositionState.
 * markRequestStart runs prepareLoad, then dispatchLoad, then performLoad, which fills timing,
 * cache and chain fields and uploads the record. onLoaderReady and onLoadResult record the outcome
 * and both end in handleFailure. That method either keeps the session open or clears the
 * initialized and requesting flags and reports the chain index, so the next request starts a new
 * session name. reset clears the per-request fields between requests.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位状态管理Session
 */
public class AdPositionManager {
  /**
   * Log tag passed to every LogUtil call in this class.
   */
  public static final String TAG=StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Passed to updateStatus; with this type, updateStatus never starts a session.
   */
  public static final int TYPE_SECONDARY = 0;
  /**
   * Only this type lets updateStatus call setupWithId, and only while the record has no name yet.
   */
  public static final int TYPE_PRIMARY = 1;

  /**
   * The one record every method mutates; getPositionState returns this same instance, and every
   * report sends it.
   */
  private final AdPositionState positionState;
  /**
   * Set by initState and cleared by the reset branch of handleFailure; while false, the next
   * prepareLoad generates a fresh session name before loading.
   */
  private final AtomicBoolean initialized;
  /**
   * Set once performLoad passes its guards and cleared with initialized in handleFailure;
   * prepareLoad skips loading only while both flags are true.
   */
  private final AtomicBoolean requesting;
  private final String adPosId;
  /**
   * Boxed so that null means no request has been marked since construction or reset;
   * markRequestStart keeps the first value it records.
   */
  private Long requestTime;

  /**
   * The source is set here and again in configurePosition, so a record reported before
   * configuration still carries the position id.
   */
  public AdPositionManager(String adPosId) {
    this.adPosId = adPosId;
    this.positionState = new AdPositionState();
    this.positionState.setSource(adPosId);

    this.initialized = new AtomicBoolean(false);
    this.requesting = new AtomicBoolean(false);
  }

  /**
   * Loads unless both flags are already true, so repeated starts during one active request do
   * nothing. A fresh session name is made first when needed, because performLoad stops early while
   * the name is null.
   */
  private void prepareLoad(AdPositionController controller) {
    long startTime = System.currentTimeMillis();
    boolean isInitialized = initialized.get();
    boolean isRequesting = requesting.get();

    if (!isInitialized || !isRequesting) {
      if (!isInitialized) {
        LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        initState();
      } else {
        LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      dispatchLoad(controller);
    }
long costTime = System.currentTimeMillis() - startTime;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * A level-0 AbstractAdLoadManager is swapped for getParent2(), which may be null; both chain
   * walks return -2 in that case.
   */
  private AdWaterfall unwrapChainNode(AdWaterfall adGroup) {
long costTime1 = System.currentTimeMillis();
    if (adGroup.getLevel() == 0 && adGroup instanceof AbstractAdLoadManager) {
      adGroup = ((AbstractAdLoadManager) adGroup).getParent2();
    }
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598077L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    return adGroup;
  }

  /**
   * Each call replaces the session name with a new UUID. Reports made after a handleFailure reset
   * therefore carry a different name from earlier ones.
   */
  private void initState() {
long costTime1 = System.currentTimeMillis();
    positionState.setName(IdGenerator.generateUuid());
    LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionState.getName());
    initialized.set(true);
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598077L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * Does nothing unless a config exists and AppBootstrap reports it is initialized. Past that
   * check the config is always marked selected, and a primary call with an empty name also starts
   * a session through setupWithId.
   */
  private void updateStatus(int type, String id) {
long costTime1 = System.currentTimeMillis();
    SdkInitConfig config = AppBootstrap.getConfig();
    if (config != null && AppBootstrap.isInitialized()) {
      config.setSelected(true);

      if (type == TYPE_PRIMARY && TextUtils.isEmpty(positionState.getName())) {
        setupWithId(id);
      }
    }
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598077L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * A null slot gives a null id, which setupWithId ignores, so codeText keeps its previous value.
   */
  private String extractRequestId(RequestConfig adSlot) {
long costTime1 = System.currentTimeMillis();
    String requestId = (adSlot != null) ? adSlot.getTag() : null;
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    return requestId;
  }

  /**
   * Closes out a load result. With status 500, a non-empty content type (the cacheKey from
   * configurePosition) and a cache entry that is not closed, it re-enables that entry and keeps
   * the session running. In every other case it clears both flags and reports the chain index
   * through applyChain. Example: onLoaderReady sets status 200, so needsReset stays true and the
   * session ends.
   */
  private void handleFailure(AdPositionController controller) {
long costTime1 = System.currentTimeMillis();
    int statusCode = positionState.getStatusCode();
    boolean isErrorCode500 = statusCode == 500;
    boolean needsReset = true;

    // Only a 500 whose cache entry is still open avoids the reset; a missing key or a closed entry
    // falls through to it.
    if (isErrorCode500) {
      String sessionId = positionState.getContentType();

      if (!TextUtils.isEmpty(sessionId)) {
        AdLoadState decodeResult = controller.getOrCreateEntry(sessionId);
        if (!decodeResult.isClosed()) {
          decodeResult.setEnabled(true);
          needsReset = false;
        }
      }
    }

    // The count is written in both branches, before the reset decision.
    AdWaterfall group = controller.getAdGroup();
    int groupIndex = resolveAdChain(group);
    positionState.setCount(groupIndex);

    // Both flags must be cleared together so the next prepareLoad both renames the session and
    // dispatches a new load.
    if (needsReset) {
      requesting.set(false);
      initialized.set(false);

      applyChain(controller.getAdGroup());
    } else {
      LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  private void dispatchLoad(AdPositionController controller) {
long costTime1 = System.currentTimeMillis();
    LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

    performLoad(controller);
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * Walks up the parent chain from the unwrapped group to pick the attempts or count index. It
   * returns -1 for a null root and -2 when unwrapping yields null. Otherwise the result is 0 for a
   * prepared group, a group level or a loader group index for an expired group, and -2 for all
   * other exits.
   */
  private int resolveAdChain(AdWaterfall rootGroup) {
long costTime1 = System.currentTimeMillis();
    LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    int fallbackResult = -1;

    if (rootGroup == null) {
      LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598077L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
      return -1;
    }

    AdWaterfall unwrappedGroup = unwrapChainNode(rootGroup);
    // Stays -2 on every exit that does not assign it, including an available group and reaching
    // the top without a match.
    int result = -2;
    if (unwrappedGroup == null) {
      LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598077L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
      return -2;
    }

    AdWaterfall current = unwrappedGroup;

    while (true) {
      LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getLevel());

      // Availability is checked first, so an available group stops the walk even if it is also
      // settled.
      boolean isAvailable = current.isAvailable();
      boolean needsRequestFallback = current.isSettled();

      if (isAvailable) {
        // 可用的广告组不改变返回值
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getLevel());
        break;
      }
      // A settled group is skipped by moving to its parent. At the top, fallbackResult becomes -2,
      // and the null check below returns it.
      if (needsRequestFallback) {
        if (current.getParent() == null) {
          LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
          fallbackResult = -2;
        }
        current = current.getParent();

      } else {
        // Computed before the prepared check but used only when that check fails.
        boolean isExpiredGroup = !current.hasValidChain();

        // A prepared group counts when the root is initialized, or when the group itself is an
        // AdDisplayController whatever the root's state.
        if (current.isPrepared() && (rootGroup.isInitialized() || current instanceof AdDisplayController)) {
          result = 0;
          LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
          break;
        }

        // Example: an expired, uninitialized group at level 3 returns 3. If it is initialized, the
        // index of its peeked loader is used, or -2 without one.
        if (isExpiredGroup) {
          if (!current.isInitialized()) {
            result = current.getLevel();
            LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            break;
          }

          AdLoader loader = current.peekLoader();
          result = (loader != null) ? loader.getGroupIndex() : -2;
          LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
          break;
        }

        // Reaching an unsettled top group that matched nothing ends the walk with -2.
        if (current.getParent() == null) {
          LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
          break;
        }
        current = current.getParent();
      }

      // Reached only after the settled branch steps past the top group.
      if (current == null) {
        result = fallbackResult;
        break;
      }
    }

long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598077L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    return result;
  }

  /**
   * maxRetries 1 marks an automatic strategy, 0 marks a manual one and 2 comes from reset. The
   * config must be non-null. A non-empty ad config list sets retryCount to 1, and otherwise to 2.
   */
  public void applyAutoConfig(PositionConfigBean config) {
long costTime1 = System.currentTimeMillis();
    positionState.setMaxRetries(1);
    positionState.setTitle(config.getAutoStrategyId());
    positionState.setRetryAfter(config.getAutoStrategyType());

    boolean hasAdConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;

    if (hasAdConfig) {
      setStateSuccess();
    } else {
      setStateFailed();
    }
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * Stored as createdAt; reset sets it back to 0.
   */
  public void setExpireTime(long time) {
long costTime1 = System.currentTimeMillis();
    positionState.setCreatedAt(time);
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * The chain index is recorded as subCode just before the event report, so each report carries
   * the index current at that moment.
   */
  private void applyChain(AdWaterfall adGroup) {
long costTime1 = System.currentTimeMillis();
    int index = findChainIndex(adGroup);
    positionState.setSubCode(index);

    LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    AdStatReporter.sendEventReport(positionState);
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598077L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * Public path to the same report that the reset branch of handleFailure sends, without touching
   * the flags.
   */
  public void submitChain(AdWaterfall adGroup) {
long costTime1 = System.currentTimeMillis();
    LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

    applyChain(adGroup);
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * Same as applyAutoConfig, but maxRetries is 0.
   */
  public void applyManualConfig(PositionConfigBean config) {
long costTime1 = System.currentTimeMillis();
    positionState.setMaxRetries(0);
    positionState.setTitle(config.getAutoStrategyId());
    positionState.setRetryAfter(config.getAutoStrategyType());

    boolean hasAdConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;

    if (hasAdConfig) {
      setStateSuccess();
    } else {
      setStateFailed();
    }
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * Returns at once unless the config's isOffline() is true; getConfig() must be non-null here.
   * The first call after construction or reset records the uptime; later calls keep it and only
   * log both values.
   */
  public void markRequestStart(AdPositionController controller, String tag, String caller) {
long costTime1 = System.currentTimeMillis();
    if (!AppBootstrap.getConfig().isOffline()) {

long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
      return;
    }

    prepareLoad(controller);

    if (requestTime == null) {
      // This local shadows the field until it is stored below.
      long requestTime = SystemClock.uptimeMillis();
      LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + caller
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
      this.requestTime = requestTime;
    } else {
      LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + caller
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
    }
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * Uses the secondary type, so it can only mark the config selected and never starts a session.
   */
  public void reportError(String id) {
long costTime1 = System.currentTimeMillis();
    updateStatus(TYPE_SECONDARY, id);

    LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * A result with error id 701 is ignored entirely. Results also change nothing without a session
   * name or when isOffline() is false. Otherwise the loader's ratios, the error status and its
   * label are copied in, and handleFailure decides whether the session ends.
   */
  public void onLoadResult(AdPositionController controller, AdLoader loader, AdErrorInfo error) {
long costTime1 = System.currentTimeMillis();
    if (error != null && error.getId() == 701) {

long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
      return;
    }

    if (positionState.getName() == null || !AppBootstrap.getConfig().isOffline()) {
      LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
      return;
    }

    if (loader != null) {
      positionState.setScore(loader.getSessionRecord().getRatio2());
      positionState.setWeight(loader.getSessionRecord().getRatio());
    }

    // Marks a failed result, unlike onLoaderReady; without an error, the previous status and
    // message stay in place.
    positionState.setCacheable(false);
    if (error != null) {
      positionState.applyStatusCode(error.getId());
      positionState.setErrorMessage(error.getLabel());
    }

    LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    handleFailure(controller);
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * An empty or missing key leaves the title alone. Otherwise the key replaces the strategy id
   * written by applyAutoConfig or applyManualConfig.
   */
  public void updateAdId(final AutoStrategyResolver.AdInfo2 plcEntry) {
long costTime1 = System.currentTimeMillis();
    final String id = (plcEntry != null) ? plcEntry.key : null;
    if (TextUtils.isEmpty(id)) {
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
      return;
    }

    String adId = positionState.getTitle();
    if (TextUtils.isEmpty(adId) || !id.equals(adId)) {
      positionState.setTitle(id);
    }
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * Copies the descriptive fields of the position. The cacheKey becomes the content type, which
   * handleFailure uses to look up the cache entry on a 500 status.
   */
  public void configurePosition(final PositionConfigBean config, final String cacheKey) {
long costTime1 = System.currentTimeMillis();
    positionState.setSource(adPosId);
    positionState.setDetail(config.getAdPosName());
    positionState.setLevel(config.getAdPositionType());
    positionState.setReason(config.getAdPositionTypeName());
    positionState.setVAdPosId(config.getVAdPosId());
    positionState.setHost(config.getVadPosName());
    positionState.setPath(config.getStgId());
    positionState.setSummary(config.getStgName());
    positionState.setBody(config.getCrowdId());
    positionState.setContentType(cacheKey);

    // 获取最后一个配置项的优先级
    PositionConfigBean.PositionConfigItem lastConfig = null;
    // Example: items with priorityS 5, 3 and 1 give 1. A null or empty list gives 0.
    if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
      lastConfig = config.getAdConfig().get(config.getAdConfig().size() - 1);
    }
    int priorityS = (lastConfig != null) ? lastConfig.getPriorityS() : 0;
    positionState.setPriority(priorityS);
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * Success path, guarded the same way as onLoadResult. The status is set to 200, so handleFailure
   * always takes its reset branch here.
   */
  public void onLoaderReady(AdPositionController controller, AdLoader loader) {
long costTime1 = System.currentTimeMillis();
    if (positionState.getName() == null || !AppBootstrap.getConfig().isOffline()) {
      LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
      return;
    }

    if (loader != null) {
      positionState.setScore(loader.getSessionRecord().getRatio2());
      positionState.setWeight(loader.getSessionRecord().getRatio());
    }

    positionState.setCacheable(true);
    positionState.setCategory(0);
    positionState.setStatusCode(200);
    positionState.setErrorMessage("");

    LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    handleFailure(controller);
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * Walks up from the unwrapped group to find the level to report as subCode. It returns -1 for a
   * null group or an AdLoaderAdapter, and -2 when unwrapping yields null.
   */
  public int findChainIndex(AdWaterfall adGroup) {
long costTime1 = System.currentTimeMillis();
    LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    int result = -1;

    if (adGroup == null) {
      LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598077L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
      return -1;
    }

    AdWaterfall unwrappedGroup = unwrapChainNode(adGroup);
    if (unwrappedGroup == null) {
      LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598077L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
      return -2;
    }

    if (unwrappedGroup instanceof AdLoaderAdapter) {
      // append模式，返回 -1
      LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598077L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
      return -1;
    }

    AdWaterfall current = unwrappedGroup;

    while (true) {
      LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getLevel());

      // A filled group wins at once with its own level.
      if (current.isFilled()) {
        result = current.getLevel();
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        break;
      }

      boolean hasNoParent = (current.getParent() == null);
      boolean isExpired = current.isExhausted();

      // An exhausted group at the top ends the walk with -1. An exhausted group that has a parent
      // is still checked for availability.
      if (hasNoParent && isExpired) {
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598077L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return -1;
      }

      if (current.isAvailable()) {
        result = current.getLevel();
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        break;
      }

      // Example: level 2 is neither filled nor available and level 1 is available, so the result
      // is 1. Running past the top leaves -1.
      current = current.getParent();

      if (current == null) {
        break;
      }
    }

long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598077L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    return result;
  }

  /**
   * Without a marked start, this falls back to the current uptime. Both values come from the same
   * uptime clock as markRequestStart, so callers can subtract them.
   */
  public long getRequestTime(String caller) {
long costTime1 = System.currentTimeMillis();
    long time = (requestTime != null) ? requestTime : SystemClock.uptimeMillis();
    LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + caller
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);

long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    return time;
  }

  /**
   * Fills and uploads the request record. It stops early without a session name or a placement id;
   * past those checks it sets the timing, copies the cache stats, picks the retry count or chain
   * index, and uploads the record.
   */
  public void performLoad(AdPositionController controller) {
long costTime1 = System.currentTimeMillis();
    AdLoader loader = controller.getLoader2();
    RequestConfig adSlot = controller.getAdSlot();
    // No ad group gives an empty placement, which makes the check below return before requesting
    // is set.
    String placementId = (controller.getAdGroup() != null) ? controller.getAdGroup().getPlacementId() : "";

    String requestId = extractRequestId(adSlot);
    // May start the session and set startTime, which the duration below depends on.
    updateStatus(TYPE_PRIMARY, requestId);
    if (positionState.getName() == null) {
      LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
      LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
      return;
    }

    if (TextUtils.isEmpty(placementId)) {
      LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
      return;
    }

    // Set before reporting, so prepareLoad ignores further starts while the session is
    // initialized.
    requesting.set(true);

    long endTime = SystemClock.uptimeMillis();
    positionState.setFinishTime(endTime);

    // finishTime changes on every call, but endTime keeps the first value until reset sets it back
    // to null.
    if (positionState.getEndTime() == null) {
      positionState.setEndTime(endTime);
    }
    // Example: startTime 1000 and finishTime 1450 give 450 ms.
    long startToEnd = positionState.getFinishTime() - positionState.getStartTime();
    long startToComputeEnd = positionState.getElapsedTime();

    LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + startToEnd
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + startToComputeEnd);

    AdLoadState cache = controller.getOrCreateEntry(placementId);
    AdStatRecord entryInfo = cache.getOwner();

    // Stats are copied only from a record with a non-empty code.
    if (entryInfo != null && !TextUtils.isEmpty(entryInfo.getCode())) {
      positionState.setScore(entryInfo.getRatio2());
      positionState.setWeight(entryInfo.getRatio());
      positionState.setRate(entryInfo.getDistance());
      positionState.setUrl(entryInfo.getCode());
      positionState.setToken(entryInfo.getSummary2());
    } else {
      // Without usable stats, retryCount 1 (from setStateSuccess) sets rate to -1 and blanks url
      // and token. Any other count sets rate to 0 and keeps the old url and token.
      if (positionState.getRetryCount() == 1) {
        positionState.setRate(-1);
        positionState.setUrl("");
        positionState.setToken("");
      } else {
        positionState.setRate(0);
      }
    }

    // Defaults to false; only a ready handle with a loader turns it back on.
    positionState.setEnabled(false);

    AdPositionController.AdHandle handle = new AdPositionController.AdHandle(controller);
    // A ready handle overwrites the config-based retryCount with 4 (loader present) or 3 (no
    // loader) and uses -2 as attempts. Otherwise attempts comes from resolveAdChain and the time
    // spent is logged.
    if (handle.isReady()) {
      if (loader != null) {
        positionState.setEnabled(true);
        positionState.setRetryCount(4);
      } else {
        positionState.setRetryCount(3);
      }
      positionState.setAttempts(-2);
    } else {
long currentTimeMillis = System.currentTimeMillis();
      int index = resolveAdChain(controller.getAdGroup());
      positionState.setAttempts(index);
currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionState.getAttempts()
    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTimeMillis
    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // reset sets this back to null, so it keeps the enabled value from the first load after each
    // reset.
    if (positionState.getRetryable() == null) {
      positionState.setRetryable(positionState.isEnabled());
    }

    // Through prepareLoad the flag is already true here; this renames the session only when
    // performLoad is called directly while the flag is false.
    if (initialized.compareAndSet(false, true)) {
      LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
      initState();
    }

    LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    AdStatReporter.uploadRecord(positionState);
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * The session name, null until the first initState.
   */
  public String getAdId() {
long costTime1 = System.currentTimeMillis();
    String adId = positionState.getName();
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    return adId;
  }

  /**
   * Returns the live record, so changes the caller makes show up in later reports.
   */
  public AdPositionState getPositionState() {
long costTime1 = System.currentTimeMillis();
    AdPositionState state = positionState;
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    return state;
  }

  /**
   * Clears only the per-request values. The flags, the session name and the configured fields stay
   * as they are. Rate starts at -1 until performLoad sets it.
   */
  public void reset() {
long costTime1 = System.currentTimeMillis();
    positionState.setCreatedAt(0L);
    requestTime = null;
    positionState.setMaxRetries(2);
    positionState.setRetryable(null);
    positionState.setEndTime(null);
    positionState.setCount(-1);
    positionState.setScore(0);
    positionState.setWeight(0);
    positionState.setRate(-1);
    positionState.setToken("");
    positionState.setUrl("");
    positionState.setRetryCount(0);
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * Read by performLoad when no cache stats exist, where a count of 1 resets rate, url and token.
   */
  public void setStateSuccess() {
long costTime1 = System.currentTimeMillis();
    positionState.setRetryCount(1);
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * The id is stored even when isOffline() is false, but startTime, the new session name and the
   * start report need isOffline() to be true. initState here also sets initialized to true.
   */
  public void setupWithId(String id) {
long costTime1 = System.currentTimeMillis();
    if (!TextUtils.isEmpty(id)) {
      positionState.setCodeText(id);
    }

    if (!AppBootstrap.getConfig().isOffline()) {
      LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
      return;
    }

    positionState.setStartTime(SystemClock.uptimeMillis());

    LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    initState();
    AdStatReporter.sendReport(positionState);
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }

  /**
   * Any value other than 1 makes performLoad set rate to 0 when no cache stats exist.
   */
  public void setStateFailed() {
long costTime1 = System.currentTimeMillis();
    positionState.setRetryCount(2);
long costTime = System.currentTimeMillis() - costTime1;
if (costTime > 1708940598076L) {
System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
  }
}
