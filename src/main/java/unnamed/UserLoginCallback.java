/*
 * Receives a login outcome: cancellation, an error message, or the signed-in user's info.
 */
package unnamed;

import com.yao.guang.base.beans.UserInfo;

public interface UserLoginCallback {
	String text = StringDecoder.decode(new byte[]{}, new byte[]{});
	void onCancel();
	void onError(String message);
	void onSuccess(UserInfo userInfo2);
}
