/*
 * Fans out ad lifecycle callbacks. Each event goes first to the single delegate, if one is set,
 * and then to each non-null entry of the listener list in iteration order. Plain events reach
 * every AdCallback, while position, probability and payload updates reach only receivers that also
 * implement AdStrategyListener. onAdRendered does not dispatch directly: it builds a default
 * AdErrorInfo and routes it through setPayload, which pairs each payload delivery with an
 * onAdRendered call on the same receiver. The delegate can be swapped at any time through
 * setDelegate, while the list reference is fixed at construction.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

// Forwards each ad event to an optional delegate and to every listener in the list.
public class AdListener implements AdStrategyListener {
   /**
    * Changed through setDelegate; when null, only the list is notified. When set, it is always
    * called before any listener in the list.
    */
   private AdCallback delegate;
   /**
    * Stored exactly as passed and not copied, so entries the caller later adds or removes are seen
    * by later dispatches. May be null, in which case every dispatch skips the list.
    */
   private final List<AdCallback> listeners;

  /**
   * Builds a dispatcher with no delegate, so events reach only the list until setDelegate is
   * called.
   */
  public AdListener(List<AdCallback> listeners) {
    this(null, listeners);
  }


  @Override
  public void onAdShown() {
    // Wall-clock timing of the dispatch; the elapsed milliseconds are compared with a fixed
    // constant at the end, and printed only when they exceed it, in this and every other method
    // here.
    long startTime = System.currentTimeMillis();
    if (this.delegate != null) {
      this.delegate.onAdShown();
    }

    if (this.listeners != null) {
      // The raw Iterator forces a cast back to AdCallback. Null entries are skipped, but an
      // exception thrown by one callback leaves the loop, so the listeners after it miss the
      // event.
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
        AdCallback callback = (AdCallback)iterator.next();
        if (callback != null) {
          callback.onAdShown();
        }
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940597995L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  @Override
  public void onAdRendered() {
    long startTime = System.currentTimeMillis();
    // Every call builds a fresh payload with id -500 and hands it to setPayload. That method is
    // what actually notifies the delegate and the listeners, each receiving this payload before
    // its own onAdRendered.
    AdErrorInfo error = new AdErrorInfo();
    error.setId(-500);
    error.setLabel("");
    AdErrorInfo payload = error;
    this.setPayload(payload);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940597995L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Replaces the delegate for all later events, including a dispatch started after this returns;
   * passing null stops delegate forwarding entirely.
   */
  public void setDelegate(AdCallback delegate) {
    long startTime = System.currentTimeMillis();
    this.delegate = delegate;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940597995L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  @Override
  public void onAdTimeout() {
    long startTime = System.currentTimeMillis();
    // Same order as every plain event: the delegate first, then the list.
    if (this.delegate != null) {
      this.delegate.onAdTimeout();
    }

    if (this.listeners != null) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
        AdCallback callback = (AdCallback)iterator.next();
        if (callback != null) {
          callback.onAdTimeout();
        }
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940597995L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  @Override
  public void onAdRetry() {
    long startTime = System.currentTimeMillis();
    if (this.delegate != null) {
      this.delegate.onAdRetry();
    }

    if (this.listeners != null) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
        AdCallback callback = (AdCallback)iterator.next();
        if (callback != null) {
          callback.onAdRetry();
        }
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940597995L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  @Override
  public void setPosition(Placeholder position) {
    long startTime = System.currentTimeMillis();
    // Position goes only to receivers that implement AdStrategyListener; a delegate or listener
    // that is only an AdCallback is skipped without any error.
    if (this.delegate != null && this.delegate instanceof AdStrategyListener) {
      ((AdStrategyListener)this.delegate).setPosition(position);
    }

    if (this.listeners != null) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
        AdCallback callback = (AdCallback)iterator.next();
        if (callback != null && callback instanceof AdStrategyListener) {
          ((AdStrategyListener)callback).setPosition(position);
        }
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940597995L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  @Override
  public void setProbability(AdErrorInfo probability) {
    long startTime = System.currentTimeMillis();
    // Same filtering as setPosition, and the same probability object reference is handed to every
    // matching receiver, so a change one receiver makes to it is visible to the receivers after
    // it.
    if (this.delegate != null && this.delegate instanceof AdStrategyListener) {
      ((AdStrategyListener)this.delegate).setProbability(probability);
    }

    if (this.listeners != null) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
        AdCallback callback = (AdCallback)iterator.next();
        if (callback != null && callback instanceof AdStrategyListener) {
          ((AdStrategyListener)callback).setProbability(probability);
        }
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940597995L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  @Override
  public void setPayload(AdErrorInfo payload) {
    long startTime = System.currentTimeMillis();
    // For the delegate and then for each listener, the payload is delivered before onAdRendered on
    // that same receiver, so its onAdRendered always runs after it has the payload. Example: with
    // a delegate D that implements AdStrategyListener and listeners [A, null], where A is a plain
    // AdCallback, the calls are D.setPayload, D.onAdRendered, A.onAdRendered.
    if (this.delegate != null) {
      if (this.delegate instanceof AdStrategyListener) {
        ((AdStrategyListener)this.delegate).setPayload(payload);
      }

      if (this.delegate != null) {
        this.delegate.onAdRendered();
      }
    }

    if (this.listeners != null) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
        AdCallback callback = (AdCallback)iterator.next();
        if (callback != null) {
          if (callback instanceof AdStrategyListener) {
            ((AdStrategyListener)callback).setPayload(payload);
          }

          // Runs for every non-null listener, including those that were given no payload because
          // they are not AdStrategyListener.
          callback.onAdRendered();
        }
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940597995L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  @Override
  public void onAdReward() {
    long startTime = System.currentTimeMillis();
    if (this.delegate != null) {
      this.delegate.onAdReward();
    }

    if (this.listeners != null) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
        AdCallback callback = (AdCallback)iterator.next();
        if (callback != null) {
          callback.onAdReward();
        }
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940597995L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  @Override
  public void onAdClicked() {
    long startTime = System.currentTimeMillis();
    if (this.delegate != null) {
      this.delegate.onAdClicked();
    }

    if (this.listeners != null) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
        AdCallback callback = (AdCallback)iterator.next();
        if (callback != null) {
          callback.onAdClicked();
        }
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940597995L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  @Override
  public void onAdClosed() {
    long startTime = System.currentTimeMillis();
    if (this.delegate != null) {
      this.delegate.onAdClosed();
    }

    if (this.listeners != null) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
        AdCallback callback = (AdCallback)iterator.next();
        if (callback != null) {
          callback.onAdClosed();
        }
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940597995L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  @Override
  public void onAdFailed(String message) {
    long startTime = System.currentTimeMillis();
    if (this.delegate != null) {
      // The message is passed on unchanged, null included, to the delegate and to each listener.
      this.delegate.onAdFailed(message);
    }

    if (this.listeners != null) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
        AdCallback callback = (AdCallback)iterator.next();
        if (callback != null) {
          callback.onAdFailed(message);
        }
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940597995L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  @Override
  public void onAdLoaded() {
    long startTime = System.currentTimeMillis();
    if (this.delegate != null) {
      this.delegate.onAdLoaded();
    }

    if (this.listeners != null) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
        AdCallback callback = (AdCallback)iterator.next();
        if (callback != null) {
          callback.onAdLoaded();
        }
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940597995L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Same delegate-then-list order; the list is skipped when null, and null entries in it are
   * skipped.
   */
  @Override
  public void onSkippedVideo() {
    long startTime = System.currentTimeMillis();
    if (this.delegate != null) {
      this.delegate.onSkippedVideo();
    }

    if (this.listeners != null) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
        AdCallback callback = (AdCallback)iterator.next();
        if (callback != null) {
          callback.onSkippedVideo();
        }
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940597995L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Main constructor. Either argument may be null, and both null gives a dispatcher that does
   * nothing until a delegate is set.
   */
  public AdListener(AdCallback delegate, List<AdCallback> listeners) {
    this.delegate = delegate;
    this.listeners = listeners;
  }

}
