package com.syvetor.basis.componentprovider;

import unnamed.RequestBuilder2;

/**
 * The app update: a check through the update flow's defaults (UpdateConfig), which offers a newer
 * version in its dialog.
 */
public class UpdateService {
    public void checkUpdate() {
        RequestBuilder2.createDefault().dispatch();
    }
}
