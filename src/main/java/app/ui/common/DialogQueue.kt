package app.ui.common

import androidx.fragment.app.FragmentManager
import com.gardevik.base.component.BaseDialogFragment
import java.util.PriorityQueue

/**
 * @Description: DialogFragment队列，主要用于处理多个弹窗同时需要展示时的情况
 */
class DialogQueue(val fragmentManager: FragmentManager)  {

    companion object {
        const val PRIORITY_URGENT = 0
        const val PRIORITY_HIGH = 1
        const val PRIORITY_NORMAL = 2
        const val PRIORITY_LOW = 3
    }

    /**
     * 队列
     */
    private val queue = PriorityQueue<DialogEntry>(object: Comparator<DialogEntry> {
        // Lower priority values come first, so PRIORITY_URGENT (0) beats PRIORITY_LOW (3); equal
        // priorities fall back to order, keeping insertion order.
        override fun compare(o1: DialogEntry?, o2: DialogEntry?): Int {
            val priorityResult = o1!!.priority.compareTo(o2!!.priority)
            return if (priorityResult == 0) {
                o1.order.compareTo(o2.order)
            } else {
                priorityResult
            }
        }

    })

    /**
     * Incremented on every add so that dialogs of the same priority show first in, first out.
     */
    private var sequence = 0

    /**
     * Only one dialog is shown at a time; the dismiss listener clears this before showing the next
     * one.
     */
    private var isShowing = false

    /**
     * 取出待展示的dialog
     */
    fun pollNext() : DialogEntry? {
        return if (queue.isEmpty()) null else queue.poll()
    }

    /**
     * 按照普通优先级入队列
     * @param dialog 需要展示的dialog
     */
    @Suppress("unused")
    fun enqueue(dialog: BaseDialogFragment) {
        enqueueWithPriority(dialog, PRIORITY_NORMAL)
    }

    /**
     * 按照给定优先级入队列
     * @param dialog 需要展示的dialog
     */
    @Suppress("unused")
    fun enqueueWithPriority(dialog: BaseDialogFragment, priority: Int) {
        addToQueue(dialog, null, priority)
    }

    /**
     * Every dialog gets a dismiss listener that frees the slot and shows the next entry, so the
     * queue keeps moving after each dismissal.
     */
    fun addToQueue(dialog: BaseDialogFragment, tag: String?, priority: Int) {
        queue.add(DialogEntry(dialog, tag, priority, sequence++))
        dialog.addOnDismissListener(object : DialogDismissListener {
            override fun onDismiss(dialog: BaseDialogFragment) {
                isShowing = false
                showNextDialog()
            }
        })
    }

    /**
     * 按照普通优先级直接展现
     * @param dialog 需要展示的dialog
     */
    @Suppress("unused")
    fun show(dialog: BaseDialogFragment) {
        showWithPriority(dialog, PRIORITY_NORMAL)
    }

    /**
     * 按照给定优先级直接展现
     * @param dialog 需要展示的dialog
     */
    @Suppress("unused")
    fun showWithPriority(dialog: BaseDialogFragment, priority: Int) {
        showWithTag(dialog, null, priority)
    }

    /**
     * Adds the dialog and then tries to show it; if another dialog is already showing, it waits in
     * the queue by priority.
     */
    fun showWithTag(dialog: BaseDialogFragment, tag: String?, priority: Int) {
        addToQueue(dialog, tag, priority)
        showNextDialog()
    }

    /**
     * 展现下一个dialog
     */
    fun showNextDialog() {
        if (isShowing) {
            return
        }
        val entry = pollNext()
        entry?.let {
            // With no tag given, the dialog's simple class name is used as the fragment tag.
            val realTag = entry.tag ?: entry.dialog.javaClass.simpleName
            try {
                it.dialog.show(fragmentManager, realTag)
                isShowing = true
            } catch (e: Exception) {
                e.printStackTrace()
                isShowing = false
            }
        }

    }
}
