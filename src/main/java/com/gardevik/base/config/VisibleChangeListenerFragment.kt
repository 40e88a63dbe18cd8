package com.gardevik.base.config

import android.view.View
import com.trello.rxlifecycle2.components.support.RxFragment
import app.listeners.ToggleListener
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup
import java.util.UUID

/**
 * 包含可见性监测的基类 Fragment
 *
 */
open class VisibleChangeListenerFragment : RxFragment(), ToggleListener, ViewLookup {

    /**
     * Visibility is computed from resume, hidden, user-visible hint and visibleCandidate;
     * listeners and pending callbacks fire only on a real change.
     */
    private val listeners = ArrayList<VisibilityListener>()
    private val pendingCallbacks = LinkedHashMap<String, () -> Unit>()
    private val viewFinder = CachedViewLookup()
    private var visible: Boolean = false
    private var visibleCandidate: Boolean = false

    fun addListener(listener: VisibilityListener) {
        listeners += listener
    }

    fun clearPendingCallbacks() {
        pendingCallbacks.clear()
    }

    fun dispatchChildVisibility(isVisible: Boolean) {
        // Child fragments cannot be reached before attach or after detach, so nothing is
        // dispatched then.
        if (isDetached || !isAdded) {
            return
        }
        childFragmentManager.fragments.forEach {
            if (it is ToggleListener) {
                (it as ToggleListener).onParentVisibilityChanged(isVisible)
            }
        }
    }

    /**
     * parent 可见
     */
    fun isParentVisible(): Boolean {
        var parentFragment = parentFragment
        while (parentFragment != null) {
            // Parents of this type report their tracked state; other fragments are judged by
            // hidden, resumed and user-visible hint.
            val visible = if (parentFragment is VisibleChangeListenerFragment) {
                parentFragment.visible
            } else {
                parentFragment.isHidden.not() &&
                        parentFragment.isResumed &&
                        parentFragment.userVisibleHint
            }
            if (visible.not()) {
                return false
            }
            parentFragment = parentFragment.parentFragment
        }
        return true
    }

    fun isVisible2() = visible

    /**
     * @param key 如果设置key，则后面的 callback 会覆盖前面相同key的 callback
     */
    fun doOnNextVisible(key: String = UUID.randomUUID().toString(), callback: () -> Unit) {
        // With the default random key every call adds a new callback; a repeated explicit key
        // replaces the earlier callback.
        pendingCallbacks[key] = callback
    }

    fun removeListener(listener: VisibilityListener) {
        listeners -= listener
    }

    fun setVisible(isVisible: Boolean) {
        if (visible == isVisible) {
            return
        }
        visible = isVisible
        listeners.forEach { it.onVisibilityChanged(this, visible) }
        if (visible) {
            // Pending callbacks run once, in insertion order, on the next change to visible, then
            // are dropped.
            pendingCallbacks.forEach { it.value.invoke() }
            pendingCallbacks.clear()
        }
        // Children are told after this fragment's own listeners and callbacks have run.
        dispatchChildVisibility(isVisible)
    }

    override fun onDestroy() {
        listeners.clear()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateVisibility()
    }

    override fun onPause() {
        // Set to invisible before super.onPause so listeners see the change while the fragment is
        // still resumed.
        setVisible(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // visibleCandidate is recomputed on resume, since a parent may have changed while this was
        // paused.
        visibleCandidate = isParentVisible()
        updateVisibility()
    }

    override fun onParentVisibilityChanged(isVisible: Boolean) {
        if (isVisible.not()) {
            // Hiding from the parent needs no ancestor walk; showing must still check every
            // ancestor.
            visibleCandidate = false
            updateVisibility()
        } else {
            visibleCandidate = isParentVisible()
            updateVisibility()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateVisibility()
    }

    fun updateVisibility() {
        setVisible(isResumed && !isHidden && userVisibleHint && visibleCandidate)
    }

    final override fun <T : View?> findView(owner: ViewFinder, id: Int): T? {
        return viewFinder.findView(owner, id)
    }

    interface VisibilityListener {
        fun onVisibilityChanged(fragment: VisibleChangeListenerFragment, visible: Boolean)
    }
}
