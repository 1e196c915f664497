package com.syvetor.basis.componentprovider.web;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.WebInterface;

/**
 * The ARouter service of a business module that gives the web pages their JS-bridge object.
 */
public interface IWebBusinessService extends IProvider {

    /**
     * QuanWebView calls this once per page set up; a null result leaves that page without a bridge
     * object.
     */
    WebInterface createWebInterface();
}
