/*
 * Keeps one fragment per bottom tab inside R.id.flContainer, keyed by its tag and made once
 * through the route mapped to that tag. Each switch runs one transaction that hides the other
 * tabs' fragments and then adds or shows the chosen one, and commits it at once.
 * findVisibleTagFragment reads back which fragment is showing. The single instance holds only the
 * tag-to-route map, so it can serve whatever activity and manager are passed in.
 */
package com.gardevik.hire.main

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.action.RouteNavigator
import app.navigation.AppRoutes
import com.gardevik.hire.R

/**
 * MainActivity's tab host: one fragment a bottom tab in flContainer, found by its tag (home,
 * tourists, trace, message, mine) and created once through its route; switching hides the
 * others and shows the chosen one. A tab whose route names no screen shows nothing.
 */
class BltFragmentManager private constructor() {

    /** Tab tag to the route of the tab's fragment. */
    private val tabRoutes = linkedMapOf(
        "home" to AppRoutes.homeFragment,
        "tourists" to AppRoutes.touristsFragment,
        "trace" to AppRoutes.traceFragment,
        "message" to AppRoutes.messgePage,
        "mine" to AppRoutes.mineFragment
    )

    fun showFragment(activity: Activity, fragmentManager: FragmentManager, tag: String) {
        switchFragment(activity, fragmentManager, tag, null)
    }

    /**
     * The extras become the arguments of a new fragment, or are added to those of the existing
     * one, which reads them when its views are made.
     */
    fun switchFragment(activity: Activity, fragmentManager: FragmentManager, tag: String, extras: Bundle?) {
        val transaction = fragmentManager.beginTransaction()
        // Only fragments whose tags are in tabRoutes are hidden, and any other fragment in the
        // container is left as it is.
        for (other in tabRoutes.keys) {
            if (other != tag) fragmentManager.findFragmentByTag(other)?.let { transaction.hide(it) }
        }
        val existing = fragmentManager.findFragmentByTag(tag)
        if (existing == null) {
            // RouteNavigator is initialised with the activity before the fragment is created from
            // the route.
            RouteNavigator.init(activity)
            val fragment = RouteNavigator(tabRoutes[tag]).createFragment<Fragment>()
            // When the route yields no fragment, the transaction still hides the other tabs, which
            // leaves the container empty.
            if (fragment != null) {
                // The extras are copied, so later changes to the caller's bundle don't reach the
                // fragment.
                if (extras != null) fragment.arguments = Bundle(extras)
                transaction.add(R.id.flContainer, fragment, tag)
            }
        } else {
            // A fragment that was made without arguments has nothing to add to, so its extras are
            // dropped.
            if (extras != null) existing.arguments?.putAll(extras)
            transaction.show(existing)
        }
        // The commit is immediate, so the fragment is attached before this method returns.
        // Allowing state loss lets a switch go through after the activity has saved its state.
        transaction.commitNowAllowingStateLoss()
    }

    /** The tab fragment now on screen, or null before the first tab is shown. */
    fun findVisibleTagFragment(fragmentManager: FragmentManager): Fragment? {
        // Fragments are checked in tab order, and the first visible one wins.
        return tabRoutes.keys.mapNotNull { fragmentManager.findFragmentByTag(it) }.firstOrNull { it.isVisible }
    }

    companion object {
        private val instance = BltFragmentManager()

        @JvmStatic
        fun getInstance(): BltFragmentManager = instance
    }
}
