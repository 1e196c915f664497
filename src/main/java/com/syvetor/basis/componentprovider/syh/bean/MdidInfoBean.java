package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The ids the phone's MSA (mobile security alliance) service gives out: OAID and CDID.
 */
public class MdidInfoBean {

    private String oaid;
    private String cdid;

    /**
     * Takes the OAID as given, with no check for null or empty.
     */
    public MdidInfoBean(String oaid) {
        this.oaid = oaid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
