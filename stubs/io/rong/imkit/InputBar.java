// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): InputBar, the text input and send button of a conversation.
package io.rong.imkit;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputBar extends LinearLayout {
    /** Which parts of the bar show: with STYLE_CONTAINER only the text input, without the voice switch and plugins. */
    public enum Style { STYLE_SWITCH_CONTAINER_EXTENSION, STYLE_CONTAINER }

    final EditText editText;
    final Button sendButton;

    InputBar(Context context) {
        super(context);
        editText = new EditText(context);
        sendButton = new Button(context);
        sendButton.setText("发送");
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(sendButton);
    }
}
