package app.home.inquiry;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.gardevik.homemodule.R;

import java.util.List;

/**
 * Lists map point-of-interest results, one title and its city and snippet per row.
 */
public class PoiSearchAdapter extends BaseAdapter {

  public List<PoiItem> poiItems;
  public Context context;

  public PoiSearchAdapter(List<PoiItem> poiItems, Context context) {
    this.poiItems = poiItems;
    this.context = context;
  }

  @Override
  public int getCount() {
    // A null list counts as empty.
    return poiItems == null ? 0 : poiItems.size();
  }

  @Override
  public Object getItem(int position) {
    return poiItems.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {
    PoiViewHolder viewHolder;
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.poi_search_item, viewGroup, false);
      viewHolder = new PoiViewHolder();
      viewHolder.titleView = view.findViewById(R.id.textView);
      viewHolder.descView = view.findViewById(R.id.textDesc);
      view.setTag(viewHolder);
    } else {
      viewHolder = (PoiViewHolder) view.getTag();
    }
    PoiItem item = poiItems.get(position);
    if (item != null) {
      // An empty title leaves the recycled row's previous title in place.
      if (!TextUtils.isEmpty(item.getTitle())) {
        viewHolder.titleView.setText(item.getTitle());
      }
      // Example: city "X" and snippet "Y" display as "(X)Y".
      viewHolder.descView.setText(String.format("(%s)%s", item.getCityName(), item.getSnippet()));
    }
    return view;
  }

  /**
   * Does not notify the list, so the caller must call notifyDataSetChanged to redraw.
   */
  public void setPoiItems(List<PoiItem> poiItems) {
    this.poiItems = poiItems;
  }


  public static class PoiViewHolder {

    public TextView titleView;
    public TextView descView;
  }
}
