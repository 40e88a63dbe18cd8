// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): ConversationFragment, one conversation's messages above its
// RongExtension. The conversation is the one of the activity's rong:// uri (.../conversation/<type>?targetId=...); its list
// (rc_list) shows, through the adapter in mListAdapter, the text messages sent in it on this device (RongIM sends nothing
// out), loaded once the view is set up and again on each one sent; its send button sends a TextMessage.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.gardevik.base.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageListAdapter mListAdapter;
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
        AutoRefreshListView list = new AutoRefreshListView(requireContext());
        list.setId(R.id.rc_list);
        mListAdapter = new MessageListAdapter(requireContext());
        mListAdapter.setOnItemHandlerListener(new MessageListAdapter.OnItemHandlerListener() { });
        list.setAdapter(mListAdapter);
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
        new Handler(Looper.getMainLooper()).post(showMessages);
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeLocalMessageObserver(showMessages);
        super.onDestroyView();
    }

    private void showMessages() {
        List<UIMessage> shown = new ArrayList<>();
        for (Message message : RongIM.getInstance().getLocalMessages(conversationType, targetId)) {
            // Only TextMessage content is listed. Other content, such as an ImageMessage, is left
            // out, whereas IMKit shows every type through its message providers.
            if (message.getContent() instanceof TextMessage) shown.add(new UIMessage(message));
        }
        mListAdapter.setMessages(shown);
    }
}
