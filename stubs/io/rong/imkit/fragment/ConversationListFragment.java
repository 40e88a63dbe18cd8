// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): ConversationListFragment, the list of conversations. Its
// conversation types are the query parameters of the activity's rong:// uri (.../conversationlist?private=false&group=false);
// it lists the conversations of those types that hold messages sent on this device (RongIM sends nothing out), each with its
// name and last text, the latest first, and opens the one tapped.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationListFragment extends Fragment {
    private final List<Message> shown = new ArrayList<>();
    private ArrayAdapter<String> rows;
    private final Runnable showConversations = this::showConversations;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        rows = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(rows);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Message message = shown.get(position);
            String title = RongIM.getInstance().getConversationTitle(message.getConversationType(), message.getTargetId());
            if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                RongIM.getInstance().startGroupChat(requireContext(), message.getTargetId(), title);
            } else {
                RongIM.getInstance().startPrivateChat(requireContext(), message.getTargetId(), title);
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIM.getInstance().addLocalMessageObserver(showConversations);
        showConversations();
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeLocalMessageObserver(showConversations);
        super.onDestroyView();
    }

    private void showConversations() {
        Uri uri = requireActivity().getIntent().getData();
        shown.clear();
        rows.clear();
        if (uri == null) return;
        for (Message message : RongIM.getInstance().getLocalConversations()) {
            // Only whether the parameter is present counts and its value is ignored. In IMKit,
            // true folds that type's conversations into one row and false lists them one by one.
            if (uri.getQueryParameter(message.getConversationType().getName()) == null) continue;
            String title = RongIM.getInstance().getConversationTitle(message.getConversationType(), message.getTargetId());
            String text = message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent() : "";
            shown.add(message);
            rows.add((title == null ? message.getTargetId() : title) + "\n" + text);
        }
    }
}
