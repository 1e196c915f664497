package com.syvetor.basis.componentprovider;

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.yao.guang.convert.Convert;

/**
 * The device-id service the SDK asks through {@link ComponentManager}: encodes a device id for
 * sending, and hands out the MSA ids, of which there are none here (no MSA service on this host).
 */
public class DeviceIdService {

    public String convertDeviceId(String deviceId) {
        return Convert.encode(deviceId);
    }

    public MdidInfoBean getMdidInfo() {
        return null;
    }
}
