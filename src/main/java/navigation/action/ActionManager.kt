package navigation.action

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.action.RouteNavigator
import app.core.AppContext
import app.core.HouseMapPresenter
import app.eventlog.EventLog
import app.eventlog.WarnEvent
import app.router2.RouterPage
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object ActionManager {

    /**
     * Lists are synchronized and keyed by the RouteNavigator key, not the raw action string.
     */
    private val actionHandleMap = ConcurrentHashMap<String, MutableList<RouterPage?>>()

    @Synchronized
    fun registerInterceptor(action: String?, page: RouterPage?) {
        if (TextUtils.isEmpty(action)) {
            return
        }

        // Normalizing through RouteNavigator makes different spellings of one route share one
        // list.
        val key = RouteNavigator(action).key
        var list = actionHandleMap[key]
        if (list == null) {
            list = Collections.synchronizedList(ArrayList())
        }

        // Duplicate registrations are ignored, so a page appears at most once per key.
        if (!list.contains(page)) {
            list.add(page)
            // Higher priority first; null entries go to the front
            Collections.sort(list, fun(a: RouterPage?, b: RouterPage?): Int {
                if (a == null) return -1
                if (b == null) return 1
                return b.priority - a.priority
            })

            // A new list only enters the map here, so a rejected duplicate never stores an empty
            // one.
            actionHandleMap.put(key, list)
        }
    }

    @Synchronized
    fun handleAction(navigator: RouteNavigator, context: Context?) {
        if (TextUtils.isEmpty(navigator.key)) {
            return
        }

        HouseMapPresenter.info("ActionManager", "handleAction->${navigator.url}", StackTraceLogger)

        val readyPages = ArrayList<RouterPage>()

        val list = actionHandleMap[navigator.key]
        // This snapshot lets pages register or unregister during callbacks without disturbing this
        // loop.
        val copyList = if (list == null) null else CopyOnWriteArrayList(list)
        var arguments: Bundle? = Bundle()
        if (copyList != null) {
            for (item in copyList) {
                if (item == null) continue

                // Arguments chain from page to page, so each page sees the Bundle the previous one
                // left.
                item.arguments = arguments

                EventLog.record(WarnEvent(navigator.url))

                val interceptNavigation = item.interceptNavigation(
                    if (context == null) AppContext.context()!! else context,
                    navigator
                )
                arguments = item.arguments
                readyPages.add(item)

                // The first page that intercepts stops the chain. Pages after it are never
                // consulted.
                if (interceptNavigation) {
                    break
                }
            }
        }

        // Only pages that actually ran get the final arguments and onPageReady, and only after the
        // whole chain is done.
        for (page in readyPages) {
            page.arguments = arguments
            page.onPageReady()
        }
    }

    /**
     * This also returns true for a key whose list was emptied by unregistering, since the entry
     * stays in the map.
     */
    fun hasInterceptors(navigator: RouteNavigator): Boolean {
        return actionHandleMap[navigator.key] != null
    }

    @Synchronized
    fun unregisterInterceptor(action: String?, page: RouterPage?) {
        if (TextUtils.isEmpty(action)) {
            return
        }

        val key = RouteNavigator(action).key
        val list = actionHandleMap[key]
        if (list != null) {
            list.remove(page)
            actionHandleMap[key] = list
        }
    }

    @Synchronized
    fun takeInterceptors(action: String?): MutableList<RouterPage?> {
        if (TextUtils.isEmpty(action)) {
            return ArrayList()
        }

        val key = RouteNavigator(action).key
        // This detaches the whole list, so later handleAction calls for this key find no
        // interceptors.
        val list = actionHandleMap.remove(key)
        return list ?: ArrayList<RouterPage?>()
    }

    @Synchronized
    fun removeInterceptorFromAll(page: RouterPage?) {
        for (key in actionHandleMap.keys) {
            val list = actionHandleMap[key]
            if (list != null) {
                list.remove(page)
                actionHandleMap[key] = list
            }
        }
    }

    /**
     * This prints the current thread's stack frames at debug level, one line per frame.
     */
    private object StackTraceLogger : () -> Unit {
        override fun invoke() {
            val stackTrace = Thread.currentThread().stackTrace
            stackTrace.forEach {
                HouseMapPresenter.debug("ActionManager", it.toString())
            }
        }
    }
}
