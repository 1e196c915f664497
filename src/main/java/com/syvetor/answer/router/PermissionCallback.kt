package com.syvetor.answer.router

import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import unnamed.PermissionRequestListener

/**
 * Hands the permission screen's outcome on to the main screen's listener.
 */
class PermissionCallback(private val listener: PermissionRequestListener?) :
    AnswerCheckPermissionActivity.AnswerPermissionCallback {

    /**
     * With no listener the outcome goes nowhere.
     */
    override fun onAllowed() {
        listener?.onPermissionGranted()
    }

    override fun onRejected() {
        listener?.onPermissionDenied()
    }
}
