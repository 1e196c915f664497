/*
 * Callback pair that delivers either a UserInfo object or a plain message string.
 */
package unnamed;

import com.yao.guang.base.beans.UserInfo;

public interface UserListener {

    void onUserInfo(UserInfo data);

    void onMessage(String data);
}
