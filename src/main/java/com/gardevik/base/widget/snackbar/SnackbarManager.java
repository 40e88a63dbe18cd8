package com.gardevik.base.widget.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.lang.ref.WeakReference;

/**
 * At most one bar waits behind the one on screen, and a newer show request replaces it. All queue
 * state changes happen under lock.
 */
public class SnackbarManager {

    /**
     * 超时消息
     */
    public static final int MSG_TIMEOUT = 0;

    public static final int SHORT_DURATION_MS = 1500;
    public static final int LONG_DURATION_MS = 2750;

    public static SnackbarManager instance;

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public final Object lock;
    public final Handler handler;

    public SnackbarRecord current;
    public SnackbarRecord next;

    public SnackbarManager() {
        lock = new Object();
        // Timeouts fire on the main thread, whatever thread scheduled them. Each record is its own
        // message object, so removeCallbacksAndMessages(record) drops only that record's timeout.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case MSG_TIMEOUT:
                        handleTimeout((SnackbarRecord) message.obj);
                        return true;
                }
                return false;
            }
        });
    }

    // Callback
    public interface Callback {
        void show();

        void onDismissed(int event);
    }

    /**
     * 显示
     * 但如果该callback已经在显示，则只会更新时长并重新开始计时
     *
     * @param duration 停留时间：
     *                 -2 无限显示/直到dismiss
     *                 -1 短停留：1.5s # SnackbarManager.SHORT_DURATION_MS
     *                 0 长停留：2.75s # SnackbarManager.LONG_DURATION_MS
     *                 >0 自定义停留毫秒数
     */
    public void show2(int duration, Callback callback) {
        // If the current bar's callback is still alive, it is asked to dismiss with event 4, and
        // next waits for onDismissed. If that callback was collected, cancel returns false, so
        // current is cleared and next is shown at once.
        synchronized (lock) {
            // 1.
            if (isCurrentLocked(callback)) {
                // Means that the callback is already in the queue. We'll just update the duration
                current.duration = duration;
                // If this is the TSnackbar currently being shown, call re-schedule it's timeout
                handler.removeCallbacksAndMessages(current);
                // Restarts the countdown with the new duration. An indefinite duration leaves no
                // timeout pending.
                scheduleTimeoutLocked(current);
                return;
            }

            // 2.
            if (isNextLocked(callback)) {
                // Showing an already queued bar again keeps its place and only takes the new
                // duration.
                next.duration = duration;
            } else {
                // Else, we need to create a new record and queue it
                next = new SnackbarRecord(duration, callback);
            }

            // 3.
            if (current != null && cancelSnackbarLocked(current,
                    4 // dismiss event - show new one
            )) {
                // If we currently have a TSnackbar, try and cancel it and wait in the next queue
                return;
            }
            // 4.
            // Clear out the current record
            current = null;
            // Finally, show the next record
            showNextSnackbarLocked();
        }
    }

    /**
     * 取消计时
     */
    public void cancelTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrentLocked(callback)) {
                handler.removeCallbacksAndMessages(current);
            }
        }
    }

    /**
     * 计时重新开始
     */
    public void restoreTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrentLocked(callback)) {
                scheduleTimeoutLocked(current);
            }
        }
    }

    /**
     * 计时重新开始
     */
    public void pauseTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrentLocked(callback)) {
                scheduleTimeoutLocked(current);
            }
        }
    }


    /**
     * Should be called when a Snackbar is no longer displayed. This is after any exit animation
     * has finished.
     */
    public void onDismissed(Callback callback) {
        synchronized (lock) {
            // This does nothing unless callback belongs to the current bar. A queued next record
            // is left in place otherwise.
            if (isCurrentLocked(callback)) {
                // If the callback is from a Snackbar currently show, remove it and show a new one
                current = null;
                if (next != null) {
                    showNextSnackbarLocked();
                }
            }
        }
    }

    public void dismiss(Callback callback, int event) {
        synchronized (lock) {
            if (isCurrentLocked(callback)) {
                cancelSnackbarLocked(current, event);
            } else if (isNextLocked(callback)) {
                cancelSnackbarLocked(next, event);
            }
        }
    }

    /**
     * 未被removeCallback都会走进来
     */
    public final void handleTimeout(SnackbarRecord record) {
        synchronized (lock) {
            // Timeouts for records that are no longer current or next are ignored.
            if (current == record || next == record) {
                cancelSnackbarLocked(record /*current or next*/,
                        BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT);
            }
        }
    }

    /**
     * When the callback has been garbage collected, this returns false and leaves current and next
     * untouched; the caller decides what to clear.
     */
    public final boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        // 1. 取出callback
        final Callback callback = (Callback) record.callbackRef.get();
        if (callback != null) {
            // 2. 删除record的消息
            handler.removeCallbacksAndMessages(record);
            callback.onDismissed(event);
            return true;
        }
        return false;
    }

    /**
     * 执行cancel以及开启一个新的计时
     */
    public final void scheduleTimeoutLocked(SnackbarRecord r) {
        // The duration maps as follows: -2 sets no timeout, positive values are milliseconds, -1
        // gives 1500 ms, and 0 or any other negative value gives 2750 ms. For example, 3000 gives
        // 3000 ms and -5 gives 2750 ms.
        if (r.duration == BaseTransientBottomBar.LENGTH_INDEFINITE) {
            // If we're set to indefinite, we don't want to set a timeout
            return;
        }

        int durationMs = LONG_DURATION_MS;
        if (r.duration > 0) {
            durationMs = r.duration;
        } else if (r.duration == BaseTransientBottomBar.LENGTH_SHORT) {
            durationMs = SHORT_DURATION_MS;
        }

        // Clearing any earlier timeout first means a record never has two pending.
        handler.removeCallbacksAndMessages(r);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, r), durationMs);
    }

    /**
     * next is cleared before showing. If its callback was collected, nothing is shown and both
     * slots end up empty.
     */
    public final void showNextSnackbarLocked() {
        if (next != null) {
            current = next;
            next = null;

            final Callback callback = (Callback) current.callbackRef.get();
            if (callback != null) {
                callback.show();
            } else {
                // Callback is null, cancel that record
                current = null;
            }
        }
    }

    public final boolean isCurrentLocked(Callback callback) {
        return current != null && current.isFor(callback);
    }

    public boolean isCurrent(Callback callback) {
        synchronized (lock) {
            return isCurrentLocked(callback);
        }
    }

    public final boolean isNextLocked(Callback callback) {
        return next != null && next.isFor(callback);
    }

    public boolean isCurrentOrNext(Callback callback) {
        synchronized (lock) {
            return isCurrentLocked(callback) || isNextLocked(callback);
        }
    }

    /**
     * The callback is held weakly, so a queued record does not keep its bar alive. isFor is false
     * when given null or once the callback has been collected.
     */
    public static class SnackbarRecord {

        public final WeakReference<Callback> callbackRef;

        // -2 永久性/直到dismiss
        // -1 短停留：1.5s # SnackbarManager.SHORT_DURATION_MS
        // 0 长停留：2.75s # SnackbarManager.LONG_DURATION_MS
        // other(ms)
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.callbackRef = new WeakReference<>(callback);
            this.duration = duration;
        }

        public boolean isFor(Callback callback) {
            return callback != null && this.callbackRef.get() == callback;
        }
    }
}
