/*
 * Schedules ad loaders for one placement in tiers grouped by each slot's retryCount, stops
 * requesting once a tier yields a usable ad, and prunes the rest of the loader chain. requestLoad
 * lets only one scheduling pass run at a time on a worker thread. In each pass, computeRange picks
 * a retryCount window and loadSlotRange starts ready channels there, arming a per-loader timeout
 * on the main-thread handler. Results and timeouts come back through startLoader and handleLoader;
 * each new result posts MSG_RESULT, which either falls back to retry once stopped or posts
 * MSG_NOTIFY to start the next pass. The stopped, running and retryPending flags plus loadedIds
 * are the state these paths share.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotDispatcher implements AdLoaderController {

  /**
   * Handler message codes. MSG_RESULT carries the mode in arg1, the priority in arg2 and the ad id
   * in obj. MSG_NOTIFY carries a priority or NO_INDEX in arg1 and an optional placement id in obj.
   * MSG_TIMEOUT carries the AdLoader itself, so removeMessages can cancel it per loader.
   */
  private static final int MSG_RESULT = 2;
  private static final int MSG_NOTIFY = 3;
  private static final int MSG_TIMEOUT = 4;

  /**
   * Values for MSG_RESULT's arg1; only MODE_FORCED lets the loader's priority travel on into
   * MSG_NOTIFY.
   */
  private static final int MODE_NORMAL = 1;
  private static final int MODE_FORCED = 2;

  /**
   * Marks "no ready slot" from findReadyIndex and "no priority" in MSG_NOTIFY; computeRange tests
   * index > 0, so NO_INDEX and 0 take the same branch there.
   */
  private static final int NO_INDEX = -1;

  /** 原始配置引用，提供 Head、超时、占位 ID、配置查询等共享资源。 */
  private final AbstractAdLoaderManager config;
  /**
   * Log prefix set through logEvent; channelId below is set through logError and printed only when
   * handleLoader picks a winner.
   */
  private String tagPrefix;
  private String channelId;
  /** 主线程 Handler，处理结果、通知与超时消息。 */
  public final Handler handler;
  /** 每次请求按顺序排列的渠道/占位元数据组，用于驱动优先级。 */
  public List<AdSlotState> slots;
  /**
   * Resolves the AdChannel for a loader; getChannel asks it on every call rather than keeping the
   * result here.
   */
  private final AdChannelFactory factory;
  /** 是否已经停止请求，一般在出现 ready 广告后置为 true。 */
  private final AtomicBoolean stopped;
  /** TAG */
  private String logTag;
  /**
   * Tag for the debug logs in handleLoader and loadSlotRange, kept apart from logTag and set by
   * logEvent.
   */
  private String tag;
  /** 是否有请求调度正在执行。 */
  private final AtomicBoolean running;
  /**
   * Raised when requestLoad arrives while a pass is running; the finishing runLoad clears it and
   * posts one MSG_NOTIFY, so any number of overlapping requests collapse into a single follow-up
   * pass.
   */
  public final AtomicBoolean retryPending = new AtomicBoolean(false);
  /** 已处理过加载结果的 loader 标识，用于忽略重复回调。 */
  public final Set<String> loadedIds;
  /**
   * Both flags start cleared and slots stays null until addLoaders supplies a list. The handler is
   * bound to the main looper, so every message below runs on the main thread, whatever thread
   * posted it.
   */
  public AdSlotDispatcher(AbstractAdLoaderManager m) {
    config = m;
    running = new AtomicBoolean(false);
    stopped = new AtomicBoolean(false);
    loadedIds = new HashSet<>();
    handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(@NonNull Message msg) {
        // Elapsed time around the dispatch is printed only when it passes a fixed threshold; the
        // same wrapper surrounds every method below and has no effect on results.
        long $start = System.currentTimeMillis();
        try {
        switch (msg.what) {
          // A loader has reported a result through startLoader.
          case MSG_RESULT:
            boolean force = msg.arg1 == MODE_FORCED;
            // Example: a forced result for a loader of priority 5 arrives with arg1 = MODE_FORCED
            // and arg2 = 5, so index = 5; a normal result yields NO_INDEX whatever arg2 holds.
            int index = force ? msg.arg2 : NO_INDEX;
            String id = (String) msg.obj;
            // Once stopped, the result is only logged and handed to retry(); otherwise MSG_NOTIFY
            // is queued to trigger the next pass.
            if (getStopped().get()) {
              LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + (force
                  ? StringDecoder.decode(new byte[]{-56, -112, -101, -41, -75, -67, -48, -69, -91, -42, -67, -78}, new byte[]{})
                  : StringDecoder.decode(new byte[]{-56, -112, -101, -41, -75, -67, -45, -105, -124, -37, -125, -120}, new byte[]{}))
                  + StringDecoder.decode(new byte[]{}, new byte[]{}));
              retry();
            } else {
              obtainMessage(MSG_NOTIFY, index, 0, id).sendToTarget();
            }
            break;
          // Starts or queues a scheduling pass; obj is null when runLoad posts its follow-up, and
          // requestLoad then skips its logging.
          case MSG_NOTIFY:
            Object obj = msg.obj;
            String tag = obj == null ? null : (String) obj;
            int change = msg.arg1;
            // While AdDebugFlags.loadDisabled is set, notifications are dropped and no pass
            // starts.
            if (!AdDebugFlags.loadDisabled) {
              requestLoad(tag, change);
            }
            break;
          // Fires config.loadTimeout ms after loadSlotRange started this loader, unless
          // cancelPending removed it when the loader reported through setLoaded.
          case MSG_TIMEOUT:
            AdLoader timeout = (AdLoader) msg.obj;
            dispatchLoader(timeout);
            break;
        }
        }finally {
          long $end = System.currentTimeMillis() - $start;
          if ($end > 1708940598032L) {
            System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      }
    };
    factory = new AdChannelFactory();
  }
  private AtomicBoolean getStopped() {
    long $start = System.currentTimeMillis();
    try {
    return stopped;
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  /**
   * Handles a loader whose timeout fired. It marks the loader timed out, records it through
   * startLoader as an unforced result, then re-evaluates the tiers so a winner can still be
   * chosen, and finally lets config check its load count. If startLoader already saw this loader's
   * load key, no second MSG_RESULT is posted, but handleLoader and checkLoadCount still run.
   */
  private void processLoader(AdLoader loader) {
    long $start = System.currentTimeMillis();
    LogUtil.warn(logTag,
        tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
    loader.markTimeout();
    startLoader(loader, false);
    handleLoader(loader);
    LogUtil.debug(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
    config.checkLoadCount(loader);
    long $end = System.currentTimeMillis() - $start;
    if ($end > 1708940598033L) {
      System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  /**
   * Entry point for MSG_TIMEOUT; it only forwards to processLoader.
   */
  private void dispatchLoader(AdLoader loader) {
    long $start = System.currentTimeMillis();
    processLoader(loader);
    long $end = System.currentTimeMillis() - $start;
    if ($end > 1708940598033L) {
      System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  /**
   * Arms the per-loader timeout. The loader object is the message token, so cancelPending can
   * remove exactly this loader's timeout.
   */
  private void scheduleTimeout(AdLoader loader) {
    long $start = System.currentTimeMillis();
    Handler handler = getHandler();
    handler.sendMessageDelayed(handler.obtainMessage(MSG_TIMEOUT, loader), config.loadTimeout);
    long $end = System.currentTimeMillis() - $start;
    if ($end > 1708940598033L) {
      System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  /**
   * Returns the inclusive retryCount window [s[0], s[1]] for the next pass, or null when no slot
   * remains to request. With a ready ad at a tier index > 0, the window runs from the first
   * pending slot's tier up to that ready tier. Otherwise it runs from the first pending tier up to
   * that tier plus unknownCount, capped by the last slot's retryCount. Runs on the worker thread
   * started by requestLoad.
   */
  @WorkerThread
  public int[] computeRange() {
    long $start = System.currentTimeMillis();
    try {
    int[] s = new int[2];
    // Tier of the first loaded, successful and unexpired slot, or NO_INDEX when there is none.
    int index = findReadyIndex();
    // First slot that is unrequested or still loading; with a ready index, the search ends at a
    // finished slot beyond that tier.
    AdSlotState slot = findNextSlot(index);
    if (slot == null) {
      if (isLogEnabled()) {
        int retry = index == NO_INDEX ? slots.get(slots.size() - 1).retryCount : index;
        String str = index > 0
            ? StringDecoder.decode(new byte[]{}, new byte[]{}) + retry + StringDecoder.decode(new byte[]{}, new byte[]{})
            : StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.warn(logTag, tagPrefix + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    } else if (index > 0) {
      // Example: a ready ad at tier 3 with the first pending slot at tier 2 gives [2, 3], so
      // loading stays within tiers up to the one already holding a ready ad.
      s[0] = slot.retryCount;
      s[1] = index;
      return s;
    } else {
      int readyIndex = slot.retryCount;
      GlobalAdConfig stats = AdConfigCacheManager.loadAdSourceStats();
      // Without cached stats, the window widens by 3 tiers past the first pending one.
      int unknownCount = stats != null ? stats.unknownCount : 3;
      // Example: first pending tier 2, unknownCount 3 and last slot tier 4 give r = min(4, 5) = 4,
      // so the window is [2, 4]; with a last tier of 9 it would be [2, 5].
      int r = Math.min(slots.get(slots.size() - 1).retryCount,
          readyIndex + unknownCount);
      if (isLogEnabled()) {
        LogUtil.debug(logTag, tagPrefix
            + StringDecoder.decode(new byte[]{}, new byte[]{})
            + slot.adLoader.getAdId()
            + StringDecoder.decode(new byte[]{}, new byte[]{})
            + slot.adLoader.getSourceName()
            + StringDecoder.decode(new byte[]{}, new byte[]{})
            + readyIndex
            + StringDecoder.decode(new byte[]{}, new byte[]{})
            + unknownCount
            + StringDecoder.decode(new byte[]{}, new byte[]{})
            + readyIndex
            + StringDecoder.decode(new byte[]{}, new byte[]{})
            + r
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      s[0] = readyIndex;
      s[1] = r;
      return s;
    }
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  private boolean isLogEnabled() {
    long $start = System.currentTimeMillis();
    try {
    return LogUtil.isEnabled();
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  /**
   * Stores the caller's list reference itself, and every later pass iterates it, so it must be set
   * before requestLoad runs a pass.
   */
  @Override
  public void addLoaders(List<AdSlotState> s) {
    long $start = System.currentTimeMillis();
    try {
    slots = s;
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  /**
   * Scans slots in list order and returns the retryCount of the first slot whose loader finished
   * successfully and has not expired, or NO_INDEX.
   */
  private int findReadyIndex() {
    long $start = System.currentTimeMillis();
    try {
    for (AdSlotState slot : slots) {
      AdLoader adLoader = slot.adLoader;
      if (adLoader.loadFinished && adLoader.loadSucceeded && !adLoader.isExpired()) {
        LogUtil.debug(logTag,
            tagPrefix
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + slot.adLoader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + slot.retryCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slot.retryCount;
      }
    }
    return NO_INDEX;
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  /**
   * 按 retryCount 分层查找已成功加载的广告；找到后停止请求并处理链上其余的 loader。
   */
  @Override
  public boolean handleLoader(AdLoader loader) {
    long $start = System.currentTimeMillis();
    try {
    // A null loader is allowed; it only affects the logged name.
    String name = loader != null ? loader.getAdId() : "";

    if (isLogEnabled()) {
      LogUtil.debug(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + name
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // With no slots, or once a winner has been chosen, there is nothing to decide, so true is
    // returned without touching the chain.
    if (slots == null || slots.size() == 0 || stopped.get()) {
      if (isLogEnabled()) {
        LogUtil.debug(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + name
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    } else {
      // retry holds the previous slot's tier; processing becomes true once a slot in the scan is
      // unrequested or still loading.
      int retry = 0;
      AdSlotState target = null;
      boolean processing = false;
      for (AdSlotState slot : slots) {
        int max = slot.retryCount;
        // Once a pending slot is seen, scanning continues only through the rest of that slot's
        // tier. Example: tier 1 = [A loading], tier 2 = [B succeeded] stops at B and returns
        // false. Tier 1 = [A failed], tier 2 = [B loading, C succeeded] picks C, because B and C
        // share tier 2.
        if (processing) {
          if (isLogEnabled()) {
            LogUtil.debug(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + retry
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          if (retry != max) {
            if (isLogEnabled()) {
              LogUtil.debug(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + retry
                  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            break;
          }
        }

        if (slot.loaded.get()) {
          AdLoader loaderObj = slot.adLoader;
          // A loaded slot that finished with a failure is skipped; only a success becomes the
          // target, and expiry isn't checked here.
          if (loaderObj.loadFinished) {
            if (!loaderObj.loadSucceeded) {
              if (isLogEnabled()) {
                String state = getLoaderName(slot.adLoader);
                LogUtil.debug(tag,
                    tagPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + slot.adLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + max
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + state);
              }
            } else {
              if (isLogEnabled()) {
                String state = getLoaderName(slot.adLoader);
                LogUtil.debug(tag,
                    tagPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + slot.adLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + max
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + state
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              target = slot;
              break;
            }
          } else {
            if (isLogEnabled()) {
              LogUtil.debug(tag,
                  tagPrefix
                      + StringDecoder.decode(new byte[]{}, new byte[]{})
                      + slot.adLoader.getAdId()
                      + StringDecoder.decode(new byte[]{}, new byte[]{})
                      + max
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            processing = true;
          }
        } else {
          if (isLogEnabled()) {
            LogUtil.debug(tag,
                tagPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + slot.adLoader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + max
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          processing = true;
        }
        // Remember this slot's tier to compare with the next slot.
        retry = max;
      }
      if (target != null) {
        AdLoader adLoader = target.adLoader;
        // Setting stopped sends later results down the retry path in the handler and makes runLoad
        // exit early.
        stopped.set(true);
        LogUtil.debug(logTag,
            tagPrefix
                + channelId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Walks the loader chain from config.head and removes each loader that isn't currently
        // loading. next is captured before the removal so the walk does not depend on cur's link
        // afterwards.
        for (AdLoader cur = config.head; cur != null; ) {
          AdLoader next = cur.getNext();
          if (!cur.isLoading()) {
            config.logAndRemove(cur, true);
            if (isLogEnabled()) {
              LogUtil.debug(tag,
                  tagPrefix
                      + StringDecoder.decode(new byte[]{}, new byte[]{})
                      + cur.getAdId()
                      + StringDecoder.decode(new byte[]{}, new byte[]{})
                      + cur.getPriority()
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
          cur = next;
        }
      }
      // True only when this call chose a winner; the early exit above also returns true.
      return target != null;
    }
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  /**
   * Returns the first slot in list order that is unrequested or whose loader hasn't finished. When
   * s > 0, a finished slot with a tier above s ends the search with null. An unrequested or
   * unfinished slot beyond s is still returned, because those checks come first.
   */
  public AdSlotState findNextSlot(int s) {
    long $start = System.currentTimeMillis();
    try {
    for (AdSlotState slot : slots) {
      if (!slot.loaded.get()) {
        return slot;
      }
      if (!slot.adLoader.loadFinished) {
        return slot;
      }
      if (s > 0 && slot.retryCount > s) {
        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        break;
      }
    }
    return null;
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  /**
   * Removes only the MSG_TIMEOUT message whose token is this loader, leaving other loaders'
   * timeouts armed.
   */
  private void cancelPending(AdLoader loader) {
    long $start = System.currentTimeMillis();
    Handler handler = getHandler();
    handler.removeMessages(MSG_TIMEOUT, loader);
    long $end = System.currentTimeMillis() - $start;
    if ($end > 1708940598033L) {
      System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  /**
   * Records a loader's result at most once per load key. The first call adds the key, tells the
   * loader's channel through notifyResult with the forced flag, and posts MSG_RESULT with the
   * mode, priority and ad id. Repeat calls for the same key return at once, so duplicate
   * callbacks, or a timeout racing a real result, produce one MSG_RESULT.
   */
  public void startLoader(AdLoader loader, boolean forced) {
    long $start = System.currentTimeMillis();
    try {
    boolean isLoaded = isLoaded(loader);
    if (isLoaded) {
      return;
    }

    // The key is added before the channel is notified, so a nested call for the same loader made
    // during notifyResult returns early.
    loadedIds.add(loader.getLoadKey());
    AdChannel c = getChannel(loader);
    if (forced) {
      c.notifyResult(loader, true);
    } else {
      c.notifyResult(loader, false);
    }
    Handler handler = this.handler;
    // arg2 always carries the priority, but the handler uses it only for MODE_FORCED.
    handler.obtainMessage(MSG_RESULT, forced ? MODE_FORCED : MODE_NORMAL, loader.getPriority(), loader.getAdId())
        .sendToTarget();
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  /**
   * 优先级高者返回 true；优先级相同时比较两者在 slots 中的先后位置。
   */
  @Override
  public boolean isSameLoader(AdLoader loader, AdLoader loader2) {
    long $start = System.currentTimeMillis();
    try {
    // On a priority tie, the loop records 1-based positions in slots, with 0 meaning not found.
    // Example: loader at position 3 and loader2 at position 1 gives 3 > 1, so true. If loader
    // isn't in slots, one stays 0 and the result is false. Passing the same object twice sets only
    // one, so the result is true.
    if (loader.getPriority() == loader2.getPriority()) {
      int one = 0;
      int two = 0;
      int index = 0;
      for (AdSlotState slot : slots) {
        index++;
        if (slot.adLoader == loader) {
          one = index;
        } else if (slot.adLoader == loader2) {
          two = index;
        }
        if (one > 0 && two > 0) {
          break;
        }
      }
      return one > two;
    }
    return loader.getPriority() > loader2.getPriority();
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  /**
   * Reports whether a winner was chosen or reset() stopped requests; both set the same flag.
   */
  @Override
  public boolean isReady() {
    long $start = System.currentTimeMillis();
    try {
    boolean b = stopped.get();
    return b;
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  /**
   * Builds a status label for logs: an optional expiry part followed by exactly one state part.
   * For finished loaders the state is succeeded, timed out or failed; otherwise it is loading or
   * not loading.
   */
  @Override
  public String getLoaderName(AdLoader l) {
    long $start = System.currentTimeMillis();
    try {
    String name = "";
    if (l.isExpired()) {
      name = name + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    if (l.loadFinished) {
      if (l.loadSucceeded) {
        name = name + StringDecoder.decode(new byte[]{}, new byte[]{});
      } else if (l.isTimeout()) {
        name = name + StringDecoder.decode(new byte[]{}, new byte[]{});
      } else {
        name = name + StringDecoder.decode(new byte[]{}, new byte[]{});
      }
    } else {
      if (l.isLoading()) {
        name = name + StringDecoder.decode(new byte[]{}, new byte[]{});
      } else {
        name = name + StringDecoder.decode(new byte[]{}, new byte[]{});
      }
    }
    return name;
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  /**
   * 按需启动 retryCount 在 [start, end] 范围内且尚未请求的渠道。
   */
  public void loadSlotRange(int start, int end) {
    long $start = System.currentTimeMillis();
    try {
    for (AdSlotState slot : slots) {
      // Both bounds are inclusive, matching the window from computeRange.
      if (slot.retryCount < start || slot.retryCount > end) {
        continue;
      }
      // A slot already marked loaded was started by an earlier pass and is only logged.
      if (slot.loaded.get()) {
        if (isLogEnabled()) {
          String loaderName = getLoaderName(slot.adLoader);
          LogUtil.debug(tag,
              tagPrefix
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + slot.adLoader.getAdId()
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + slot.retryCount
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + loaderName
                  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        continue;
      }

      AdChannel adChannel = getChannel(slot.adLoader);
      // Only a channel reporting ready starts its slot; a slot whose channel isn't ready stays
      // unloaded and is reconsidered in a later pass.
      if (adChannel.isReady(slot.adLoader)) {
        config.getConfig().setSceneFlag(config.placementId, true);
        // Marking the slot loaded keeps later passes from starting it again; the armed timeout
        // feeds processLoader if no result arrives first.
        slot.loaded.set(true);
        scheduleTimeout(slot.adLoader);
        LogUtil.info(logTag,
            tagPrefix
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + slot.adLoader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + slot.retryCount
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adChannel.getChannelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
        LogUtil.debug(logTag,
            tagPrefix
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + slot.adLoader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + slot.retryCount
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adChannel.getChannelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  private Handler getHandler() {
    long $start = System.currentTimeMillis();
    try {
    return handler;
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  /**
   * Fallback used when a result arrives after stopping; config is asked to fill the fallback only
   * when it reports a valid chain.
   */
  public void retry() {
    long $start = System.currentTimeMillis();
    try {
    if (config.hasValidChain()) {
      LogUtil.debug(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      config.fillFallback();
    }
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  /**
   * 没有调度在执行时在工作线程中运行 runLoad；否则只标记 retryPending，待当前调度结束后再通知。
   */
  public void requestLoad(String placementId, int change) {
    long $start = System.currentTimeMillis();
    try {
    // running is cleared only by runLoad, never here.
    boolean compareAndSet = running.compareAndSet(false, true);
    if (compareAndSet) {
      if (LogUtil.isEnabled() && !TextUtils.isEmpty(placementId)) {
        String modeDesc = change > 0
            ? StringDecoder.decode(new byte[]{}, new byte[]{}) + change + StringDecoder.decode(new byte[]{}, new byte[]{})
            : StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + modeDesc);
      }
      // runLoad runs off the calling thread through HandlerUtils.execute, and running stays true
      // until it finishes.
      HandlerUtils.execute(() -> runLoad(placementId, change));
    } else {
      if (LogUtil.isEnabled() && !TextUtils.isEmpty(placementId)) {
        String modeDesc = change > 0
            ? StringDecoder.decode(new byte[]{}, new byte[]{}) + change + StringDecoder.decode(new byte[]{}, new byte[]{})
            : StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + modeDesc);
      }
      retryPending.set(true);
    }
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  /**
   * One scheduling pass on the worker thread. Every exit clears running, including a thrown error,
   * which is rethrown after the flag is released so later requests aren't blocked. The early exits
   * for stopped or no remaining slot leave retryPending untouched; only a completed pass consumes
   * it.
   */
  private void runLoad(String placementId, int change) {
    long $start = System.currentTimeMillis();
    try {
    try {
      // After a winner or reset(), no further slots are started.
      if (stopped.get()) {
        if (isLogEnabled()) {
          String modeDesc = change > 0
              ? StringDecoder.decode(new byte[]{}, new byte[]{})
              : StringDecoder.decode(new byte[]{}, new byte[]{});
          String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
              + StringDecoder.decode(new byte[]{}, new byte[]{}) + modeDesc;

          LogUtil.info(logTag, tagPrefix + s1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        running.compareAndSet(true, false);
        return;
      }
      int[] r = computeRange();
      if (r == null) {
        running.compareAndSet(true, false);
        return;
      }
      loadSlotRange(r[0], r[1]);

      LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    } catch (Throwable e) {
      running.compareAndSet(true, false);
      throw e;
    }
    // running is cleared before retryPending is checked, so a request arriving in between either
    // starts its own pass or raises the flag consumed just below, and is not lost.
    running.compareAndSet(true, false);
    if (retryPending.compareAndSet(true, false)) {
      if (stopped.get()) {
        return;
      }
      LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The follow-up goes through the main-thread handler with no placement id and NO_INDEX, so
      // AdDebugFlags.loadDisabled gates it like any other notification.
      handler.obtainMessage(MSG_NOTIFY, NO_INDEX, 0, null)
          .sendToTarget();
    }
    } finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  /**
   * True when startLoader has already recorded a result for this loader's load key; load() and
   * destroy() clear the set.
   */
  public boolean isLoaded(AdLoader loader) {
    long $start = System.currentTimeMillis();
    try {
    boolean contains = loadedIds.contains(loader.getLoadKey());
    return contains;
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  public AdChannel getChannel(AdLoader loader) {
    long $start = System.currentTimeMillis();
    try {
    AdChannel adChannel = factory.createChannel(loader);
    return adChannel;
    } finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  /**
   * Stores the given text as channelId, which handleLoader adds to its winner log; nothing is
   * logged here.
   */
  @Override
  public void logError(String message) {
    long $start = System.currentTimeMillis();
    channelId = message;
    long $end = System.currentTimeMillis() - $start;
    if ($end > 1708940598033L) {
      System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  /**
   * Drops every pending handler message, including armed timeouts, forgets recorded load keys and
   * releases slots; handleLoader treats null slots as nothing to decide.
   */
  @Override
  public void destroy() {
    long $start = System.currentTimeMillis();
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    loadedIds.clear();
    slots = null;
    long $end = System.currentTimeMillis() - $start;
    if ($end > 1708940598033L) {
      System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  /**
   * Cancels the loader's timeout first, so processLoader won't also run for it, then re-evaluates
   * the tiers.
   */
  @Override
  public void setLoaded(AdLoader loader, boolean fallback) {
    long $start = System.currentTimeMillis();
    try {
    cancelPending(loader);
    handleLoader(loader);
    }finally {
      long $end = System.currentTimeMillis() - $start;
      if ($end > 1708940598033L) {
        System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  /**
   * Only sets stopped. Afterwards the handler routes results to retry and runLoad exits at once;
   * running, retryPending and loadedIds are left as they are.
   */
  @Override
  public void reset() {
    long $start = System.currentTimeMillis();
    stopped.set(true);
    long $end = System.currentTimeMillis() - $start;
    if ($end > 1708940598033L) {
      System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  /**
   * Requests a pass with no placement id and NO_INDEX, which skips requestLoad's logging. The call
   * bypasses the loadDisabled check because it doesn't go through the handler.
   */
  @Override
  public void release() {
    long $start = System.currentTimeMillis();
    requestLoad(null, NO_INDEX);
    long $end = System.currentTimeMillis() - $start;
    if ($end > 1708940598033L) {
      System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  /**
   * Stores the three log tags used by the log calls; until this runs they are null, and string
   * concatenation prints them as "null".
   */
  @Override
  public void logEvent(String logTag, String tagPrefix, String tag) {
    long $start = System.currentTimeMillis();
    this.tagPrefix = tagPrefix;
    this.tag = tag;
    this.logTag = logTag;
    long $end = System.currentTimeMillis() - $start;
    if ($end > 1708940598033L) {
      System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  /**
   * Forwards to startLoader with isLoaded as the forced flag, so true sends MODE_FORCED and
   * carries the loader's priority into MSG_NOTIFY.
   */
  @Override
  public void onLoaderChanged(AdLoader loader, boolean isLoaded) {
    long $start = System.currentTimeMillis();
    startLoader(loader, isLoaded);
    long $end = System.currentTimeMillis() - $start;
    if ($end > 1708940598033L) {
      System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  /**
   * Only logs an error; no dispatcher state changes here.
   */
  @Override
  public void onLoadError(AdLoader loader, int retry) {
    long $start = System.currentTimeMillis();
    boolean l = loader.loadFinished;

    LogUtil.error(logTag,
        tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
    long $end = System.currentTimeMillis() - $start;
    if ($end > 1708940598033L) {
      System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  /**
   * Prepares a new round. It forgets recorded load keys, so startLoader accepts every loader
   * again, and cancels all pending messages and timeouts. stopped, running and retryPending are
   * not reset here.
   */
  @Override
  public void load() {
    long $start = System.currentTimeMillis();
    loadedIds.clear();
    handler.removeCallbacksAndMessages(null);
    long $end = System.currentTimeMillis() - $start;
    if ($end > 1708940598033L) {
      System.out.println($end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
