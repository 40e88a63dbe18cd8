package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevik.tourists.R;
import com.gardevik.tourists.view.InvisibleLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of rc_ext_extension_bar; eleven child views are required, and bind() throws on the first
 * one absent rather than leaving a field null.
 */
public final class RcExtExtensionBarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView extCommonPhrases;

    @NonNull
    public final LinearLayout extMainBar;

    @NonNull
    public final FrameLayout rcContainerLayout;

    @NonNull
    public final View rcDivider;

    @NonNull
    public final LinearLayout rcPluginLayout;

    @NonNull
    public final ImageView rcPluginToggle;

    @NonNull
    public final View rcSwitchDivider;

    @NonNull
    public final InvisibleLinearLayout rcSwitchLayout;

    @NonNull
    public final ImageView rcSwitchToMenu;

    @NonNull
    public final ImageView rcVoiceToggle;

    @NonNull
    public final RecyclerView rvCommonPhrases;

    public RcExtExtensionBarBinding(@NonNull RelativeLayout root,
                                    @NonNull TextView extCommonPhrases,
                                    @NonNull LinearLayout extMainBar,
                                    @NonNull FrameLayout rcContainerLayout,
                                    @NonNull View rcDivider,
                                    @NonNull LinearLayout rcPluginLayout,
                                    @NonNull ImageView rcPluginToggle,
                                    @NonNull View rcSwitchDivider,
                                    @NonNull InvisibleLinearLayout rcSwitchLayout,
                                    @NonNull ImageView rcSwitchToMenu,
                                    @NonNull ImageView rcVoiceToggle,
                                    @NonNull RecyclerView rvCommonPhrases) {
        this.root = root;
        this.extCommonPhrases = extCommonPhrases;
        this.extMainBar = extMainBar;
        this.rcContainerLayout = rcContainerLayout;
        this.rcDivider = rcDivider;
        this.rcPluginLayout = rcPluginLayout;
        this.rcPluginToggle = rcPluginToggle;
        this.rcSwitchDivider = rcSwitchDivider;
        this.rcSwitchLayout = rcSwitchLayout;
        this.rcSwitchToMenu = rcSwitchToMenu;
        this.rcVoiceToggle = rcVoiceToggle;
        this.rvCommonPhrases = rvCommonPhrases;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RcExtExtensionBarBinding bind(@NonNull View view) {
        int id;
        // id is reassigned before every lookup, so a break leaves it pointing at the first missing
        // view; the checks follow the constructor's argument order.
        missingId:
        {
            // ID names here mix snake_case and camelCase (ext_common_phrases versus
            // rvCommonPhrases); each must match the layout exactly as written.
            id = R.id.ext_common_phrases;
            TextView extCommonPhrases = (TextView) ViewBindings.findChildViewById(view, id);
            if (extCommonPhrases == null) {
                break missingId;
            }

            id = R.id.ext_main_bar;
            LinearLayout extMainBar = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (extMainBar == null) {
                break missingId;
            }

            id = R.id.rc_container_layout;
            FrameLayout rcContainerLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (rcContainerLayout == null) {
                break missingId;
            }

            id = R.id.rc_divider;
            // The divider views are kept as plain View with no cast, so the layout may use any
            // view type for them.
            View rcDivider = ViewBindings.findChildViewById(view, id);
            if (rcDivider == null) {
                break missingId;
            }

            id = R.id.rc_plugin_layout;
            LinearLayout rcPluginLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rcPluginLayout == null) {
                break missingId;
            }

            id = R.id.rc_plugin_toggle;
            ImageView rcPluginToggle = (ImageView) ViewBindings.findChildViewById(view, id);
            if (rcPluginToggle == null) {
                break missingId;
            }

            id = R.id.rc_switch_divider;
            View rcSwitchDivider = ViewBindings.findChildViewById(view, id);
            if (rcSwitchDivider == null) {
                break missingId;
            }

            id = R.id.rc_switch_layout;
            // The cast requires the rc_switch_layout element to be an InvisibleLinearLayout, not a
            // plain LinearLayout.
            InvisibleLinearLayout rcSwitchLayout = (InvisibleLinearLayout) ViewBindings.findChildViewById(view, id);
            if (rcSwitchLayout == null) {
                break missingId;
            }

            id = R.id.rc_switch_to_menu;
            ImageView rcSwitchToMenu = (ImageView) ViewBindings.findChildViewById(view, id);
            if (rcSwitchToMenu == null) {
                break missingId;
            }

            id = R.id.rc_voice_toggle;
            ImageView rcVoiceToggle = (ImageView) ViewBindings.findChildViewById(view, id);
            if (rcVoiceToggle == null) {
                break missingId;
            }

            id = R.id.rvCommonPhrases;
            RecyclerView rvCommonPhrases = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvCommonPhrases == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; the argument order must match the constructor,
            // since several parameters share a type and a swap would still compile.
            return new RcExtExtensionBarBinding((RelativeLayout) view, extCommonPhrases,
                    extMainBar, rcContainerLayout, rcDivider, rcPluginLayout, rcPluginToggle,
                    rcSwitchDivider, rcSwitchLayout, rcSwitchToMenu, rcVoiceToggle, rvCommonPhrases
            );
        }
        // Reached only on a break, to report the missing view by resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RcExtExtensionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RcExtExtensionBarBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the view passed to bind() is the RelativeLayout root itself.
        View root = inflater.inflate(R.layout.rc_ext_extension_bar, parent, false);
        if (attachToParent) {
            // Throws NullPointerException for a null parent when attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }
}
