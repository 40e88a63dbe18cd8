package app.chat.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import image.ViewOutlineUtil;
import app.util2.ImageLoader;
import app.util2.StringUtil;
import app.view.binding.TripStateCardMessageBinding;

import com.gardevik.base.R;
import com.gardevik.base.im.custom.TripStateCardMessage;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Shows a viewing-trip card. A tap opens the itinerary list, not a specific trip.
 */
@ProviderTag(
        messageContent = TripStateCardMessage.class
)
public class TripStateCardItemProvider extends IContainerItemProvider.MessageProvider<TripStateCardMessage> {

    public static final String TAG = "TripStateCardMessageItemProvider";
    public static final int UNSET_TYPE = -1;

    @Override
    public Spannable getContentSummary(TripStateCardMessage data) {
        // Returns null; the summary comes from the Context overload.
        return null;
    }


    @Override
    public Spannable getContentSummary(Context context, TripStateCardMessage msg) {
        if (msg == null){
            return null;
        }
        // Destruct messages show only the burn text.
        if (msg.isDestruct()) {
            return new SpannableString(
                    context.getString(R.string.rc_message_content_burn)
            );
        }
        String houseTitle = msg.getHouseTitle();
        // The summary uses the house title, capped at 100 chars, and is null when there is no
        // title.
        if (houseTitle != null){
            if (houseTitle.length() > 100){
                houseTitle = houseTitle.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(houseTitle));
        }
        return null;
    }

    @Override
    public void onItemClick(View view, int i, TripStateCardMessage model, UIMessage uiMessage) {
        try {
            // The itinerary activity is resolved by name at runtime. If it cannot be found, the
            // tap only logs the exception.
            Class targetClass = Class.forName("com.gardevik.tourists.ui.elvalio.ItineraryListActivity");
            Intent intent = new Intent(view.getContext(), targetClass);
            view.getContext().startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindView(View view, int i, TripStateCardMessage model, UIMessage uiMessage) {
        TripStateViewHolder holder = (TripStateViewHolder) view.getTag();
        TripStateCardMessageBinding binding = holder.binding;

        // Reads the content from uiMessage rather than model and casts it, so that content must be
        // a TripStateCardMessage.
        TripStateCardMessage msg = (TripStateCardMessage) uiMessage.getContent();
        binding.tvTitle.setText(msg.getTripTitle());
        // The labels prefix the raw values, so a null time or address renders as the text "null".
        binding.tvLookTime.setText("看房时间："+ msg.getTripTime());
        binding.tvAddress.setText("看房地址："+msg.getTripAddress());

        ImageLoader.loadUrl(view.getContext(), msg.getHouseImageUrl(), binding.ivPhoto);
        binding.tvHouseTitle.setText(msg.getHouseTitle());
        binding.tvMonthRent.setText(msg.getMonthRent());

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trip_state_card_message, null);
        TripStateViewHolder holder = new TripStateViewHolder(view);
        // Rounds the photo corners with a 4dp radius once, when the view is created.
        ViewOutlineUtil.applyRoundOutline(holder.binding.ivPhoto,
                StringUtil.dpToPx(context, 4.0f), false, 1.0f);
        view.setTag(holder);
        return view;
    }


    public static class TripStateViewHolder{

        public TripStateCardMessageBinding binding;

        public TripStateViewHolder(View view){
            binding = TripStateCardMessageBinding.bind(view);
        }

    }
}
