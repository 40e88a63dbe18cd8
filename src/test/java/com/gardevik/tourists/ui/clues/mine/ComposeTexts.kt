/*
 * Reads the texts that Compose shows in an activity and clicks them through the semantics tree,
 * without a Compose test rule. roots finds each Compose root view under the decor view. nodes
 * measures and lays out those roots and gathers their semantics nodes. of lists the unmerged
 * texts, and click finds a merged node that carries a click action. waitFor polls of while it
 * kicks the dispatcher and moves the clock, and it is meant to run after a screen changes and
 * before its texts are read.
 */
package com.gardevik.tourists.ui.clues.mine

import android.app.Activity
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.TestBackend
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Compose texts an activity shows and a click on one of them, through its semantics tree. */
object ComposeTexts {
    /**
     * Walks the view tree depth-first and does not search inside a Compose root, whose content is
     * reached through semantics instead.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(activity: Activity, merged: Boolean): List<SemanticsNode> =
        // Robolectric draws nothing, so the layout passes Compose runs while drawing are run here.
        roots(activity.window.decorView).flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(merged) }

    /**
     * A node without Text gives an empty list; a node with several text parts gives one plain
     * string for each part.
     */
    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun of(activity: Activity): List<String> = nodes(activity, false).flatMap { it.texts() }

    /**
     * Compose's main dispatcher is made once per JVM and remembers that it has posted its work; the
     * test runner drops the main looper's messages between tests, so after an earlier Compose test
     * its post may be gone. Running its dispatch callback here does that lost work.
     */
    private fun kickComposeDispatcher() {
        // The ContinuationInterceptor element of the Main context is the dispatcher object itself.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // dispatchCallback is private, so it is read by reflection, and the field name must match
        // the Compose library on the test classpath.
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        (callback as Runnable).run()
        (callback as Choreographer.FrameCallback).doFrame(System.nanoTime())
    }

    /** Waits for [text] to show, letting the clock run so Compose draws its frames. */
    fun waitFor(activity: Activity, text: String): Boolean = TestBackend.idleUntil {
        // Kicked on every poll, so work the dispatcher counts as already posted still runs when
        // the looper holds nothing for it.
        kickComposeDispatcher()
        // 50 ms per poll moves the clock past frame intervals, so Compose's frame callbacks fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        text in of(activity)
    }

    fun click(activity: Activity, text: String) {
        // first throws if no node both shows the text and has a click action; texts that only
        // label a node that cannot be clicked are skipped.
        val node = nodes(activity, true).first { text in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Calls the action directly, with no touch events, and ignores its Boolean result.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
