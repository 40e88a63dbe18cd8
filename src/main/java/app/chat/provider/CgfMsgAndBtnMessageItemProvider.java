package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.base.R;
import com.gardevik.base.im.custom.CgfMsgAndBtnMessage;

import app.navigation.SchemeRouter;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import org.json.JSONObject;

/**
 * Renders the custom message type CgfMsgAndBtnMessage. The message extra is a JSON object whose
 * optional "btn_text" and "app_url" drive the action button.
 */
@ProviderTag(
        messageContent = CgfMsgAndBtnMessage.class
)
public class CgfMsgAndBtnMessageItemProvider extends IContainerItemProvider.MessageProvider<CgfMsgAndBtnMessage> {

    public static final String TAG = "CgfMsgAndBtnMessageItemProvider";
    public static final int UNSET_TYPE = -1;

    @Override
    public Spannable getContentSummary(CgfMsgAndBtnMessage data) {
        // Returns null; the list summary comes from the Context overload below.
        return null;
    }


    @Override
    public Spannable getContentSummary(Context context, CgfMsgAndBtnMessage msg) {
        if (msg == null){
            return null;
        }
        // Messages marked as destruct show only the generic burn text, never their own contents.
        if (msg.isDestruct()) {
            return new SpannableString(
                    context.getString(R.string.rc_message_content_burn)
            );
        }
        String extra = msg.getExtra();
        try {
            JSONObject object = new JSONObject(extra);
            // optString yields "" when the key is absent, so an extra without "btn_text" gives an
            // empty summary rather than null.
            String btnText = object.optString("btn_text");
            // Caps the summary at 100 chars; for example, a 150-char label keeps its first 100.
            if (btnText.length() > 100){
                btnText = btnText.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(btnText));
        } catch (Exception e){
            return null;
        }
    }

    @Override
    public void onItemClick(View view, int i, CgfMsgAndBtnMessage entity, UIMessage uiMessage) {

    }

    @Override
    public void bindView(View view, int i, CgfMsgAndBtnMessage model, UIMessage uiMessage) {
        // The tag is the holder set in newView, so the view must come from this provider's
        // newView.
        CgfMsgViewHolder viewHolder = (CgfMsgViewHolder) view.getTag();

        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.bubbleLayout.setBackgroundResource(
                    R.drawable.rc_ic_bubble_right
            );
        } else {
            viewHolder.bubbleLayout
                    .setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // The content text is set before the extra is parsed, so it still shows when the extra is
        // not valid JSON.
        viewHolder.contentView.setText(model.getContent());
        String extra = model.getExtra();
        try {
            JSONObject object = new JSONObject(extra);
            String btnText = object.optString("btn_text");
            String url = object.optString("app_url");
            // Without "app_url" the button has nothing to open and is hidden; "btn_text" is
            // ignored then.
            if (TextUtils.isEmpty(url)) {
                viewHolder.actionButton.setVisibility(View.GONE);
            } else {
                viewHolder.actionButton.setText(btnText);
                viewHolder.actionButton.setVisibility(View.VISIBLE);
                // The listener is set on every bind because rows are reused and the URL differs
                // per message.
                viewHolder.actionButton.setOnClickListener(clickedView -> {
                    openAppUrl(viewHolder, url, clickedView);
                });
            }
        } catch (Exception e){
            viewHolder.actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_cgf_msg_and_btn, null);
        CgfMsgViewHolder holder = new CgfMsgViewHolder();
        holder.bubbleLayout = view.findViewById(R.id.llBg);
        holder.contentView = view.findViewById(R.id.tv_unread);
        holder.actionButton = view.findViewById(R.id.tvGo);
        view.setTag(holder);
        return view;
    }

    /**
     * Routes the URL through SchemeRouter using the bubble's context, then reports the click to
     * the analytics helper.
     */
    @SensorsDataInstrumented
    public static void openAppUrl(CgfMsgViewHolder viewHolder, String url, View view){
        SchemeRouter.getInstance().openUrl(viewHolder.bubbleLayout.getContext(), url);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public static class CgfMsgViewHolder {
        public TextView contentView;
        public TextView actionButton;
        public View bubbleLayout;
    }

}
