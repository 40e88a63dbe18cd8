package com.gardevik.homemodule.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardevik.homemodule.R;

import app.util2.ImageLoader;
import app.util2.StringUtil;

/**
 * Vertical poster assembled from an image strip, an info block and a QR or non-VIP footer; the
 * order of the three depends on the proxy type.
 */
public class HousePosterView extends LinearLayout {

    public static final int TYPE_SCHOOL = 1;
    public static final int TYPE_SUBWAY = 2;
    public static final int TYPE_HOT = 3;
    public static final int TYPE_NEW = 4;
    public static final int TYPE_RECOMMEND = 5;
    public static final int TYPE_VIP = 6;

    public Context context;

    public HousePosterView(@NonNull Context context) {
        this(context,null);
    }

    public HousePosterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs ,0);
    }

    public HousePosterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @SuppressLint("ResourceType")
    public void bindPoster(String mobile, String qrcodeUrl, CardItem proxy){
        // Rebinding starts from an empty layout, so calling bindPoster again replaces the poster
        // instead of stacking a second copy.
        removeAllViews();
        setOrientation(LinearLayout.VERTICAL);
        View partInfo = View.inflate(context, R.layout.house_poster_part_info, null);
        View partQrCode;
        TextView tvName = partInfo.findViewById(R.id.tv_name);
        TextView tvPrice = partInfo.findViewById(R.id.tv_price);
        TextView tvRoomNum = partInfo.findViewById(R.id.tv_number);
        TextView tvArea = partInfo.findViewById(R.id.tv_area);
        TextView tvFloor = partInfo.findViewById(R.id.tv_floor);
        TextView tvDirection = partInfo.findViewById(R.id.tv_direction);
        TextView tvLayout = partInfo.findViewById(R.id.tv_layout);
        TextView tvTip = null;
        HouseInfoView.HouseInfoViewData info = proxy.getInfo();
        MultiImageView multiImageView;
        tvName.setText(info.getTitle());
        tvPrice.setText(info.getRent());
        tvRoomNum.setText("编号："+info.getHouseId());
        tvArea.setText(info.getFloorArea());
        tvFloor.setText(info.getFloor());
        tvDirection.setText(info.getDirection());
        tvLayout.setText(info.getHouseRoomType());
        // Only VIP houses get the QR footer with mobile and QR image; tvTip stays null otherwise,
        // so the tip background below is skipped.
        if(proxy.getInfo().isVip()){
            partQrCode = View.inflate(context, R.layout.house_poster_part_qrcode, null);
            TextView tvMobile = partQrCode.findViewById(R.id.tv_mobile);
            tvTip = partQrCode.findViewById(R.id.tv_tip);
            ImageView ivQrCode = partQrCode.findViewById(R.id.iv_qrcode);
            ImageLoader.loadUrl(context, qrcodeUrl, ivQrCode);
            tvMobile.setText(mobile);
        }else {
            partQrCode = View.inflate(context, R.layout.house_poster_part_non_vip, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(StringUtil.dp2px(context, 2));
        multiImageView = new MultiImageView(context);
        multiImageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,StringUtil.dp2px(context, 165)));
        // setData needs the measured width and height to size its tiles, so it waits for the first
        // layout pass and unregisters at once to run only once.
        multiImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                multiImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                multiImageView.setData(info.getImages());
            }
        });
        int color = Color.parseColor("#2CBEFF");
        // School, subway, hot and VIP put images above the info block; any type not listed here
        // adds no children at all and keeps the default color.
        if(proxy.getIndex() == TYPE_SCHOOL || proxy.getIndex() ==TYPE_SUBWAY || proxy.getIndex() == TYPE_HOT || proxy.getIndex() == TYPE_VIP ){
            addView(multiImageView);
            addView(partInfo);
            addView(partQrCode);
            // VIP falls through to the last branch and shares the school color.
            color = proxy.getIndex() == TYPE_SCHOOL ? Color.parseColor("#FFBA37") : (proxy.getIndex() == TYPE_SUBWAY ? Color.parseColor("#2CBEFF") : (proxy.getIndex() == TYPE_HOT ? Color.parseColor("#73B9FF") : Color.parseColor("#FFBA37")));
        }else if(proxy.getIndex() == TYPE_NEW || proxy.getIndex() == TYPE_RECOMMEND){
            // New and recommend put the info block above the images.
            addView(partInfo);
            addView(multiImageView);
            addView(partQrCode);
            color = proxy.getIndex() == TYPE_NEW ? Color.parseColor("#FF895D") : Color.parseColor("#73B9FF");
        }
        // The tip background is a 2dp rounded rectangle in the type color.
        drawable.setColor(color);
        if(tvTip != null){
            tvTip.setBackground(drawable);
        }
    }



}
