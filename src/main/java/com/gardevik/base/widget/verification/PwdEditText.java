package com.gardevik.base.widget.verification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text whose input connection lets a backspace listener intercept deletes.
 */
public class PwdEditText extends AppCompatEditText {


    public BackSpaceInputConnection connection;

    public PwdEditText(Context context) {
        super(context);
        initConnection();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConnection();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConnection();
    }

    public final void initConnection() {
        // One wrapper lasts for the view's whole lifetime, with its target filled in later. A
        // listener set on it survives every new input connection.
        connection = new BackSpaceInputConnection(null, true);
    }

    /**
     * 设置返回监听器
     * @param listener 删除返回监听器
     */
    public void setBackSpaceListener(BackSpaceInputConnection.OnBackSpaceListener listener) {
        connection.setOnBackSpaceListener(listener);
    }

    /**
     * 监听删除事件
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the freshly created connection each time a keyboard connects, so a listener set
        // earlier still applies.
        connection.setTarget(super.onCreateInputConnection(outAttrs));
        return connection;
    }
}
