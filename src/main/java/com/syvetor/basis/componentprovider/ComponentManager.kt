package com.syvetor.basis.componentprovider

/**
 * The app's registry of components: one object per service or provider that the SDK asks for
 * (`ComponentManager.Companion.getInstance().getX()`).
 */
class ComponentManager private constructor() {

    companion object {
        private val holder by lazy { ComponentManager() }

        @JvmStatic
        fun getInstance(): ComponentManager = holder
    }
}
