package com.elvalio.baseui.dialog.base;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 维护进程内对话框队列
 */
public class DialogQueue {
    public final List<QueueItem> queue = new ArrayList<>();
    public FragmentManager fragmentManager;
    public int counter;

    public DialogQueue(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static int compareItems(QueueItem o1, QueueItem o2) {
        // Negated so higher priority sorts first; equal priority falls back to enqueue order.
        int pri = -Integer.compare(o1.getPriority(), o2.getPriority());
        if (pri == 0) {
            pri = Integer.compare(o1.getOrder(), o2.getOrder());
        }
        return pri;
    }

    /**
     * 排序并且显示
     */
    public void sortAndShow() {
        if (queue.isEmpty()) {
            return;
        }
        Collections.sort(queue, (o1, o2) -> {
            return compareItems(o1, o2);
        });
        // Shows only the head; the rest follow one by one on dismiss.
        showNext();
    }

    public final void showNext() {
        if (queue.size() <= 0) {
            return;
        }
        QueueItem item = queue.get(0);
        // Removed before showing so a dismiss callback during show cannot show the same item
        // twice.
        queue.remove(0);
        // 确定类型，设置监听
        Object dlgObj = item.getContent();
        if (dlgObj instanceof BltBaseDialog) {
            BltBaseDialog dialog = (BltBaseDialog) dlgObj;
            // Replaces any dismiss listener the caller set on this dialog.
            dialog.setDismissListener(this::onBltDialogDismissed);
            dialog.showDialog(fragmentManager);
        } else if (dlgObj instanceof DialogFragment) {
            DialogFragment dialog = (DialogFragment) dlgObj;
            try {
                // Plain DialogFragments get no dismiss hook, so the queue stops here until
                // resumeQueue is called.
                dialog.show(fragmentManager, "dialog");
            } catch (Throwable ignore) {

            }
        } else if (dlgObj instanceof Dialog) {
            Dialog dialog = (Dialog) dlgObj;
            // Replaces any existing OnDismissListener on the dialog.
            dialog.setOnDismissListener(this::onDialogDismissed);
            dialog.show();
        }
    }

    private void onBltDialogDismissed(BltBaseDialog dialog) {
        showNext();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        showNext();
    }

    /**
     * 加入队列，根据优先级弹出
     */
    public void enqueueDialog(Dialog dialog, int priority) {
        // counter records insertion order for ties; items added later are not sorted until
        // sortAndShow runs again.
        QueueItem item = new QueueItem(dialog, priority, counter++);
        queue.add(item);
    }

    public void enqueueFragment(DialogFragment fragment, int priority) {
        QueueItem item = new QueueItem(fragment, priority, counter++);
        queue.add(item);
    }

    public void enqueueBltDialog(BltBaseDialog dialog, int priority) {
        QueueItem item = new QueueItem(dialog, priority, counter++);
        queue.add(item);
    }

    /**
     * 显示队列中的下一个对话框
     */
    public void resumeQueue() {
        showNext();
    }

    /**
     * 队列中的一项
     */
    public static final class QueueItem {
        public Object content;
        public int priority;
        // 里面需要带上序号防止同优先级时，混乱
        public int order;

        public QueueItem(Object content, int priority, int order) {
            this.content = content;
            this.priority = priority;
            this.order = order;
        }

        public Object getContent() {
            return content;
        }

        public int getOrder() {
            return order;
        }

        public int getPriority() {
            return priority;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

    }

}
