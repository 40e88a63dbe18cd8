package com.gardevik.homemodule.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.homemodule.R;
import com.gardevik.homemodule.ui.HouseSearchActivity;

import app.navigation.Router;
import app.util2.StringUtil;

/**
 * 首页title view
 * <p>
 * 1.点击城市名，选择城市
 * 2.点击文字，打开搜索页面
 */
public class HomeTitleView extends LinearLayout {
    public TextView cityText;
    public TextView searchText;
    public TitleActionListener actionListener;
    public OnGoSearchPageListener searchListener;

    public interface TitleActionListener {
        void onCustomerClick();

        void onClearClick();

        void onMapClick();
    }

    /**
     * 暴露一个接口，给外部使用
     */
    public void setCallBack(TitleActionListener listener) {
        actionListener = listener;
    }

    /**
     * 跳转搜索页的时机
     */
    public interface OnGoSearchPageListener {
        void onSearchClick();
    }

    public void setOnGoSearchPageInterface(OnGoSearchPageListener onGoSearchPageInterface) {
        searchListener = onGoSearchPageInterface;
    }

    public HomeTitleView(Context context) {
        super(context);
        setup(context);
    }

    public HomeTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public HomeTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    public final void setup(Context context) {
        setOrientation(HORIZONTAL);
        inflateViews(context);
    }

    public final void inflateViews(Context context) {
        // Inflating with this as root attaches the layout to this view, so view is this and every
        // lookup searches its children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_title, this);
        cityText = view.findViewById(R.id.tvHomeCityName);
        // Shown until setCityName is called.
        cityText.setText("上海");
        cityText.setOnClickListener(v -> openCityPicker(context, v));
        LinearLayout llCustomer = view.findViewById(R.id.llCustomer);
        llCustomer.setOnClickListener(v -> handleCustomerClick(v));
        View llMapHouse = view.findViewById(R.id.llMapHouse);
        llMapHouse.setOnClickListener(v -> handleMapClick(v));
        searchText = view.findViewById(R.id.tvSearchContent);
        // The placeholder is real text, not a hint. afterTextChanged and both search handlers
        // compare against this exact string, so all four literals must change together.
        searchText.setText("您想住在哪儿？");
        searchText.setOnClickListener(v -> handleSearchClick(context, v));
        TextView searchTv = view.findViewById(R.id.btnSearch);
        searchTv.setOnClickListener(v -> handleSearchButtonClick(context, v));
        ImageView clearButton = view.findViewById(R.id.ivDelSearch);
        clearButton.setOnClickListener(v -> handleClearClick(v));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text changes nothing, so the clear button keeps whatever visibility it had
                // before.
                if (StringUtil.isNotEmpty(editable.toString())) {
                    if ("您想住在哪儿？".equals(editable.toString())) {
                        clearButton.setVisibility(GONE);
                    } else {
                        clearButton.setVisibility(VISIBLE);
                    }
                }
            }
        });
    }

    @SensorsDataInstrumented
    public static void openCityPicker(Context context, View view) {
        Bundle bundle = new Bundle();
        Router.INSTANCE.openForResultWithBundle((Activity) context, "/main/pick_city", bundle, 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void handleCustomerClick(View view) {
        if (actionListener != null) {
            actionListener.onCustomerClick();
        }
        // Click tracking runs after the listener, and also when no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void handleMapClick(View view) {
        if (actionListener != null) {
            actionListener.onMapClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void handleSearchClick(Context context, View view) {
        // The listener is told first, and the search page opens whether or not one is set.
        if (searchListener != null) {
            searchListener.onSearchClick();
        }
        Intent intent = new Intent(context, HouseSearchActivity.class);
        if (searchText.getText() != null) {
            String searchStr = searchText.getText().toString().trim();
            // The trimmed text is compared, but the untrimmed text is sent, so surrounding spaces
            // reach the search page.
            if (!searchStr.equals("您想住在哪儿？")) {
                intent.putExtra("searchContent", searchText.getText().toString());
            }
        }
        // This view always sends source "1".
        intent.putExtra("source", "1");
        ((Activity) context).startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void handleSearchButtonClick(Context context, View view) {
        if (searchListener != null) {
            searchListener.onSearchClick();
        }
        Intent intent = new Intent(context, HouseSearchActivity.class);
        if (searchText.getText() != null) {
            String searchStr = searchText.getText().toString().trim();
            if (!searchStr.equals("您想住在哪儿？")) {
                intent.putExtra("searchContent", searchText.getText().toString());
            }
        }
        intent.putExtra("source", "1");
        ((Activity) context).startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void handleClearClick(View view) {
        // Setting empty text runs afterTextChanged, which ignores empty text, so the clear button
        // stays visible.
        searchText.setText("");
        if (actionListener != null) {
            actionListener.onClearClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setCityName(String cityName) {
        if (cityText != null) {
            cityText.setText(cityName);
        }
    }

    /**
     * Returns the placeholder itself when nothing was entered. Returns empty only if searchText is
     * null.
     */
    public String getSearchContent() {
        if (searchText != null) {
            return searchText.getText().toString().trim();
        }
        return "";
    }

    public void setSearchText(String searchStr) {
        if (searchText != null) {
            searchText.setText(searchStr);
        }
    }
}
