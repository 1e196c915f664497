package com.syvetor.basis.componentprovider;

import com.yao.guang.base.beans.UserInfo;

import unnamed.AppBootstrap;
import unnamed.ModuleRegistry;
import unnamed.UserDataApi;

/**
 * The signed-in user: the registered user service's user and its id, null while none.
 */
public class UserService {
    public String getUserId() {
        UserInfo user = getUserInfo();
        // A missing user gives a null id, whether no service is registered or no one is signed in.
        return user != null ? user.getUserId() : null;
    }

    public UserInfo getUserInfo() {
        UserDataApi users = ModuleRegistry.getRegistered(UserDataApi.class);
        return users != null ? users.getUserInfo() : null;
    }

    /** The registered user service's logout (UserInfoManager: a user read from the cache is loaded again). */
    public void clearUserData() {
        UserDataApi users = ModuleRegistry.getRegistered(UserDataApi.class);
        // With no registered user service, the logout is skipped without notice.
        if (users != null) {
            users.logout();
        }
    }

    /** Loads the user from the registered user service when the SDK holds none yet. */
    public void syncUser() {
        AppBootstrap.checkUserAndFetch();
    }
}
