package app.visibility

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.RequiresApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * This suspends until the collecting coroutine is cancelled and passes each rect to
 * ActivityRectUpdater on the collector's context.
 */
@RequiresApi(26)
@ExperimentalCoroutinesApi
suspend fun Activity.observeVisibleRect(view: View) {
    // Emits the view's global visible rect whenever it scrolls, is laid out or gets attached
    callbackFlow<Rect> {

        // Scrolling moves the view on screen without changing its layout bounds, so it needs its
        // own listener.
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            emitRect(view)
        }

        val layoutListener = View.OnLayoutChangeListener { v,
                                                           left,
                                                           top,
                                                           right,
                                                           bottom,
                                                           oldLeft,
                                                           oldTop,
                                                           oldRight,
                                                           oldBottom ->
            notifyIfRectChanged(
                view = v,
                left = left,
                top = top,
                right = right,
                bottom = bottom,
                oldLeft = oldLeft,
                oldTop = oldTop,
                oldRight = oldRight,
                oldBottom = oldBottom
            )
        }
        // Scroll and layout listeners live only while the view is attached. They are added on each
        // attach and removed on each detach, so a reattached view sends a fresh rect without
        // stacking duplicate listeners.
        val attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                trySend(view.computeVisibleRect())
                view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
                view.addOnLayoutChangeListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // The ViewTreeObserver is taken from the detaching view while it still belongs to
                // the window's tree.
                v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                v.removeOnLayoutChangeListener(layoutListener)
            }
        }

        // When the view is already attached, onViewAttachedToWindow will not fire for this
        // attachment, so the current rect is sent and the listeners are registered here instead.
        if (AttachStateChecker.isAttachedToWindow(view)) {
            trySend(view.computeVisibleRect())
            view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            view.addOnLayoutChangeListener(layoutListener)
        }

        view.addOnAttachStateChangeListener(attachListener)

        // The flow can be cancelled while the view is attached, so all three listeners are removed
        // here as well as on detach.
        awaitClose {
            view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            view.removeOnLayoutChangeListener(layoutListener)
            view.removeOnAttachStateChangeListener(attachListener)
        }
    }.collect { visibleRect ->
        ActivityRectUpdater.update(this, visibleRect)
    }
}

private fun ProducerScope<Rect>.notifyIfRectChanged(
    view: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int,
) {
    // A layout pass that leaves the bounds unchanged sends nothing. A move from (0,0,100,50) to
    // (0,10,100,60) differs in top and bottom and sends a new rect.
    if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
        trySend(view.computeVisibleRect())
    }
}

private fun ProducerScope<Rect>.emitRect(view: View) {
    trySend(view.computeVisibleRect())
}

/**
 * A new Rect is created for each call, so a rect already sent is never changed by a later one.
 */
private fun View.computeVisibleRect(): Rect {
    return Rect().apply {
        getGlobalVisibleRect(this)
    }
}
