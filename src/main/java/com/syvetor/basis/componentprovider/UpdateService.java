package com.syvetor.basis.componentprovider;

import unnamed.UpdateBuilder;

/**
 * The app update: a check through the update flow's defaults (UpdateConfig), which offers a newer
 * version in its dialog.
 */
public class UpdateService {
    public void checkUpdate() {
        // Each call builds a fresh default builder, so every call dispatches its own check.
        UpdateBuilder.createDefault().dispatch();
    }
}
