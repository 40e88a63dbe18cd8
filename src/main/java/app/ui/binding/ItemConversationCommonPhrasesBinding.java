package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLTextView;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose root view is itself the phrase text, so it has no child lookups.
 */
public final class ItemConversationCommonPhrasesBinding implements ViewBinding {
    @NonNull
    public final BLTextView rootView;

    @NonNull
    public final BLTextView phraseText;

    /**
     * Both fields point at the same view when built by bind.
     */
    public ItemConversationCommonPhrasesBinding(@NonNull BLTextView rootView,
            @NonNull BLTextView phraseText) {
        this.rootView = rootView;
        this.phraseText = phraseText;
    }

    @Override
    @NonNull
    public BLTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConversationCommonPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConversationCommonPhrasesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds to parent only on request, which avoids adding the view
        // twice.
        View root = inflater.inflate(R.layout.item_conversation_common_phrases, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConversationCommonPhrasesBinding bind(@NonNull View rootView) {
        // The explicit check gives a clear "rootView" message in place of a failing cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the phrase view, so both references are the same object and no missing-id
        // path exists.
        BLTextView tvPhrase = (BLTextView) rootView;

        return new ItemConversationCommonPhrasesBinding((BLTextView) rootView, tvPhrase);
    }
}
