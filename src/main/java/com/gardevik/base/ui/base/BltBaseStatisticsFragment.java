package com.gardevik.base.ui.base;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.trello.rxlifecycle2.components.support.RxFragment;

import app.analytics.SensorsTracker;

import java.util.Map;

public class BltBaseStatisticsFragment extends RxFragment {
    /**
     * Built once when the fragment is created and attached to the root view in onViewCreated.
     */
    public Map<String, Object> pageParams = SensorsTracker.buildScreenProperties(this);
    public Map<String, Object> extraParams;
    public boolean tracking = false;

    /**
     * 添加打点上报额外信息，停留时间结束打点更新
     */
    public void addExtraStatisticsParam(String key, Object value) {
        // The params are stored in an ArrayMap that is not synchronized, so all access stays on
        // the main thread.
        checkMainThread();
        if (!TextUtils.isEmpty(key) && value != null) {
            initExtraParams();
            extraParams.put(key, value);
        }
    }

    /**
     * 添加打点上报额外信息，当前添加的东西会在当前页面停留时间结束时更新上报
     */
    public void addExtraStatisticsParams(Map<String, Object> params) {
        checkMainThread();
        if (params != null && params.size() > 0) {
            initExtraParams();
            extraParams.putAll(params);
        }
    }

    public final void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("请在主线程调用addExtraStatisticsParam方法");
        }
    }

    public final void initExtraParams() {
        // Created only when first needed, so extraParams stays null until a param is added and
        // trackPageStayEnd may receive null.
        if (extraParams == null) {
            extraParams = new ArrayMap<>();
        }
    }

    @CallSuper
    public void stopTracking() {
        // The tracking flag pairs every stay-end event with one start event, even when pause, hide
        // and hint changes all fire.
        if (tracking) {
            SensorsTracker.trackPageStayEnd(this, extraParams);
            tracking = false;
        }
    }

    @CallSuper
    public void startTracking() {
        if (!tracking) {
            SensorsTracker.trackPageStayStart(this);
            SensorsTracker.trackFragmentViewScreen(this);
            tracking = true;
        }
    }

    public final void trackIfVisible() {
        // A page counts as visible only when it is not hidden, its user hint is set and it is
        // resumed, so nested or paged fragments are not counted as viewed by mistake.
        if (!isHidden() && getUserVisibleHint() && isResumed()) {
            startTracking();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            trackIfVisible();
        } else {
            stopTracking();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTracking();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackIfVisible();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsTracker.setViewProperties2(view, pageParams);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            trackIfVisible();
        } else {
            stopTracking();
        }
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }
}
