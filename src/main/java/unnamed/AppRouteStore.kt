/*
 * Caches a user id in memory and in a key-value store, and opens a routed screen that carries the
 * route path. Reads use getCachedValue, which loads from the store only while memory is empty, and
 * persistValue writes to both together. All callers share one instance through the companion's
 * instance property.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class AppRouteStore private constructor() {
    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    val initialized = AtomicBoolean(false)
    var routePath: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var cachedValue = ""

    private fun fetchUserId() = ComponentManager.getInstance().getUserService().getUserId() ?: ""

    /**
     * Fills the cache from the user service only when nothing is cached yet, then calls the
     * function once with the current value. If the service also returns an empty id, the cache
     * stays empty and the function receives an empty string.
     */
    fun observe(function: (String) -> Unit) {
        if (getCachedValue().isEmpty()) {
            persistValue(ComponentManager.getInstance().getUserService().getUserId() ?: "")
        }
        function.invoke(getCachedValue())
    }

    fun removeListener(function: (String) -> Unit) {
        listeners.remove(function)
    }

    fun navigate() {
        // No navigation happens until routePath holds a non-empty string.
        if (routePath.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routePath).navigation()
        }
    }

    /**
     * Empty strings are ignored, so this method never clears memory or the store.
     */
    fun persistValue(s: String) {
        if (s.isNotEmpty()) {
            cachedValue = s
            KvStorage.getInstance().getMmkv(storeName).encode(valueKey, s)
        }
    }

    fun getCachedValue(): String {
        if (cachedValue.isEmpty()) {
            cachedValue = KvStorage.getInstance().getMmkv(storeName)
                .decodeString(valueKey, "") ?: ""
        }
        return cachedValue
    }

    companion object {
        object Holder {
            val value = AppRouteStore()
        }
        val instance: AppRouteStore
            get() = Holder.value

        @JvmField
        val storeName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val valueKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
