package com.gardevik.base.widget.verification;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Wraps the real input connection so a listener sees each backspace first. A listener that returns
 * true consumes the delete.
 */
public class BackSpaceInputConnection extends InputConnectionWrapper {

    public interface OnBackSpaceListener {
        boolean onBackSpace();
    }

    public OnBackSpaceListener listener;

    public BackSpaceInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setOnBackSpaceListener(OnBackSpaceListener listener) {
        this.listener = listener;
    }

    /**
     * 删除前先交给监听器处理，监听器已处理则不再删除
     */
    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Covers keyboards that delete through this call instead of sending a DEL key event.
        if (listener != null && listener.onBackSpace()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    /**
     * 退格键按下时先交给监听器处理
     */
    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only DEL key-down is offered to the listener. Key-up and all other keys go straight to
        // the target.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            //监听删除事件
            if (listener != null && listener.onBackSpace()) {
                return true;
            }
        }
        return super.sendKeyEvent(event);
    }

}
