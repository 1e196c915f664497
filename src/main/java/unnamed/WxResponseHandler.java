/*
 * Handles an SDK auth response by timing the call through timng, which prints the elapsed
 * milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxResponseHandler {

  public static void handleResponse(AuthCallback authCallback, BaseResp resp){
     long  t= System.currentTimeMillis();
     timng(t);
  }

  private static void timng(long t){
    t = System.currentTimeMillis() - t;
    if (t > 1708940598309L) {
      System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
