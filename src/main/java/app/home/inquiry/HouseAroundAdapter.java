package app.home.inquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevik.homemodule.R;
import com.gardevik.homemodule.bean.HouseDetailBean;

import java.util.List;

import app.util2.ImageLoader;
import app.util2.StringUtil;

/**
 * Shows the list of nearby points on the house detail page, one row per item.
 */
public class HouseAroundAdapter extends RecyclerView.Adapter<HouseAroundAdapter.AroundViewHolder> {

  public List<HouseDetailBean.Position.AroundBean> items;
  public Context context;

  public HouseAroundAdapter(Context context, List<HouseDetailBean.Position.AroundBean> items) {
    this.items = items;
    this.context = context;
  }

  @NonNull
  @Override
  public AroundViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(viewGroup.getContext())
      .inflate(R.layout.item_house_detail_line, viewGroup, false);
    return new AroundViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull AroundViewHolder o, int i) {
    // Assumes items is not null here, since getItemCount returns 0 when it is null.
    HouseDetailBean.Position.AroundBean bean = items.get(i);
    o.titleView.setText(bean.getTitle());
    o.infoView.setText(bean.getText());
    // Items without an icon get the transparent dot, so a recycled row never keeps the previous
    // row's icon.
    if (StringUtil.isNotEmpty(bean.getIcon())) {
      // The icon is resized to 12 by 14 dp, converted to pixels for the current screen density.
      ImageLoader.loadUrlResizedWithPlaceholder(
        context, bean.getIcon(), o.iconView, StringUtil.dpToPx(context, 12.0F),
        StringUtil.dpToPx(context, 14.0F), R.mipmap.icon_dot_trans
      );
    } else {
      o.iconView.setImageResource(R.mipmap.icon_dot_trans);
    }
    o.infoView.setText(bean.getText());
  }

  /**
   * Replaces the whole list and redraws every row, with no per-item change animation.
   */
  public void setItems(List<HouseDetailBean.Position.AroundBean> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public static class AroundViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView infoView;
    public ImageView iconView;

    public AroundViewHolder(@NonNull View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.tv_line_title);
      infoView = itemView.findViewById(R.id.tv_line_info);
      iconView = itemView.findViewById(R.id.iv_icon);
    }
  }
}
