package com.gardevik.base.im;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.lang.reflect.Field;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.imageplugin.HouseRecDialog;

import app.util2.ScreenUtils;

/**
 * Holds at most one popup at a time and dismisses it when the fragment pauses or is destroyed.
 */
public class MessagePopupFragment extends Fragment {
    public HouseRecDialog popup;
    public static String popupTag = "MessagePopup";

    @Nullable
    public final JSONObject parseExtra(MessageContent content) {

        // The extra field is read by reflection, so this works only for content classes that
        // declare a field named "extra" themselves, not one inherited from a superclass.
        Class<? extends MessageContent> clz = content.getClass();
        JSONObject extraObject = null;
        try {
            Field extra = clz.getDeclaredField("extra");
            extra.setAccessible(true);
            // A missing field, a null value or non-JSON text is caught below, so the method
            // returns null rather than throwing.
            String fStr = extra.get(content).toString();
            extraObject = new JSONObject(fStr);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return extraObject;

    }

    public void showPopup(Activity context, Message message) {
        // Any previous popup is dismissed first so two never stack, even when this call then
        // returns early.
        if (popup != null) {
            popup.dismiss();

        }
        // Showing a window on a finishing or destroyed activity would fail, so it bails out here.
        if (context==null||context.isFinishing()||context.isDestroyed()){
            return;
        }
        JSONObject extra = parseExtra(message.getContent());
        if (extra != null) {
            // A missing "not_show" key reads as 0, so the popup shows by default; only 1
            // suppresses it.
            int type = extra.optInt("not_show");
            // 本次不展示该弹窗
            if (type == 1)
                return;
        }
        View view = context.findViewById(android.R.id.content);
        // The width is the full screen width and the popup is anchored to the top of the content
        // view.
        popup = HouseRecDialog.newInstance(context, message);
        ((HouseRecDialog) popup.setContext(context))
                .setWidth(ScreenUtils.getScreenWidth(context))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply()
                .showAtLocation(view, Gravity.TOP, 0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup = null;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        // Dismissed before super.onPause so the window does not outlive the visible activity.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup = null;
        }
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
