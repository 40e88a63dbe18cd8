// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): MessageListAdapter, the rows of a conversation's messages
// (UIMessage). A row shows the message's text and its read receipt (rc_read_receipt), which stays hidden: without the chat
// service no one reads a message. It keeps the conversation's item handler for its rows.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevik.base.R;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.UIMessage;
import io.rong.message.TextMessage;

public class MessageListAdapter extends BaseAdapter {
    /** The conversation's handling of its rows' events; the stand-in's rows raise none (no message is resent or read without the service). */
    public interface OnItemHandlerListener { }

    private final Context context;
    private final List<UIMessage> messages = new ArrayList<>();
    private OnItemHandlerListener itemHandlerListener;

    public MessageListAdapter(Context context) { this.context = context; }

    public void setOnItemHandlerListener(OnItemHandlerListener listener) { itemHandlerListener = listener; }

    protected OnItemHandlerListener getItemHandlerListener() { return itemHandlerListener; }

    /** Shows these messages in place of the ones shown. */
    public void setMessages(List<UIMessage> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() { return messages.size(); }

    @Override
    public UIMessage getItem(int position) { return messages.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setId(android.R.id.text1);
        row.addView(text);
        TextView readReceipt = new TextView(context);
        readReceipt.setId(R.id.rc_read_receipt);
        readReceipt.setVisibility(View.GONE);
        row.addView(readReceipt);
        return row;
    }

    /**
     * Only TextMessage content is drawn, and any other content leaves the row blank. IMKit draws
     * each type through its registered MessageProvider.
     */
    protected void bindView(View view, int position, UIMessage data) {
        ((TextView) view.findViewById(android.R.id.text1))
                .setText(data.getContent() instanceof TextMessage ? ((TextMessage) data.getContent()).getContent() : "");
    }
}
