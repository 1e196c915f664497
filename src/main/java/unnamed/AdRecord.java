/*
 * Plain data holder; Lombok @Data generates its accessors and equality.
 */
package unnamed;

import lombok.Data;

@Data
public class AdRecord {

  private String name;

  private String source;

  /** 权重 */
  private double weight;

  /** 广告url */
  private String url;

  private long timestamp;
}
