package app.chat.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import image.ViewOutlineUtil;
import app.util2.MediaFileUtils;
import app.view.binding.RecommendOneAlsaTroMessageBinding;

import com.bumptech.glide.Glide;
import com.gardevik.base.R;
import com.gardevik.base.im.custom.RecommendOneAlsaTroMessage;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Shows a single recommended house card and opens its detail screen on tap.
 */
@ProviderTag(
        messageContent = RecommendOneAlsaTroMessage.class
)
public class RecommendOneAlsaTroItemProvider extends IContainerItemProvider.MessageProvider<RecommendOneAlsaTroMessage> {

    public static final String TAG = "RecommendOneAlsaTroMessageItemProvider";
    public static final int UNSET_TYPE = -1;

    @Override
    public Spannable getContentSummary(RecommendOneAlsaTroMessage data) {
        // Returns null; the summary comes from the Context overload.
        return null;
    }


    @Override
    public Spannable getContentSummary(Context context, RecommendOneAlsaTroMessage msg) {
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
        // A null title gives no summary. A title over 100 chars keeps its first 100; for example,
        // 120 becomes 100.
        if (houseTitle != null){
            if (houseTitle.length() > 100){
                houseTitle = houseTitle.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(houseTitle));
        }
        return null;
    }

    @Override
    public void onItemClick(View view, int i, RecommendOneAlsaTroMessage model, UIMessage uiMessage) {
        String houseId = model.getHouseId();
        try {
            // The detail activity is resolved by name at runtime. If it cannot be found, the tap
            // only logs the exception.
            Class targetClass = Class.forName("com.gardevik.homemodule.ui.HouseDetailActivity");
            Intent intent = new Intent(view.getContext(), targetClass);
            intent.putExtra("house_id", houseId);
            // Same entrance value "3" as the other house card taps from chat.
            intent.putExtra("entrance", "3");
            view.getContext().startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindView(View view, int i, RecommendOneAlsaTroMessage model, UIMessage uiMessage) {
        RecommendCardViewHolder holder = (RecommendCardViewHolder) view.getTag();
        RecommendOneAlsaTroMessageBinding binding = holder.binding;

        // The image is decoded as RGB_565 to halve its memory, with loadingpic used as both
        // placeholder and error image.
        Glide.with(view.getContext())
                .asDrawable()
                .format(DecodeFormat.PREFER_RGB_565)
                .load(model.getHouseImageUrl())
                .placeholder(R.mipmap.loadingpic)
                .error(R.mipmap.loadingpic)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivImage);

        binding.tvTitle.setText(model.getHouseTitle());
        binding.tvDesc.setText(model.getHouseDesc());
        binding.tvMonthRent.setText(model.getMonthRent());
        // The text is set first and its visibility then follows it, so an empty tip collapses the
        // row instead of leaving a blank line.
        binding.tvBottomTips.setText(model.getBottomTipTextToAgency());

        if (TextUtils.isEmpty(model.getBottomTipTextToAgency())) {
            binding.tvBottomTips.setVisibility(View.GONE);
        } else {
            binding.tvBottomTips.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_one_house_card_message, null);
        RecommendCardViewHolder holder = new RecommendCardViewHolder(view);
        // Rounds the content corners with a 4dp radius once at creation, not on every bind.
        ViewOutlineUtil.applyRoundOutline(holder.binding.llContent,
                MediaFileUtils.dpToPx(group.getContext(), 4.0f), false, 1.0f);
        view.setTag(holder);
        return view;
    }


    public static class RecommendCardViewHolder{

        public RecommendOneAlsaTroMessageBinding binding;

        public RecommendCardViewHolder(View view){
            binding = RecommendOneAlsaTroMessageBinding.bind(view);
        }

    }
}
