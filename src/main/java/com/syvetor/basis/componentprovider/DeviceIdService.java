package com.syvetor.basis.componentprovider;

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.yao.guang.convert.Convert;

import unnamed.AppBootstrap;

/**
 * The device-id service the SDK asks through {@link ComponentManager}: encodes a device id for
 * sending, and hands out the MSA ids as the program's MSA lookup (DeviceIdReporter) kept them.
 */
public class DeviceIdService {

    public String convertDeviceId(String deviceId) {
        return Convert.encode(deviceId);
    }

    /** The OAID the lookup kept (AppBootstrap.putValue), null while it found none; it gives no CDID. */
    public MdidInfoBean getMdidInfo() {
        // Each call builds a new bean from the kept value, so a later lookup shows up on the next
        // call.
        return new MdidInfoBean(AppBootstrap.getKeyValueStore().getPort());
    }
}
