package com.syvetor.basis.componentprovider;

import com.yao.guang.base.beans.UserInfo;

import unnamed.ModuleRegistry;
import unnamed.UserDataApi;

/**
 * The signed-in account: its id is the user id of the registered user service, null while none.
 */
public class AccountProvider {
    public String getAccountId() {
        UserDataApi users = ModuleRegistry.getRegistered(UserDataApi.class);
        UserInfo user = users != null ? users.getUserInfo() : null;
        return user != null ? user.getUserId() : null;
    }
}
