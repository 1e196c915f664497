package com.syvetor.basis.componentprovider

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.main.IMainBusinessService

/**
 * The app's registry of components: one object per service or provider that the SDK asks for
 * (`ComponentManager.Companion.getInstance().getX()`).
 */
class ComponentManager private constructor() {

    /** The main business service (an ARouter provider). */
    fun getMainProvider(): IMainBusinessService = ARouter.getInstance().navigation(IMainBusinessService::class.java)

    companion object {
        private val holder by lazy { ComponentManager() }

        @JvmStatic
        fun getInstance(): ComponentManager = holder
    }
}
