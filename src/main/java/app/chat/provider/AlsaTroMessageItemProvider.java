package app.chat.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevik.base.R;
import com.gardevik.base.im.custom.AlsaTroMessage;

import app.util2.ImageLoader;
import app.util2.MediaFileUtils;
import app.util2.ScreenUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Shows a house card and opens the house detail screen on tap.
 */
@ProviderTag(messageContent = AlsaTroMessage.class)
public class AlsaTroMessageItemProvider extends IContainerItemProvider.MessageProvider<AlsaTroMessage> {

    @Override
    public void bindView(View v, int position, AlsaTroMessage model, UIMessage message) {
        AlsaTroViewHolder holder = (AlsaTroViewHolder) v.getTag();
        // Falls back to the local placeholder image when there is no usable picture URL.
        if (MediaFileUtils.isValidText(model.getPicUrl())) {
            ImageLoader.loadUrlDefault(v.getContext(), model.getPicUrl(), holder.houseImage);
        } else {
            holder.houseImage.setImageResource(R.mipmap.loadingpic);
        }

        holder.titleView.setText(model.getTitle());
        holder.contentView.setText(model.getContent());
        holder.moneyView.setText(model.getMoney());

        LinearLayout cardLayout = holder.cardLayout;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cardLayout.getLayoutParams();
        // The card is 65% of the screen width. For example, 1080 px gives (int) 702.0 = 702.
        int maxWidth = (int) (ScreenUtils.getScreenWidth(v.getContext()) * 0.65f);
        // Layout params are reassigned only when the width differs, so rebinding a reused row does
        // not request a new layout.
        if (layoutParams.width != maxWidth) {
            layoutParams.width = maxWidth;
            cardLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onItemClick(View view, int i, AlsaTroMessage model, UIMessage message) {
        String houseId = model.getHouseId();
        try {
            // The detail activity is looked up by name at runtime. If it is absent, the tap only
            // logs the exception.
            Class targetClass = Class.forName("com.gardevik.homemodule.ui.HouseDetailActivity");
            Intent intent = new Intent(view.getContext(), targetClass);
            intent.putExtra("house_id", houseId);
            // The "entrance" extra is fixed at "3" for taps from a chat card.
            intent.putExtra("entrance", "3");
            view.getContext().startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customize_message, null);
        AlsaTroViewHolder holder = new AlsaTroViewHolder();
        holder.houseImage = view.findViewById(R.id.iv_house);
        holder.titleView = view.findViewById(R.id.tv_title);
        holder.moneyView = view.findViewById(R.id.tv_money);
        holder.contentView = view.findViewById(R.id.tv_content);
        holder.cardLayout = view.findViewById(R.id.llCardContent);
        view.setTag(holder);
        return view;
    }

    @Override
    public Spannable getContentSummary(AlsaTroMessage data) {
        // The summary is the card title.
        return new SpannableString(data.getTitle());
    }


    public static class AlsaTroViewHolder {
        public ImageView houseImage;
        public TextView titleView;
        public TextView moneyView;
        public TextView contentView;
        public LinearLayout cardLayout;
    }
}
