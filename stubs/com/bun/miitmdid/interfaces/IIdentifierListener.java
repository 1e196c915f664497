/*
 * Stand-in for the MSA device-identifier SDK's listener (see MdidSdkHelper).
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
