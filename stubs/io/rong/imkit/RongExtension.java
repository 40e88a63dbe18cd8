// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): RongExtension, the input bar under a conversation that holds the plugins.
// Like the kit, it shows the app's rc_ext_extension_bar layout and puts the InputBar into its rc_container_layout.
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gardevik.base.R;

public class RongExtension extends LinearLayout {
    /** Hears the send button with the text typed (the kit's IExtensionClickListener, its send member only). */
    public interface IExtensionClickListener {
        void onSendToggleClick(View v, String text);
    }

    private final InputBar inputBar;
    private IExtensionClickListener extensionClickListener;

    public RongExtension(Context context) { this(context, null); }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.rc_ext_extension_bar, this, true);
        inputBar = new InputBar(context);
        ((ViewGroup) findViewById(R.id.rc_container_layout)).addView(inputBar);
        inputBar.sendButton.setOnClickListener(v -> {
            String text = inputBar.editText.getText().toString();
            if (text.trim().isEmpty() || extensionClickListener == null) return;
            extensionClickListener.onSendToggleClick(v, text);
            inputBar.editText.setText("");
        });
    }

    public void setExtensionClickListener(IExtensionClickListener listener) { extensionClickListener = listener; }

    /** STYLE_CONTAINER leaves the text input alone: the voice switch, the menu switch and the plugin toggle go. */
    public void setInputBarStyle(InputBar.Style style) {
        int visibility = style == InputBar.Style.STYLE_CONTAINER ? GONE : VISIBLE;
        for (int id : new int[] {R.id.rc_voice_toggle, R.id.rc_switch_layout, R.id.rc_switch_to_menu, R.id.rc_plugin_toggle}) {
            findViewById(id).setVisibility(visibility);
        }
    }
}
