package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * The answer to an Alipay sign-in.
 */
public interface AlipayAuthCallback {

    void onSuccess(AlipayAuthBean bean);

    /**
     * A sign-in the user cancelled, kept apart from onError.
     */
    void onCancel();

    void onError(String message);
}
