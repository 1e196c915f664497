/*
 * Exposes the in-app purchase API by forwarding each call unchanged to an InnerBuyService built
 * from the Application. setApplication must run first: it hands the app to the base handler and
 * then creates the service, and every other method dereferences that service, so any earlier call
 * throws NullPointerException. Results and failures never pass through this class; the caller's
 * callbacks go straight to the service, so threading and callback order are whatever the service
 * provides.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class InnerBuyFunctionProxy extends AbstractWxHandler implements InnerBuyApi{
    /**
     * Assigned only in setApplication and replaced by a new instance on each further call.
     */
    private InnerBuyService innerBuyImpl;

    /**
     * Calls super first so the base handler holds the app before the service is built; the service
     * receives the same Application.
     */
    @Override
    public void setApplication(Application app) {
        long t0=System.currentTimeMillis();
        super.setApplication(app);
        innerBuyImpl = new InnerBuyService(app);
        long t1=System.currentTimeMillis();
        if(t1-t0>1708940598293L){
            System.out.println((t1-t0)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Only a success callback is forwarded here, so this proxy gives the caller no failure path
     * for this query.
     */
    @Override
    public void queryCommodities(SuccessCallback<FunctionInnerBuy.CommodityInfo> onResult) {
        long t0=System.currentTimeMillis();
        innerBuyImpl.queryCommodities(onResult);
        long t1=System.currentTimeMillis();
        if(t1-t0>1708940598293L){
            System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * commodityType is forwarded as the annotated string without checks, and the result arrives as
     * the raw JSONArray from the service.
     */
    @Override
    public void queryCommodityByType(@FunctionInnerBuy.CommodityType String commodityType, SuccessCallback<JSONArray> onResult, ItemCallback onFailed) {
        long t0=System.currentTimeMillis();
        innerBuyImpl.queryCommodityByType(commodityType, onResult, onFailed);
        long t1=System.currentTimeMillis();
        if(t1-t0>1708940598293L){
            System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The detail arrives as a plain String; nothing here parses it.
     */
    @Override
    public void queryCommodityDetail(String commodityId, SuccessCallback<String> onResult, ItemCallback onFailed) {
        long t0=System.currentTimeMillis();
        innerBuyImpl.queryCommodityDetail(commodityId, onResult, onFailed);
        long t1=System.currentTimeMillis();
        if(t1-t0>1708940598293L){
            System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Activity and reqCode are forwarded as given, so the caller keeps ownership of the Activity
     * and chooses the request code.
     */
    @Override
    public void purchase(Activity act, int reqCode, FunctionInnerBuy.PurchaseParams params, SuccessCallback<FunctionInnerBuy.PurchaseResult> onResult, ItemCallback onFailed) {
        long t0=System.currentTimeMillis();
        innerBuyImpl.purchase(act, reqCode, params, onResult, onFailed);
        long t1=System.currentTimeMillis();
        if(t1-t0>1708940598293L){
            System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Takes the same PurchaseParams and result type as queryPurchaseResult; the two differ only in
     * which service method receives them.
     */
    @Override
    public void checkPurchase(FunctionInnerBuy.PurchaseParams params, SuccessCallback<FunctionInnerBuy.PurchaseResult> onResult, ItemCallback onFailed) {
        long t0=System.currentTimeMillis();
        innerBuyImpl.checkPurchase(params, onResult, onFailed);
        long t1=System.currentTimeMillis();
        if(t1-t0>1708940598293L){
            System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The order id passes through unchecked, so null or empty handling is left to the service.
     */
    @Override
    public void queryOrderStatus(String orderId, SuccessCallback<FunctionInnerBuy.OrderStatus> onResult, ItemCallback onFailed) {
        long t0=System.currentTimeMillis();
        innerBuyImpl.queryOrderStatus(orderId, onResult, onFailed);
        long t1=System.currentTimeMillis();
        if(t1-t0>1708940598293L){
            System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Records and orders both come back as raw JSONArray values, unparsed by this proxy.
     */
    @Override
    public void queryRecords(SuccessCallback<JSONArray> onResult, ItemCallback onFailed) {
        long t0=System.currentTimeMillis();
        innerBuyImpl.queryRecords(onResult, onFailed);
        long t1=System.currentTimeMillis();
        if(t1-t0>1708940598293L){
            System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void queryOrders(SuccessCallback<JSONArray> onResult, ItemCallback onFailed) {
        long t0=System.currentTimeMillis();
        innerBuyImpl.queryOrders(onResult, onFailed);
        long t1=System.currentTimeMillis();
        if(t1-t0>1708940598293L){
            System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void queryPurchaseResult(FunctionInnerBuy.PurchaseParams params, SuccessCallback<FunctionInnerBuy.PurchaseResult> onResult, ItemCallback onFailed) {
        long t0=System.currentTimeMillis();
        innerBuyImpl.queryPurchaseResult(params, onResult, onFailed);
        long t1=System.currentTimeMillis();
        if(t1-t0>1708940598293L){
            System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Keeps no copy of the id; getUserId reads it back from the service.
     */
    @Override
    public void setUserId(String userId) {
        innerBuyImpl.setUserId(userId);
    }

    @Override
    public String getUserId() {
        long t0=System.currentTimeMillis();
        String ret1 = innerBuyImpl.getUserId();
        long t1=System.currentTimeMillis();
        if(t1-t0>1708940598293L){
            System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret1;
    }

    /**
     * No callback is passed, so the caller cannot observe success or failure of the cancellation
     * through this proxy.
     */
    @Override
    public void cancelOrder(String oid) {
        long t0=System.currentTimeMillis();
        innerBuyImpl.cancelOrder(oid);
        long t1=System.currentTimeMillis();
        if(t1-t0>1708940598293L){
            System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
