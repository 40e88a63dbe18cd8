// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): ConversationFragment, one conversation's messages above its
// RongExtension. The conversation is the one of the activity's rong:// uri (.../conversation/<type>?targetId=...); it lists
// the text of the messages sent in it on this device (RongIM sends nothing out), and its send button sends a TextMessage.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.gardevik.base.R;

import java.util.Locale;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private ArrayAdapter<String> messages;
    private final Runnable showMessages = this::showMessages;

    public Conversation.ConversationType getConversationType() { return conversationType; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = requireActivity().getIntent().getData();
        if (uri != null && uri.getLastPathSegment() != null) {
            conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.ROOT));
            targetId = uri.getQueryParameter("targetId");
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(requireContext());
        messages = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(messages);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        RongExtension extension = new RongExtension(requireContext());
        extension.setId(R.id.rc_extension);
        extension.setExtensionClickListener((v, text) -> RongIM.getInstance()
                .sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null));
        root.addView(extension);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIM.getInstance().addLocalMessageObserver(showMessages);
        showMessages();
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeLocalMessageObserver(showMessages);
        super.onDestroyView();
    }

    private void showMessages() {
        messages.clear();
        for (Message message : RongIM.getInstance().getLocalMessages(conversationType, targetId)) {
            if (message.getContent() instanceof TextMessage) messages.add(((TextMessage) message.getContent()).getContent());
        }
    }
}
