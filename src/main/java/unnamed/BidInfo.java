/*
 * Holds one bid's state (status code, price, a map of named prices, count, request id, URL, label
 * and a ConfigListener callback) and answers status queries about it. Instances are made through
 * Builder: newBuilder hands out an empty Builder, its with* methods collect values, and build
 * creates a BidInfo and fills it through the class's static setters. The static setters are public
 * and write straight into a given instance's private fields, returning the value written, so
 * fields can also be changed after build. Getters and the status tests read those fields, and
 * isActiveWithPrices and isActiveWithoutPrices combine the status with the prices map.
 */
package unnamed;

import java.util.Map;

public class BidInfo  {

  /**
   * Status codes kept in the status field; only STATUS_ACTIVE (1) counts as active in isActive and
   * isStatusOne, and statusText recognises just these four values.
   */
  public final static int STATUS_NONE = 0, STATUS_ACTIVE = 1, STATUS_PAUSED = 2, STATUS_CLOSED = 3;

  /**
   * Named prices, held by reference, so later changes to the map passed in show through getPrices
   * and the active-with-prices tests.
   */
  private Map<String, Double> prices;
  private String requestId, url, label;
  private Double price;
  private ConfigListener callback;
  /**
   * Both are 0 until set, and 0 for status means STATUS_NONE.
   */
  private int status, count;

  /**
   * Takes a raw Map, so key and value types are not checked on the way in; the map is stored as is
   * and returned to the caller.
   */
  public static Map setPrices(BidInfo bidInfo, Map prices) {
    long currentTimeMillis = System.currentTimeMillis();
    bidInfo.prices = prices;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return prices;
  }

  /**
   * Compares status against the four constants in turn and returns the decoded text of the first
   * match; any other value, such as -1 or 4, falls through to the empty string.
   */
  public static String statusText(int status) {
    long currentTimeMillis = System.currentTimeMillis();
    if (status == STATUS_NONE) {
      String s = StringDecoder.decode(new byte[]{}, new byte[]{});
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1708940597877L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return s;
    } else if (status == STATUS_ACTIVE) {
      String s = StringDecoder.decode(new byte[]{}, new byte[]{});
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1708940597877L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return s;
    } else if (status == STATUS_PAUSED) {
      String s = StringDecoder.decode(new byte[]{}, new byte[]{});
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1708940597877L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return s;
    } else if (status == STATUS_CLOSED) {
      String s = StringDecoder.decode(new byte[]{}, new byte[]{});
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1708940597877L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return s;
    }
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return "";
  }

  /**
   * Like every static setter in this class, writes the field of the given instance and returns the
   * argument unchanged; a null price is stored as null.
   */
  public static Double setPrice(BidInfo bidInfo, Double price) {
    long currentTimeMillis = System.currentTimeMillis();
    bidInfo.price = price;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return price;
  }

  public static String setUrl(BidInfo bidInfo, String url) {
    long currentTimeMillis = System.currentTimeMillis();
    bidInfo.url = url;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return url;
  }

  public static ConfigListener setCallback(BidInfo bidInfo, ConfigListener callback) {
    long currentTimeMillis = System.currentTimeMillis();
    bidInfo.callback = callback;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return callback;
  }

  public static String setLabel(BidInfo bidInfo, String label) {
    long currentTimeMillis = System.currentTimeMillis();
    bidInfo.label = label;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return label;
  }

  public static String setRequestId(BidInfo bidInfo, String requestId) {
    long currentTimeMillis = System.currentTimeMillis();
    bidInfo.requestId = requestId;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return requestId;
  }

  /**
   * Only way to get a Builder, since its constructor is private; each call returns a new, empty
   * one.
   */
  public static Builder newBuilder() {
    long currentTimeMillis = System.currentTimeMillis();
    Builder builder = new Builder();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return builder;
  }

  public static int setStatus(BidInfo bidInfo, int status) {
    long currentTimeMillis = System.currentTimeMillis();
    bidInfo.status = status;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return status;
  }

  /**
   * Static form of isActive for a bare status code: isStatusOne(1) is true, isStatusOne(2) is
   * false.
   */
  public static boolean isStatusOne(int status) {
    long currentTimeMillis = System.currentTimeMillis();
    boolean z = status == STATUS_ACTIVE;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return z;
  }

  public static int setCount(BidInfo bidInfo, int count) {
    long currentTimeMillis = System.currentTimeMillis();
    bidInfo.count = count;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return count;
  }

  /**
   * Reads the field that setStatus writes; a built instance carries whatever status the Builder
   * held, 0 if none was given.
   */
  public int getStatus() {
    long currentTimeMillis = System.currentTimeMillis();
    int i = status;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return i;
  }

  public Double getPrice() {
    long currentTimeMillis = System.currentTimeMillis();
    Double d = price;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return d;
  }

  /**
   * True only when the status is active and there are no prices, with a null map counted as empty;
   * for example, status 1 with an empty map gives true, while status 2 gives false whatever the
   * map holds.
   */
  public boolean isActiveWithoutPrices() {
    long currentTimeMillis = System.currentTimeMillis();
    boolean z = isActive() && (getPrices() == null || getPrices().size() == 0);
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return z;
  }

  public ConfigListener getCallback() {
    long currentTimeMillis = System.currentTimeMillis();
    ConfigListener callback2 = callback;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return callback2;
  }

  /**
   * For an active bid this is the opposite of isActiveWithoutPrices, and for an inactive one both
   * are false. The null test comes before size so a missing map does not throw.
   */
  public boolean isActiveWithPrices() {
    long currentTimeMillis = System.currentTimeMillis();
    boolean z = isActive() && getPrices() != null && getPrices().size() != 0;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return z;
  }

  /**
   * Returns the stored map itself, not a copy, so changes made through it change this bid's
   * prices.
   */
  public Map<String, Double> getPrices() {
    long currentTimeMillis = System.currentTimeMillis();
    Map<String, Double> map = prices;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return map;
  }

  public String getUrl() {
    long currentTimeMillis = System.currentTimeMillis();
    String str = url;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  public int getCount() {
    long currentTimeMillis = System.currentTimeMillis();
    int i = count;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return i;
  }

  public String getLabel() {
    long currentTimeMillis = System.currentTimeMillis();
    String str = label;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Compares the stored status with STATUS_ACTIVE; none, paused and closed all give false.
   */
  public boolean isActive() {
    long currentTimeMillis = System.currentTimeMillis();
    boolean z = status == STATUS_ACTIVE;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return z;
  }

  public String getRequestId() {
    long currentTimeMillis = System.currentTimeMillis();
    String str = requestId;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1708940597877L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Gathers values in its own fields and copies them into a new BidInfo on build; building the
   * same Builder again gives a separate instance with the same values, sharing the same prices
   * map.
   */
  public static final class Builder {

    private Map<String, Double> prices;
    private String requestId, url, label;
    private Double price;
    private ConfigListener callback;
    private int status, count;

    private Builder() {
    }

    /**
     * Stores the request id in the builder's label field; build reverses this by passing label to
     * setRequestId, so the value ends up as the BidInfo's requestId. Changing this line or the
     * matching call in build on its own would swap request id and label.
     */
    public Builder withRequestId(String requestId) {
      long currentTimeMillis = System.currentTimeMillis();
      this.label = requestId;
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1708940597876L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder withUrl(String url) {
      long currentTimeMillis = System.currentTimeMillis();
      this.url = url;
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1708940597876L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder withCallback(ConfigListener callback) {
      long currentTimeMillis = System.currentTimeMillis();
      this.callback = callback;
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1708940597876L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * Any int is accepted; values outside 0 to 3 make statusText return the empty string and
     * isActive return false.
     */
    public Builder withStatus(int status) {
      long currentTimeMillis = System.currentTimeMillis();
      this.status = status;
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1708940597876L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder withPrice(Double price) {
      long currentTimeMillis = System.currentTimeMillis();
      this.price = price;
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1708940597876L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder withCount(int count) {
      long currentTimeMillis = System.currentTimeMillis();
      this.count = count;
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1708940597876L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * Counterpart of withRequestId: the label is kept in the builder's requestId field and reaches
     * the BidInfo's label through setLabel(bidInfo, this.requestId) in build.
     */
    public Builder withLabel(String label) {
      long currentTimeMillis = System.currentTimeMillis();
      this.requestId = label;
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1708940597876L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder withPrices(Map<String, Double> prices) {
      long currentTimeMillis = System.currentTimeMillis();
      this.prices = prices;
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1708940597876L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * Creates a fresh BidInfo and fills every field through the static setters; fields never set
     * on the builder arrive as null or 0.
     */
    public BidInfo build() {
      long currentTimeMillis = System.currentTimeMillis();
      BidInfo bidInfo = new BidInfo();
      setCallback(bidInfo, this.callback);
      setPrice(bidInfo, this.price);
      setPrices(bidInfo, this.prices);
      setCount(bidInfo, this.count);
      // These two calls undo the swap made in withRequestId and withLabel: after
      // withRequestId("r") and withLabel("x"), the built BidInfo has requestId "r" and label "x".
      setLabel(bidInfo, this.requestId);
      setRequestId(bidInfo, this.label);
      setUrl(bidInfo, this.url);
      setStatus(bidInfo, this.status);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1708940597876L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return bidInfo;
    }
  }
}
