package com.elvalio.baseui.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.R;
import com.elvalio.baseui.common.BltChoiceConstants;
import com.elvalio.baseui.dialog.adapter.BltChoiceAdapter;
import com.elvalio.baseui.dialog.annotation.Keep;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import photo.group.model.ChoiceItem;
import util.DensityUtils;

/**
 * 选项列表弹窗，带取消、确定按钮
 */
public class BltChoiceDialog extends BltBaseDialog implements View.OnClickListener {
    /**
     * {@link SelectListener#onSelect(BltBaseDialog, int)}
     * 点击取消按钮
     */
    public static final int ACTION_CANCEL = 0;

    /**
     * {@link SelectListener#onSelect(BltBaseDialog, int)}
     * 点击确认按钮
     */
    public static final int ACTION_CONFIRM = 1;

    /**
     * 标题
     */
    @Keep
    public CharSequence titleText;

    /**
     * 描述
     */
    @Keep
    public CharSequence messageText;

    /**
     * 取消文案
     */
    @Keep
    public CharSequence cancelText;

    /**
     * 确定文案
     */
    @Keep
    public CharSequence confirmText;

    //region Views
    /**
     * 列表
     */
    public RecyclerView choiceList;

    /**
     * 标题
     */
    public TextView titleView;

    /**
     * 取消按钮
     */
    public TextView cancelButton;

    /**
     * 确定按钮
     */
    public TextView confirmButton;

    /**
     * 描述
     */
    public TextView messageView;

    //endregion

    //region Adapter
    /**
     * 列表适配器
     */
    public final BltChoiceAdapter adapter = new BltChoiceAdapter();
    //endregion

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener is read once. With no listener, any click dismisses; with one, the dialog
        // stays open and the listener must dismiss it.
        SelectListener listener = this.selectListener;
        if (listener == null) {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Clicks on views other than the two buttons are not reported to the listener.
        if (v == confirmButton) {
            listener.onSelect(BltChoiceDialog.this, ACTION_CONFIRM);
        } else if (v == cancelButton) {
            listener.onSelect(BltChoiceDialog.this, ACTION_CANCEL);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.baseui_dialog_tv_title);
        cancelButton = view.findViewById(R.id.baseui_dialog_tv_cancel);
        confirmButton = view.findViewById(R.id.baseui_dialog_tv_confirm);
        choiceList = view.findViewById(R.id.baseui_dialog_rv_choices);
        messageView = view.findViewById(R.id.baseui_dialog_tv_message);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        choiceList.setLayoutManager(new LinearLayoutManager(requireContext()));
        choiceList.setAdapter(adapter);
        choiceList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 5dp above the first row and below the last one; a single row gets both. The
                // count is read on each layout pass, so new data is covered.
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.top = DensityUtils.dpToPx(parent.getContext(), 5f);
                }
                if (pos == adapter.getItemCount() - 1) {
                    outRect.bottom = DensityUtils.dpToPx(parent.getContext(), 5f);
                }
            }
        });
        // Applies texts stored before the view existed; null button texts keep the layout's
        // defaults.
        setTitleText(titleText);
        setCancelText(cancelText);
        setConfirmText(confirmText);
        setViewBackground(confirmButton, null);
        setViewBackground(cancelButton, null);
        setOverlayColor(overlayColor);
        setMessageText(messageText);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.baseui_dialog_choice, container, false);
    }

    /**
     * 设置选择模式
     * @param mode 选择模式
     *             {@link BltChoiceConstants#CHOICE_MODE_SINGLE}
     *             {@link BltChoiceConstants#CHOICE_MODE_MULTIPLE}
     */
    public void setChoiceMode(@BltChoiceConstants.CHOICE_MODE int mode) {
        // Only forwards the mode; the IntDef limits callers to the single and multiple constants.
        adapter.setMode(mode);
    }

    /**
     * 选项列表
     */
    public void setChoices(List<ChoiceItem> items) {
        // Choices are kept only by the adapter, not in a dialog field, and replace any earlier
        // list.
        adapter.setNewData(items);
    }

    /**
     * 获取选中的列表
     */
    public SparseArray<ChoiceItem> getSelectedItems() {
        // Reflects the adapter's current checked state at call time.
        return adapter.getCheckedItems();
    }

    //region Getter & Setter

    /**
     * 设置取消文案
     */
    public void setCancelText(CharSequence cancelText) {
        // The field is always updated, but a null text leaves the button's current text unchanged.
        this.cancelText = cancelText;
        if (cancelButton != null && cancelText != null) {
            cancelButton.setText(cancelText);
        }
    }

    public CharSequence getCancelText() {
        return cancelText;
    }

    /**
     * 设置确定文案
     */
    public void setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        if (confirmButton != null && confirmText != null) {
            confirmButton.setText(confirmText);
        }
    }

    /**
     * 设置描述
     */
    public void setMessageText(CharSequence messageText) {
        // Null or empty text hides the message view; any other text shows it.
        this.messageText = messageText;
        if (messageView != null) {
            messageView.setText(messageText);
            messageView.setVisibility(TextUtils.isEmpty(messageText) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 设置标题
     */
    public void setTitleText(CharSequence titleText) {
        // Null or empty text hides the title view; any other text shows it.
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
            titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        }
    }
    public CharSequence getConfirmText() {
        return confirmText;
    }

    public CharSequence getTitleText() {
        return titleText;
    }

    //endregion
}
