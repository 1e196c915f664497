/*
 * Sends server-to-server bidding requests as protobuf messages and reports each outcome to a
 * RequestResultCallback. requestBidToken sends a Req with the SDK token and one ad-slot string
 * built from the app version, ad position id and materials, then passes the Resp back as received.
 * requestBidWithSlot sends a custom BidRequest and turns its BidResponse into that same Resp type,
 * so callers handle both paths alike. Both build a ProtoRequest with method 1, attach a success
 * and an error listener, and then call execute. Holder provides one shared instance.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

public final class CsjBiddingClient extends VolleyBaseHelper {

   /**
    * Built on the application object from AppBootstrap, which supplies the appContext used by both
    * request methods.
    */
   public CsjBiddingClient() {
      super(AppBootstrap.getApplication());
   }

   /**
    * The JVM creates instance when Holder is first used, and class initialisation runs only once,
    * so every caller gets the same client.
    */
   public static class Holder {
      public static final CsjBiddingClient instance = new CsjBiddingClient();
   }

   @Override
   public String getTag() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598463L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
   }

   /**
    * A null pToken is sent as an empty string, but pAdPosId and pMaterials are joined by plain
    * string concatenation, so a null there becomes the text "null" inside the slot string.
    */
   public final void requestBidToken(String pToken, String pAdPosId, String pMaterials, RequestResultCallback<CSJS2SBiddingBean.Resp> pCallback) {
      long startTime = System.currentTimeMillis();
      ProtoRequest protoRequest = (ProtoRequest) ProtoRequest.newBuilder(this.appContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                      .setRequestMessage(CSJS2SBiddingBean.Req.newBuilder().setToken(StringGuard.nullToEmpty(pToken))
                                                      .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getAppVersion()
                                                              + StringDecoder.decode(new byte[]{}, new byte[]{}) + pAdPosId
                                                              + StringDecoder.decode(new byte[]{}, new byte[]{}) + pMaterials)
                                                      .build())
                      .url(DeviceInfoHelper.makeToken(DeviceInfoHelper.getModeId(),
                              StringDecoder.decode(new byte[]{}, new byte[]{}),
                              StringDecoder.decode(new byte[]{}, new byte[]{})))
                      .method(1)
                      .successListener(resp -> {
         long callbackStart = System.currentTimeMillis();
         // The response is turned into JSON only when logging is enabled, so that cost is skipped
         // otherwise.
         if (LogUtil.isEnabled()) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString((CSJS2SBiddingBean.Resp) resp);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
         }

         pCallback.onSuccess((CSJS2SBiddingBean.Resp) resp);
         long callbackElapsed = System.currentTimeMillis() - callbackStart;
         if (callbackElapsed > 1708940598463L) {
            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }).errorListener(error -> {
         long callbackStart = System.currentTimeMillis();
         // Only the error's message reaches the caller, and it may be null.
         pCallback.onFailure(error.getMessage());
         long callbackElapsed = System.currentTimeMillis() - callbackStart;
         if (callbackElapsed > 1708940598463L) {
            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }).build();
      // The built request is started here, and its result reaches pCallback only through the two
      // listeners attached above.
      protoRequest.execute();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598463L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * The request id is the device id from AdStatReporter, and ip and token are null-guarded like
    * pToken above. slotId and pMaterials are concatenated into the slot id the same way as in
    * requestBidToken.
    */
   public final void requestBidWithSlot(String token, String slotId, String pMaterials, String ip, RequestResultCallback<CSJS2SBiddingBean.Resp> pCallback) {
      long startTime = System.currentTimeMillis();
      ProtoRequest protoRequest = (ProtoRequest) ProtoRequest.newBuilder(this.appContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                                   .setRawBytes().setRequestMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                                                             .setRequestId(StringGuard.nullToEmpty(AdStatReporter.getDeviceId()))
                                                             .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                             .setIp(StringGuard.nullToEmpty(ip))
                                                             .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                                                                 .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getAppVersion()
                                                                                         + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                                                                                         + StringDecoder.decode(new byte[]{}, new byte[]{}) + pMaterials)
                                                                                 .build())
                                                             .setSdkToken(StringGuard.nullToEmpty(token))
                                                             .build())
                                   .url(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                   .method(1)
                                   .successListener(responseObject -> {
      long callbackStart = System.currentTimeMillis();
      CSJS2SBiddingCustomBean.BidResponse response = (CSJS2SBiddingCustomBean.BidResponse) responseObject;
      // Unlike requestBidToken, this path builds the JSON text with no LogUtil.isEnabled check.
      String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response);
      LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

      // Status code, reason and desc are always copied, even when the response carries no ads.
      CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
              .setStatusCode(response.getStatusCode()).setReason(response.getReason()).setDesc(response.getDesc());
      // Only the first ad is used. With zero ads, the Resp carries just the status fields and no
      // price or adm.
      if (response.getAdsCount() > 0) {
         // The price is divided by 100.0, so for example 1250 becomes 12.5.
         builder.setPrice(response.getAds(0).getPrice() / 100.0);
         CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
         // adm and the notice URLs are copied only when the creative has at least one win or loss
         // notice URL. Otherwise the Resp holds the price alone.
         if ((creative.getWinNoticeUrlCount() > 0) || (creative.getLossNoticeUrlCount() > 0)) {
            builder.setAdm(creative.getAdm());
            for (String winNoticeUrl : creative.getWinNoticeUrlList()) {
               builder.addWinNoticeUrl(winNoticeUrl);
            }

            for (String lossNoticeUrl : creative.getLossNoticeUrlList()) {
               builder.addLossNoticeUrl(lossNoticeUrl);
            }
         }
      }

      pCallback.onSuccess(builder.build());

      long callbackElapsed = System.currentTimeMillis() - callbackStart;
      if (callbackElapsed > 1708940598463L) {
         System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }).errorListener(error -> {
      long callbackStart = System.currentTimeMillis();
      // As in requestBidToken, only the error message is forwarded.
      pCallback.onFailure(error.getMessage());
      long callbackElapsed = System.currentTimeMillis() - callbackStart;
      if (callbackElapsed > 1708940598463L) {
         System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }).build();
      protoRequest.execute();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598463L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
