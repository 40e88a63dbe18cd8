package com.gardevik.tourists.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.toast.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.tourists.R;
import com.gardevik.tourists.adapter.ReasonAdapter;
import com.gardevik.tourists.entity.ReasonItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-anchored dialog where the agent enters how many houses were shown and picks one reason.
 * The result is passed to the listener only when both are present.
 */
public class WriteNoDealReasonDialog extends DialogFragment {
    public ReasonAdapter adapter;
    public OnReasonSelectedListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This runs before inflation because requestWindowFeature must be called before the
        // dialog's content is added. getDialog() is null when the fragment is not shown as a
        // dialog, which would throw here.
        setupDialogWindow();

        return inflater.inflate(R.layout.dialog_write_no_deal_reason, container, false);

    }

    /**
     * Touching outside still closes the dialog even though it is not cancelable.
     * setCancelable(false) only blocks the back key, and setCanceledOnTouchOutside(true) turns
     * outside taps back on.
     */
    public final void setupDialogWindow() {
        // 设置窗口
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background lets the layout's own shape show instead of the default window
        // frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Window attributes are applied in onStart because the dialog window is only fully set up by
     * then. Values set earlier can be overwritten when the dialog is shown.
     */
    @Override
    public void onStart() {
        super.onStart();

        // 设置窗口的宽度和底边对齐
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            // Full screen width in pixels, for example 1080 on a 1080-pixel-wide display. The
            // height is left as the window default.
            params.width = getResources().getDisplayMetrics().widthPixels;

            // 这里不设置高度，让内容决定高度
            getDialog().getWindow().setAttributes(params);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EditText etNumberOfHouses = view.findViewById(R.id.etNumberOfHouses);
        TextView tvSubmit = view.findViewById(R.id.tvSubmit);
        RecyclerView rvReason = view.findViewById(R.id.rvReason);

        // A new adapter is created on every view creation, so any selection made before the view
        // is recreated is lost.
        adapter = new ReasonAdapter();

        // 初始化数据
        List<ReasonItemInfo> reasons = buildReasonList();

        adapter.setNewData(reasons);
        rvReason.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReason.setAdapter(adapter);

        // 设置提交按钮的点击监听器
        tvSubmit.setOnClickListener(v -> submitReason(etNumberOfHouses, v));
        // The analytics hook runs after setup so that it sees the fully built view.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * The ids "1" to "9" are what is sent through the listener, not the labels. The list order is
     * the display order, and ids must stay unique for the server to tell reasons apart.
     */
    public final List<ReasonItemInfo> buildReasonList() {
        List<ReasonItemInfo> reasons = new ArrayList<>();

        reasons.add(new ReasonItemInfo("1", "已付定金"));
        reasons.add(new ReasonItemInfo("2", "需要考虑"));
        reasons.add(new ReasonItemInfo("3", "明天接着看"));
        reasons.add(new ReasonItemInfo("4", "不着急入住"));
        reasons.add(new ReasonItemInfo("5", "预算低要求高"));
        reasons.add(new ReasonItemInfo("6", "需要和家人或朋友商量"));
        reasons.add(new ReasonItemInfo("7", "对今天的房子不满意"));
        reasons.add(new ReasonItemInfo("8", "居住证/宠物/小孩读书/短租/群租"));
        reasons.add(new ReasonItemInfo("9", "其他"));

        return reasons;
    }

    /**
     * Every exit path calls trackViewOnClick exactly once, so analytics counts each tap whether or
     * not validation passes.
     */
    @SensorsDataInstrumented
    private void submitReason(EditText etNumberOfHouses, View view) {
        // The input is trimmed first, so whitespace-only input counts as empty. The value is
        // passed on as a string and is never parsed as a number.
        String numberOfHouses = etNumberOfHouses.getText().toString().trim();
        ReasonItemInfo selectedReason = adapter.getSelectedItem();

        // The house count is checked before the reason, so when both are missing only the
        // house-count error is shown.
        if (TextUtils.isEmpty(numberOfHouses)) {
            ToastUtil.showError("请输入总共带看了几套房");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (selectedReason == null) {
            ToastUtil.showError("请选择至少一项");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Without a listener the dialog still closes, and the input is dropped.
        if (listener != null) {
            listener.onReasonSelected(numberOfHouses, selectedReason.getId());
        }

        // 关闭 DialogFragment
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setReasonListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * reason receives the id of the selected item, not its display text.
     */
    public interface OnReasonSelectedListener {
        void onReasonSelected(String numberOfHouses, String reason);
    }


}
