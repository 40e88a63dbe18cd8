package app.home.inquiry;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardevik.homemodule.R;
import com.gardevik.homemodule.bean.EvraRenEntity;
import com.gardevik.homemodule.bean.HouseSearchEntity;

import java.util.List;

import org.json.JSONObject;

import app.util2.StringUtil;
import home.filter.EvraRenBuilder;

/**
 * List adapter for the search screen. In "search" mode it shows the first-level list, then the
 * secondary list; in "hot" and "history" modes it shows the first list only.
 */
public class SearchSuggestionAdapter extends BaseAdapter {

  public static final String TYPE_HISTORY = "history";
  public static final String TYPE_HOT = "hot";
  public static final String TYPE_SEARCH = "search";
  public List<EvraRenEntity> filters;
  public List<EvraRenEntity> secondaryList;
  public Context context;
  public String keyword;
  public String type;
  public JSONObject trackData;

  public SearchSuggestionAdapter(Context context, List<EvraRenEntity> filters, String keyword,
                                 String type, JSONObject jsonObject) {
    this.filters = filters;
    this.context = context;
    this.keyword = keyword;
    this.type = type;
    trackData = jsonObject;
  }

  public SearchSuggestionAdapter(Context c, List<EvraRenEntity> firstLevelList, List<EvraRenEntity> secondaryList,
                                 String keyword, String type, JSONObject trackData) {
    this(c, firstLevelList, keyword, type, trackData);
    this.secondaryList = secondaryList;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public void updateLists(List<EvraRenEntity> firstLevelList, List<EvraRenEntity> secondaryList) {
    this.filters = firstLevelList;
    this.secondaryList = secondaryList;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // Secondary rows are counted only in search mode, the only mode whose getView reads them.
    return filters.size() + (TYPE_SEARCH.equals(type) && StringUtil.hasItems(secondaryList) ? secondaryList.size() : 0);
  }

  @Override
  public Object getItem(int position) {
    // In search mode, positions past the first list map into secondaryList.
    if (TYPE_SEARCH.equals(type) && position >= filters.size()) {
      return secondaryList.get(position - filters.size());
    }
    return filters.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  public final void bindSearchItem(HouseSearchEntity houseSearch, SearchItemViewHolder viewHolder) {
    if (houseSearch != null) {
      viewHolder.iconView.setVisibility(View.VISIBLE);
      String title = houseSearch.getTitle();
      // Highlights only the first match of the keyword, in red. Assumes keyword is not null; an
      // empty keyword matches at index 0 and highlights nothing.
      if (title.contains(keyword)) {
        int start = title.indexOf(keyword);
        // Example: title "ABCD", keyword "BC" gives "A", then red "BC", then "D".
        viewHolder.contentView.setText(Html.fromHtml(String.format("%s<font color=\"#EE3943\">%s</font>%s",
          title.substring(0, start), keyword, title.substring(start + keyword.length()))));
      } else {
        viewHolder.contentView.setText(title);
      }
      if (StringUtil.isNotEmpty(houseSearch.getName())) {
        viewHolder.typeView.setVisibility(View.VISIBLE);
        if (houseSearch.getName().contains(keyword)) {
          int start = houseSearch.getName().indexOf(keyword);
          viewHolder.typeView.setText(Html.fromHtml(String.format("%s<font color=\"#EE3943\">%s</font>%s",
            houseSearch.getName().substring(0, start), keyword, houseSearch.getName().substring(start + keyword.length())
          )));
        } else {
          viewHolder.typeView.setText(houseSearch.getName());
        }
      } else {
        viewHolder.typeView.setVisibility(View.GONE);
      }
      viewHolder.numberView.setText(StringUtil.isNotEmpty(houseSearch.getNumFound()) ? houseSearch.getNumFound() : "");
      // Levels 1 to 4 choose the icon. Any other level keeps the recycled row's previous icon.
      switch (houseSearch.getLevel()) {
        case "1":
          viewHolder.iconView.setImageResource(R.mipmap.icon_area);
          break;
        case "2":
          viewHolder.iconView.setImageResource(R.mipmap.icon_business_circle);
          break;
        case "3":
          // 小区
          viewHolder.iconView.setImageResource(R.mipmap.icon_subdistrict);
          break;
        case "4":
          // 地铁线路
          viewHolder.iconView.setImageResource(R.mipmap.icon_subway);
          break;
      }
    }
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {
    SearchItemViewHolder viewHolder;
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.item_house_search_list, viewGroup, false);
      viewHolder = new SearchItemViewHolder(view);
      view.setTag(viewHolder);
    } else {
      viewHolder = (SearchItemViewHolder) view.getTag();
    }
    EvraRenEntity entity;
    String contentText;
    // Positions past the first list map into secondaryList; for example, with 3 filters, position
    // 4 is secondary item 1.
    if (TYPE_SEARCH.equals(type)) {
      if (position < filters.size()) {
        entity = filters.get(position);
        bindSearchItem(entity.getHouseSearch(), viewHolder);
      } else {
        entity = secondaryList.get(position - filters.size());
        bindSearchItem(entity.getHouseSearch(), viewHolder);
      }
    } else {
      if (TYPE_HOT.equals(type)) {
        viewHolder.iconView.setVisibility(View.GONE);
        entity = filters.get(position);
        if (entity != null) {
          viewHolder.contentView.setText(entity.getHouseSearch().getTitle());
          viewHolder.typeView.setText(entity.getHouseSearch().getName());
        }
      } else {
        // History rows show a clock icon. When the saved entry holds filters, the row shows its
        // location text, or "全城" when there is none.
        viewHolder.iconView.setVisibility(View.VISIBLE);
        viewHolder.iconView.setImageResource(R.mipmap.icon_time_clock);
        entity = filters.get(position);
        EvraRenBuilder builder = new EvraRenBuilder(context, entity);
        if (builder.hasAnyFilter()) {
          if (!TextUtils.isEmpty(builder.getLocationText())) {
            contentText = builder.getLocationText();
          } else {
            contentText = "全城";
          }
          viewHolder.contentView.setText(contentText);
          viewHolder.typeView.setText(builder.getTagText());
        } else {
          if (entity.getHouseSearch() != null) {
            viewHolder.contentView.setText(entity.getHouseSearch().getTitle());
            viewHolder.typeView.setText(StringUtil.isNotEmpty(entity.getHouseSearch().getName()) ? entity.getHouseSearch().getName() : "");
          } else {
            viewHolder.contentView.setText(StringUtil.isNotEmpty(builder.getLocationText()) ? builder.getLocationText() : "全城");
            viewHolder.typeView.setText(builder.getTagText());
          }
        }
      }
    }
    return view;
  }

  /**
   * Caches the row's views in the view tag, so recycled rows skip repeated lookups.
   */
  public static class SearchItemViewHolder {

    public TextView contentView;
    public TextView typeView;
    public ImageView iconView;
    public TextView numberView;

    public SearchItemViewHolder(View itemView) {
      iconView = itemView.findViewById(R.id.iv_item_icon);
      contentView = itemView.findViewById(R.id.tv_item_content);
      typeView = itemView.findViewById(R.id.tv_item_type);
      numberView = itemView.findViewById(R.id.tv_house_number);
    }
  }
}
