package com.syvetor.basis.componentprovider;

import com.yao.guang.base.beans.UserInfo;

import unnamed.ModuleRegistry;
import unnamed.UserDataApi;

/**
 * The signed-in user: the id of the registered user service's user, null while none.
 */
public class UserService {
    public String getUserId() {
        UserDataApi users = ModuleRegistry.getRegistered(UserDataApi.class);
        UserInfo user = users != null ? users.getUserInfo() : null;
        return user != null ? user.getUserId() : null;
    }
}
