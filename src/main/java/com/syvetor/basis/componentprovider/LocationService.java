package com.syvetor.basis.componentprovider;

import com.yao.guang.base.beans.UserInfo;

import unnamed.ModuleRegistry;
import unnamed.UserDataApi;

/**
 * Where the user is: the current city of the registered user service's user, null while none.
 */
public class LocationService {
    public String getCityName() {
        UserDataApi users = ModuleRegistry.getRegistered(UserDataApi.class);
        UserInfo user = users != null ? users.getUserInfo() : null;
        // A null at either step, no registered user service or no user, gives null.
        return user != null ? user.getCurrentCity() : null;
    }
}
