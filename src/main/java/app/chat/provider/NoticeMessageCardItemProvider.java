package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.base.R;
import com.gardevik.base.im.custom.NoticeMessageCardMessage;

import app.navigation.SchemeRouter;
import app.view.binding.NoticeCardBinding;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Centered system-style card with no portrait; its summary is shown without the sender name.
 */
@ProviderTag(
        messageContent = NoticeMessageCardMessage.class,
        centerInHorizontal = true,
        showPortrait = false,
        showSummaryWithName = false
)
public class NoticeMessageCardItemProvider extends IContainerItemProvider.MessageProvider<NoticeMessageCardMessage>{

    public static final String TAG = "NoticeMessageCardMessageItemProvider";
    public static final int UNSET_TYPE = -1;

    @Override
    public Spannable getContentSummary(NoticeMessageCardMessage data) {
        // Returns null; the summary comes from the Context overload.
        return null;
    }

    @Override
    public void bindView(View view, int i, NoticeMessageCardMessage model, UIMessage uiMessage) {
        NoticeCardViewHolder viewHolder = (NoticeCardViewHolder) view.getTag();
        NoticeCardBinding binding = viewHolder.binding;
        // The button title fills both tvButtonText and btnAction.
        binding.tvButtonText.setText(model.getButtonTitle());
        binding.tvContent.setText(model.getCardContent());
        binding.btnAction.setText(model.getButtonTitle());
        // Rebound per message, since reused rows would otherwise open a previous message's scheme.
        binding.btnAction.setOnClickListener(clickedView -> {
            onCardButtonClick(view, model, clickedView);
        });
    }

    @Override
    public Spannable getContentSummary(Context context, NoticeMessageCardMessage msg) {
        if (msg == null){
            return null;
        }
        // Destruct messages show only the burn text.
        if (msg.isDestruct()) {
            return new SpannableString(
                    context.getString(R.string.rc_message_content_burn)
            );
        }
        String cardTitle = msg.getCardTitle();
        // A null card title gives no summary; a longer one is cut to its first 100 chars.
        if (cardTitle != null){
            if (cardTitle.length() > 100){
                cardTitle = cardTitle.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(cardTitle));
        }
        return null;
    }

    @Override
    public void onItemClick(View view, int i, NoticeMessageCardMessage data, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with the parent but not attached, so the parent's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_message_card_message, viewGroup, false);
        view.setTag(new NoticeCardViewHolder(view));
        return view;
    }

    /**
     * Opens the message's URL scheme with the row's context, then records the click for analytics.
     */
    @SensorsDataInstrumented
    public static void onCardButtonClick(View view, NoticeMessageCardMessage model, View clickedView){
        SchemeRouter.getInstance().openUrl(view.getContext(), model.getUrlScheme());
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
    }


    /**
     * Holds the view binding so bindView does not look up views again.
     */
    public static class NoticeCardViewHolder{
        public NoticeCardBinding binding;
        public NoticeCardViewHolder(View view){
            binding = NoticeCardBinding.bind(view);
        }
    }

}
