/*
 * Renders a TripChangeMessage in the conversation list and supplies its one-line summary. newView
 * inflates the item and keeps its text view in the view's tag, and bindView picks the bubble by
 * message direction and shows the content.
 */
package com.gardevik.base.im.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardevik.base.R;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Shows a trip-change message as a text bubble in the conversation; its dialog is ChatManager's.
 */
@ProviderTag(messageContent = TripChangeMessage.class)
public class TripChangeMessageItemProvider extends IContainerItemProvider.MessageProvider<TripChangeMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trip_change_message, group, false);
        // The text view is kept as the tag so that bindView can cast it back without searching the
        // view tree on every bind.
        view.setTag(view.findViewById(R.id.tv_content));
        return view;
    }

    @Override
    public void bindView(View view, int position, TripChangeMessage content, UIMessage message) {
        TextView contentView = (TextView) view.getTag();
        // Sent messages get the right-hand bubble and received ones the left.
        contentView.setBackgroundResource(message.getMessageDirection() == Message.MessageDirection.SEND
                ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
        contentView.setText(content.getContent());
    }

    @Override
    public Spannable getContentSummary(TripChangeMessage data) {
        // The one-argument summary always returns null, and the context version below builds the
        // text.
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, TripChangeMessage data) {
        // A message without content gives no summary. One marked destruct shows the
        // rc_message_content_burn string in place of its content.
        if (data == null || data.getContent() == null) {
            return null;
        }
        if (data.isDestruct()) {
            return new SpannableString(context.getString(R.string.rc_message_content_burn));
        }
        return new SpannableString(AndroidEmoji.ensure(data.getContent()));
    }

    /**
     * Taps on the item do nothing.
     */
    @Override
    public void onItemClick(View view, int position, TripChangeMessage content, UIMessage message) {
    }
}
