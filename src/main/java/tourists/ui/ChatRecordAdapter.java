package tourists.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.tourists.R;
import com.gardevik.tourists.entity.ClueChatRecordEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.navigation.Router;
import app.util.DateUtils;
import app.util2.ImageLoader;
import app.util2.UserPrefs;

/**
 * 聊天记录
 */
public class ChatRecordAdapter extends RecyclerView.Adapter<ChatRecordAdapter.ChatViewHolder> {
    /**
     * View types from getItemViewType. onCreateViewHolder inflates the sent layout for
     * VIEW_TYPE_SELF and the received layout for any other value.
     */
    public int VIEW_TYPE_SELF = 1;
    public int VIEW_TYPE_OTHER = 2;

    public Context context;
    /**
     * List order is adapter position order. prependMessages inserts at the head and addMessage
     * appends at the tail.
     */
    public List<ClueChatRecordEntity.ChatInfo> messages = new LinkedList<>();
    public LayoutInflater inflater;
    public String userId; //当前用户
    public String userToken; //当前用户头像

    public ChatRecordAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Read once, at construction. Later changes in UserPrefs do not reach this adapter.
        userId = UserPrefs.getUserId(context);
        userToken = UserPrefs.getHeadUrl(context);
    }

    /**
     * A null message is ignored. Every accepted change rebinds all rows through
     * notifyDataSetChanged.
     */
    public void addMessage(ClueChatRecordEntity.ChatInfo message) {
        if (message != null){
            messages.add(message);
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts the batch ahead of existing rows and keeps the batch's own order. For example, [C,
     * D] prepended to [E] gives [C, D, E]. A null or empty list changes nothing.
     */
    public void prependMessages(List<ClueChatRecordEntity.ChatInfo> messages) {
        if (messages != null && messages.size() > 0) {
            this.messages.addAll(0, messages);
            notifyDataSetChanged();
        }
    }

    /**
     * 文本
     */
    public static final String TYPE_TEXT = "text";

    /**
     * 录音
     */
    public static final String TYPE_VOICE = "voice";

    /**
     * 视频
     */
    public static final String TYPE_VIDEO = "video";

    /**
     * 图片
     */
    public static final String TYPE_IMAGE = "image";

    /**
     * 小程序
     */
    public static final String TYPE_WEAPP = "weapp";

    /**
     * An empty list reports false. Otherwise the view type of the last position decides.
     */
    public boolean isLastMessageSelf() {
        if (messages.size() <= 0) {
            return false;
        }
        return getItemViewType(messages.size() - 1) == VIEW_TYPE_SELF;
    }

    @Override
    public int getItemViewType(int position) {
        // Only a belong value equal to the literal string "userId" selects the sent layout. Null
        // or any other value gives VIEW_TYPE_OTHER.
        if ("userId".equals(messages.get(position).getBelong())) {
            return VIEW_TYPE_SELF;
        }

        return VIEW_TYPE_OTHER;
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        final ClueChatRecordEntity.ChatInfo message = messages.get(position);
        ChatViewHolder.getMessageText(holder).setText(message.getContent());
        ChatViewHolder.getTimeText(holder).setText(DateUtils.formatDateTime(message.getMsgTime()));

        // Every visibility is set on each bind because holders are recycled. Without this, a
        // holder last used for an image would keep its image view shown.
        ChatViewHolder.getImageView(holder).setVisibility(
                (TYPE_IMAGE.equals(message.getMsgType()) || TYPE_VIDEO.equals(message.getMsgType())) ? View.VISIBLE : View.GONE
        );
        ChatViewHolder.getPlayView(holder).setVisibility(TYPE_VIDEO.equals(message.getMsgType()) ? View.VISIBLE : View.GONE);
        ChatViewHolder.getVoiceText(holder).setVisibility(TYPE_VOICE.equals(message.getMsgType()) ? View.VISIBLE : View.GONE);

        ChatViewHolder.getMessageText(holder).setVisibility(
                (TYPE_TEXT.equals(message.getMsgType()) || TYPE_WEAPP.equals(message.getMsgType())) ? View.VISIBLE : View.GONE
        );

        // Switching on a null String throws NullPointerException, so a null type is handled
        // separately.
        if (message.getMsgType() != null) {
            switch (message.getMsgType()) {
                case TYPE_VIDEO:
                case TYPE_IMAGE:
                    // For video, the content URL itself is loaded into the image view, alongside
                    // the play icon made visible above.
                    ImageLoader.loadUrl(context, message.getContent(), ChatViewHolder.getImageView(holder));
                    break;
                case TYPE_TEXT:
                case TYPE_WEAPP:
                    ChatViewHolder.getMessageText(holder).setText(message.getContent());
                    break;
                // Voice binds nothing here. The voice text is only shown, and playback is handed
                // to contentClickListener.
                case TYPE_VOICE:
                    break;
            }

        } else {
            ChatViewHolder.getMessageText(holder).setText(message.getContent());
        }

        // Listeners are reattached on every bind, so the captured message matches the row this
        // holder now shows.
        ChatViewHolder.getImageView(holder).setOnClickListener(v -> openMedia(message, v));

        //点击语音播放
        ChatViewHolder.getVoiceText(holder).setOnClickListener(v -> onVoiceClick(message, v));
    }

    @SensorsDataInstrumented
    private void openMedia(ClueChatRecordEntity.ChatInfo message, View v) {

        // Any other type is opened as video. Only image and video rows show the image view, so
        // only those two can be clicked here.
        if (TYPE_IMAGE.equals(message.getMsgType())) {
            Bundle bundle = new Bundle();
            ArrayList<String> imageList = new ArrayList<>();
            imageList.add(message.getContent());
            // The preview gets a one-item list and starts at index 0.
            bundle.putStringArrayList("data", imageList);
            bundle.putInt("position", 0);
            Router.INSTANCE.openWithBundle(context, "/OARTopicModule/imagePreviewPage", bundle);
        } else {
            Bundle bundleExtra = new Bundle();
            bundleExtra.putString("videoUrl", message.getContent());
            Router.INSTANCE.openWithBundle(context, "/PlayerModule/commonWebPlayer", bundleExtra);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onVoiceClick(ClueChatRecordEntity.ChatInfo message, View v) {
        // With no listener set, a voice click is only tracked.
        if (contentClickListener != null) {
            contentClickListener.onContentClick(message.getContent());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @NonNull
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SELF) {
            return new ChatViewHolder(inflater.inflate(R.layout.item_chat_list, parent, false));
        } else {
            return new ChatViewHolder(inflater.inflate(R.layout.item_chat_receive_list, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Views are looked up once per inflated item. Both layouts must contain these ids, or
     * findViewById returns null and binding throws.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public ConstraintLayout contentLayout;
        public TextView messageText;
        public ImageView imageView;
        public ImageView playView;
        public TextView voiceText;
        public TextView timeText;

        public ChatViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            contentLayout = itemView.findViewById(R.id.cl_content);
            messageText = itemView.findViewById(R.id.tv_message);
            imageView = itemView.findViewById(R.id.iv_image);
            playView = itemView.findViewById(R.id.iv_play);
            voiceText = itemView.findViewById(R.id.tv_voice);
            timeText = itemView.findViewById(R.id.tv_time);
        }

        public static TextView getMessageText(ChatViewHolder holder) {
            return holder.messageText;
        }

        public static TextView getTimeText(ChatViewHolder holder) {
            return holder.timeText;
        }

        public static ImageView getImageView(ChatViewHolder holder) {
            return holder.imageView;
        }

        public static ImageView getPlayView(ChatViewHolder holder) {
            return holder.playView;
        }

        public static TextView getVoiceText(ChatViewHolder holder) {
            return holder.voiceText;
        }
    }


    /**
     * voice
     */
    public interface ContentClickListener {
        /**
         * 点击播放音频
         * @param voiceUrl  语音地址
         */
        void onContentClick(String voiceUrl);
    }

    /**
     * Optional. While null, voice clicks do nothing but tracking.
     */
    public ContentClickListener contentClickListener;

    public void setContentClickListener(ContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }
}
