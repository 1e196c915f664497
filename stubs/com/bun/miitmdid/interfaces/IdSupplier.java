/*
 * Stand-in for the MSA device-identifier SDK's id holder (see MdidSdkHelper).
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
