package com.gardevik.base.im.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.MediaFileUtils;
import image.ViewOutlineUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardevik.base.R;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import app.view.binding.RecommendHouseListCardBinding;

import app.util2.ImageLoader;

/**
 * Description  推荐房源卡片
 *
 */

@ProviderTag(messageContent = RecommendHouseListCardMessage.class)
public class RecommendHouseListCardItemProvider extends IContainerItemProvider.MessageProvider<RecommendHouseListCardMessage> {

    public static final String TAG = "RecommendHouseListCardMessageItemProvider";
    public static final int INVALID_POSITION = -1;

    public static class ViewHolder {
        public RecommendHouseListCardBinding binding;
        public ViewHolder(View view) {
            binding = RecommendHouseListCardBinding.bind(view);
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with a null parent, so the root's layout params are left for the list to
        // supply; the holder is kept in the tag so bindView can reuse the binding without new
        // lookups.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_house_list_card_message, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, RecommendHouseListCardMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        RecommendHouseListCardBinding binding = holder.binding;
        RecommendHouseListCardMessage recommendHouseListCardMessage = (RecommendHouseListCardMessage) message.getContent();
        binding.tvRecommendTitle.setText(recommendHouseListCardMessage.getRecommendTitle());

        // Views are recycled, so the adapter and decoration are added only on the first bind;
        // adding the decoration on every bind would stack offsets each time the view is reused.
        if (binding.rvHouseList.getAdapter() == null) {
            binding.rvHouseList.setAdapter(new HouseListAdapter());
            binding.rvHouseList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Only the first house card gets a 10dp left inset, leaving a margin at the
                    // start of the horizontal list without adding gaps between items.
                    int itemPosition = parent.getChildAdapterPosition(view);
                    if (itemPosition == 0) {
                        outRect.left = MediaFileUtils.dpToPx(view.getContext(), 10.0f);
                    }
                }
            });
        }
        HouseListAdapter houseListAdapter = (HouseListAdapter) binding.rvHouseList.getAdapter();
        // setNewData replaces the whole list, so a recycled card never shows houses from the
        // message it showed before.
        houseListAdapter.setNewData(recommendHouseListCardMessage.getHouseList());
        // The listener is reset on every bind because the lambda captures this message; keeping
        // the old one would open the houses of another message.
        houseListAdapter.setOnItemClickListener((adapter, view1, position1) -> openHousesActivity(recommendHouseListCardMessage, adapter, view1, position1));
        binding.tvBottomTip.setText(recommendHouseListCardMessage.getBottomTipTextToAgency());
        boolean isSendMessage = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        // The same params object is changed and then set back at the end, so the gravity change
        // takes effect on recycled views.
        LinearLayout.LayoutParams mContentParams = (LinearLayout.LayoutParams) binding.llContent.getLayoutParams();

        // An empty or null tip hides the line entirely, so it takes no space, instead of showing a
        // blank line.
        if (TextUtils.isEmpty(recommendHouseListCardMessage.getBottomTipTextToAgency())) {
            binding.tvBottomTip.setVisibility(View.GONE);
        } else {
            binding.tvBottomTip.setVisibility(View.VISIBLE);
        }

        // 自己发送的消息靠右显示，收到的消息靠左显示
        if (isSendMessage) {
            mContentParams.gravity = Gravity.END;
        } else {
            mContentParams.gravity = Gravity.START;
        }

        binding.llContent.setLayoutParams(mContentParams);
    }

    @Override
    public Spannable getContentSummary(RecommendHouseListCardMessage data) {
        // The summary is only built in the overload that receives a Context.
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, RecommendHouseListCardMessage data) {
        if (data == null) {
            return null;
        }
        // Burn-after-reading messages show a fixed placeholder, never their title.
        if (data.isDestruct()) {
            return new SpannableString(context.getString(R.string.rc_message_content_burn));
        }
        String content = data.getRecommendTitle();
        if (content != null) {
            // The title is cut to its first 100 chars before emoji handling, e.g. a 150-char title
            // keeps only its first 100.
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(content));
        }
        return null;
    }

    @Override
    public void onItemClick(View view, int position, RecommendHouseListCardMessage message, UIMessage uiMessage) {
        try {
            // The activity is looked up by name at runtime, so this module needs no compile-time
            // link to it; if that class is absent, the tap only logs the exception and does
            // nothing.
            Intent intent = new Intent(view.getContext(), Class.forName("com.gardevik.tourists.ui.elvalio.MessageHousesActivity"));
            intent.putExtra("send_id", message.getSendId());
            view.getContext().startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clicking a house item opens the same screen as tapping the card; which item was tapped does
     * not matter, only the message's send id is passed.
     */
    public static void openHousesActivity(RecommendHouseListCardMessage recommendHousesMessage, BaseQuickAdapter adapter, View view, int position) {
        try {
            Intent intent = new Intent(view.getContext(), Class.forName("com.gardevik.tourists.ui.elvalio.MessageHousesActivity"));
            intent.putExtra("send_id", recommendHousesMessage.getSendId());
            view.getContext().startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static class HouseListAdapter extends BaseQuickAdapter<RecommendHouseListCardMessage.House, BaseViewHolder> {
        public HouseListAdapter() {
            super(R.layout.item_recommend_house_list_card_message_house);
        }

        @Override
        public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
            View mContentView = baseViewHolder.itemView;
            ImageView houseImageView = mContentView.findViewById(R.id.iv_photo);
            ViewOutlineUtil.applyRoundOutline(houseImageView, MediaFileUtils.dpToPx(parent.getContext(), 4.0f), false, 1f);
            return baseViewHolder;
        }

        @Override
        public void convert(BaseViewHolder helper, RecommendHouseListCardMessage.House item) {
            ImageView houseImageView = helper.getView(R.id.iv_photo);
            ImageLoader.loadUrl(helper.itemView.getContext(), item.getHouseImageUrl(), houseImageView);
            helper.setText(R.id.tv_desc, item.getHouseTitle())
                    .setText(R.id.tv_month_rent, item.getMonthRent());
        }
    }
}
