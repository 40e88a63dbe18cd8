/*
 * Checks RouteNavigator against the router's route table. A path registered with addRouteItem
 * starts its activity, with the path's query parameters and the fillParams extras merged into the
 * intent. A path that was never registered starts nothing. Robolectric's activity shadow records
 * started intents, so nextStartedActivity shows what navigate did.
 */
package app.action

import android.app.Activity
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteNavigatorTest {

    /**
     * Used only as a class name to route to; the test inspects the intent and never creates this
     * activity.
     */
    class TargetActivity : Activity()

    @Test
    fun registeredPathStartsItsScreenWithTheExtras() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        /**
         * The route is registered by class name before navigate runs; the last two fields are left
         * empty.
         */
        addRouteItem(RouteItem("/OARTestModule/targetPage", TargetActivity::class.java.name, "", ""))

        /**
         * The query part "?from=push" is split off the path and arrives as the "from" extra, next
         * to the "house_id" extra added by fillParams.
         */
        RouteNavigator.navigate(
            RouteNavigator("/OARTestModule/targetPage?from=push").fillParams { it.putString("house_id", "42") },
            activity
        )

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TargetActivity::class.java.name, started.component?.className)
        assertEquals("42", started.getStringExtra("house_id"))
        assertEquals("push", started.getStringExtra("from"))
    }

    @Test
    fun unknownPathStartsNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // No route item is added for this path, so navigate finds no target.
        RouteNavigator.navigate(RouteNavigator("/OARTestModule/missingPage"), activity)

        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
