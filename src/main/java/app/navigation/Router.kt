package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.action.RouteNavigator
import com.elvalio.baseui.album.AlbumListenerFragment
import com.elvalio.baseui.toast.ToastUtil
import app.util2.CityUtils
import java.io.Serializable

/**
 * Every entry point builds its destination with CityUtils.build, so all routes go through the same
 * city-aware builder before RouteNavigator.
 */
object Router {

    fun open(activity: Activity?, router: String?) {
        RouteNavigator.navigate(CityUtils.build(router), activity)
    }

    fun open(context: Context?, router: String?) {
        RouteNavigator.navigate(CityUtils.build(router), context)
    }

    /**
     * Adds FLAG_ACTIVITY_SINGLE_TOP, not CLEAR_TOP, so a matching activity on top of the stack is
     * reused instead of a new one being started.
     */
    fun openClearTop(activity: Activity?, router: String?, extra: Bundle) {
        RouteNavigator.navigate(
            CityUtils.build(router).fillParams { it.putAll(extra) }.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            activity
        )
    }

    fun openForResult(activity: Activity?, router: String?, requestCode: Int) {
        RouteNavigator.navigateForResult(CityUtils.build(router), activity, requestCode)
    }

    /**
     * The only entry that catches failures: any exception from building or navigating shows a
     * "page not found" toast instead of crashing.
     */
    fun openWithBundle(context: Context?, router: String?, extra: Bundle) {
        try {
            RouteNavigator.navigate(
                CityUtils.build(router).fillParams { it.putAll(extra) },
                context
            )
        } catch (ex: Exception) {
            ToastUtil.showNormal("未找到对应页面")
        }
    }

    /**
     * key and value are the key and value of a single string extra.
     */
    fun openWithTwoParams(activity: Activity?, router: String?, key: String?, value: String?) {
        RouteNavigator.navigate(
            CityUtils.build(router).fillParams { it.putString(key, value) },
            activity
        )
    }

    fun openWithTwoParamsInContext(context: Context?, router: String?, key: String?, value: String?) {
        RouteNavigator.navigate(
            CityUtils.build(router).fillParams { it.putString(key, value) },
            context
        )
    }

    /**
     * Values of types other than String, Boolean, Int, Parcelable or Serializable are silently
     * dropped. String and Boolean are also Serializable, so the order of the branches decides
     * which put call is used.
     */
    fun openWithMap(activity: Activity?, router: String?, pairs: Map<String, Any>) {
        RouteNavigator.navigate(
            CityUtils.build(router).fillParams {
                pairs.forEach { (key, value) ->
                    when (value) {
                        is String -> it.putString(key, value)
                        is Boolean -> it.putBoolean(key, value)
                        is Int -> it.putInt(key, value)
                        is Parcelable -> it.putParcelable(key, value)
                        is Serializable -> it.putSerializable(key, value)
                    }
                }
            },
            activity
        )
    }

    /**
     * A null extra adds no params, and the route is still opened.
     */
    fun openForResultWithBundle(activity: Activity?, router: String?, extra: Bundle?, requestCode: Int) {
        RouteNavigator.navigateForResult(
            CityUtils.build(router).fillParams { extra?.let { _ -> it.putAll(extra) } },
            activity,
            requestCode
        )
    }

    fun openForResultWithParams(activity: Activity?, router: String?, key: String?, value: String?, requestCode: Int) {
        RouteNavigator.navigateForResult(
            CityUtils.build(router).fillParams { it.putString(key, value) },
            activity,
            requestCode
        )
    }

    fun openFragmentForResult(fragment: Fragment, router: String?, extra: Bundle?, requestCode: Int) {
        RouteNavigator.navigateFromFragment(
            CityUtils.build(router).fillParams { extra?.let { _ -> it.putAll(extra) } },
            fragment,
            requestCode
        )
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity context such as an
     * application context.
     */
    fun openNewTask(context: Context, router: String?) {
        RouteNavigator.navigate(
            CityUtils.build(router).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            context
        )
    }

    /**
     * Starts the route from the activity of [fragment] and reports the result to [resultListener].
     */
    fun openFragmentForCallback(
        fragment: Fragment,
        routePath: String?,
        extra: Bundle?,
        resultListener: (Int, Intent?) -> Unit
    ) {
        // requireActivity throws if the fragment is not attached.
        openActivityForCallback(fragment.requireActivity(), routePath, extra, resultListener)
    }

    fun openActivityForCallback(
        activity: FragmentActivity,
        routePath: String?,
        extra: Bundle?,
        resultListener: (Int, Intent?) -> Unit
    ) {
        // Every callback launch uses request code 10 on the shared listener fragment, so two
        // overlapping launches from the same activity cannot be told apart.
        val requestCode = 10
        // The result is routed through the listener fragment so resultListener gets it without the
        // caller overriding onActivityResult.
        AlbumListenerFragment.getInstance(activity).apply {
            this.requestCode = requestCode
            resultCallback = resultListener
            val destination = CityUtils.build(routePath).fillParams {
                extra?.let { bundle -> it.putAll(bundle) }
            }
            RouteNavigator.navigateFromFragment(destination, this, requestCode)
        }
    }

    /**
     * The activity argument is not used; the !! throws if the route does not resolve to a
     * fragment.
     */
    fun getFragment(activity: Activity?, routePath: String?): Fragment {
        return CityUtils.build(routePath).createFragment()!!
    }
}
