package com.elvalio.baseui.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.R;
import com.elvalio.baseui.dialog.annotation.Keep;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;

/**
 * 输入框
 */
public class BltInputDialog extends BltBaseDialog implements View.OnClickListener {
    //region SelectAction

    /**
     * {@link SelectListener#onSelect(BltBaseDialog, int)}
     * 点击确认按钮
     */
    public static final int ACTION_CONFIRM = 0;

    /**
     * {@link SelectListener#onSelect(BltBaseDialog, int)}
     * 点击取消按钮
     */
    public static final int ACTION_CANCEL = 1;

    /**
     * {@link SelectListener#onSelect(BltBaseDialog, int)}
     * 点击中置按钮
     */
    public static final int ACTION_NATURE = 2;
    //endregion

    //region Fields

    /**
     * 标题
     */
    @Keep
    public CharSequence titleText;

    /**
     * 弹窗内容
     */
    @Keep
    public CharSequence messageText;

    /**
     * 确认按钮文字
     */
    @Keep
    public CharSequence confirmText;

    /**
     * 取消按钮文字
     */
    @Keep
    public CharSequence cancelText;

    /**
     * 中置按钮文案
     */
    @Keep
    public CharSequence natureText;

    /**
     * 预览提示文字
     */
    @Keep
    public CharSequence previewText;

    /**
     * 输入框单位文字
     */
    @Keep
    public CharSequence unitText;

    /**
     * 输入框的提示
     */
    @Keep
    public CharSequence hintText;

    /**
     * 输入内容
     */
    @Keep
    public CharSequence inputText;

    /**
     * 按钮模式
     * 1：仅显示中置按钮，2：显示取消、确定两按钮，其他：均不显示
     */
    @Keep
    public int buttonMode = 1;

    /**
     * 输入类型，小于0时不设置
     */
    @Keep
    public int inputType = -1;

    /**
     * 行数
     */
    @Keep
    public int lines = 1;

    /**
     * 最大行数
     */
    @Keep
    public int maxLines = 1;

    /**
     * 最大字符数
     */
    @Keep
    public int maxLength = Integer.MAX_VALUE;

    //endregion

    //region Views
    /**
     * 标题
     */
    public TextView titleView;

    /**
     * 弹窗内容
     */
    public TextView messageView;

    /**
     * 取消按钮
     */
    public TextView cancelButton;

    /**
     * 确定按钮
     */
    public TextView confirmButton;

    /**
     * 中置按钮
     */
    public TextView natureButton;

    /**
     * 取消、确定按钮容器
     */
    public ViewGroup buttonGroup;

    /**
     * 预览提示
     */
    public TextView previewView;

    /**
     * 输入框
     */
    public EditText inputEdit;

    /**
     * 输入框单位
     */
    public TextView unitView;

    /**
     * 关闭按钮
     */
    public ImageView closeImage;
    //endregion

    //region Getter & Setter
    /**
     * 设置标题内容
     * @param titleText 标题
     */
    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
            titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 设置取消按钮文字
     * @param cancelText 文字
     */
    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        if (cancelButton != null && cancelText != null) {
            cancelButton.setText(cancelText);
        }
    }

    /**
     * 设置按钮模式
     * @param buttonMode 模式
     *                   1：仅显示中置按钮，2：显示取消、确定两按钮，其他：均不显示
     */
    public void setButtonMode(int buttonMode) {
        // Mode 2 shows only the cancel/confirm group, mode 1 only the middle button, and any other
        // value hides both. natureButton is bound together with buttonGroup in onViewCreated, so
        // the null check on the group covers it.
        this.buttonMode = buttonMode;
        if (buttonGroup != null) {
            buttonGroup.setVisibility(buttonMode == 2 ? View.VISIBLE : View.GONE);
            natureButton.setVisibility(buttonMode != 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 设置确认按钮文字
     * @param confirmText 文字
     */
    public void setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        if (confirmButton != null && confirmText != null) {
            confirmButton.setText(confirmText);
        }
    }

    /**
     * Later edits replace this field through the watcher added in onViewCreated.
     */
    public void setInputText(CharSequence text) {
        inputText = text;
        if (inputEdit != null) {
            inputEdit.setText(text);
        }
    }

    public void setHintText(CharSequence hintText) {
        this.hintText = hintText;
        if (inputEdit != null) {
            inputEdit.setHint(hintText);
        }
    }

    public void setPreviewText(CharSequence previewText) {
        this.previewText = previewText;
        if (previewView != null) {
            previewView.setText(previewText);
            previewView.setVisibility(TextUtils.isEmpty(previewText) ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * 设置输入类型
     * @param inputType {@link android.text.InputType}，小于0时不设置
     */
    public void setInputType(int inputType) {
        // A negative value, which is the default -1, keeps the EditText's current input type; the
        // value is still stored.
        this.inputType = inputType;
        if (inputEdit != null) {
            if (inputType >= 0) {
                inputEdit.setInputType(inputType);
            }
        }
    }

    public void setUnitText(CharSequence unitText) {
        this.unitText = unitText;
        if (unitView != null) {
            unitView.setText(unitText);
            unitView.setVisibility(TextUtils.isEmpty(unitText) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Raises maxLines when it is below lines, e.g. lines 3 with maxLines 1 makes maxLines 3, so
     * the line count isn't capped below itself.
     */
    public void setLines(int lines) {
        this.lines = lines;
        if (maxLines < lines) {
            setMaxLines(lines);
        }
        if (inputEdit != null) {
            inputEdit.setLines(lines);
        }
    }

    /**
     * Keeps other filters and swaps only the first LengthFilter, e.g. [A, Length(10)] becomes [A,
     * Length(5)]. With none, it appends: [A] becomes [A, Length(5)]. The default Integer.MAX_VALUE
     * leaves length unlimited.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (inputEdit != null) {
            InputFilter[] filters = inputEdit.getFilters();
            if (filters == null) {
                filters = new InputFilter[0];
            }
            int i = findLengthFilterIndex(filters);
            if (i > -1) {
                filters[i] = new InputFilter.LengthFilter(maxLength);
                inputEdit.setFilters(filters);
            } else {
                InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
                newFilters[filters.length] = new InputFilter.LengthFilter(maxLength);
                inputEdit.setFilters(newFilters);
            }
        }
    }

    /**
     * Returns the index of the first LengthFilter, or -1 for a null or empty array or when none is
     * present.
     */
    public final int findLengthFilterIndex(InputFilter[] filters) {
        if (filters != null && filters.length > 0) {
            for (int i=0;i<filters.length; i++) {
                if (filters[i] instanceof InputFilter.LengthFilter) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        if (inputEdit != null) {
            inputEdit.setMaxLines(maxLines);
        }
    }

    /**
     * 设置内容
     * @param messageText 内容
     */
    public void setMessageText(CharSequence messageText) {
        this.messageText = messageText;
        if (messageView != null) {
            messageView.setText(messageText);
            messageView.setVisibility(TextUtils.isEmpty(messageText) ? View.GONE : View.VISIBLE);
        }
    }

    public void setNatureText(CharSequence natureText) {
        this.natureText = natureText;
        if (natureButton != null && natureText != null) {
            natureButton.setText(natureText);
        }
    }

    /**
     * 标题内容
     */
    public CharSequence getTitleText() {
        return titleText;
    }

    /**
     * 弹窗内容
     */
    public CharSequence getMessageText() {
        return messageText;
    }

    /**
     * 确认按钮文字
     */
    public CharSequence getConfirmText() {
        return confirmText;
    }

    /**
     * 取消按钮文字
     */
    public CharSequence getCancelText() {
        return cancelText;
    }

    public CharSequence getNatureText() {
        return natureText;
    }

    /**
     * 输入框内容
     */
    public CharSequence getInputText() {
        // Never returns null; an unset input reads as an empty string.
        return inputText == null ? "" : inputText;
    }

    /**
     * 预览提示文字
     */
    public CharSequence getPreviewText() {
        return previewText;
    }

    /**
     * 输入框提示
     */
    public CharSequence getHintText() {
        return hintText;
    }

    /**
     * 获取输入单位
     */
    public CharSequence getUnitText() {
        return unitText;
    }

    public int getInputType() {
        return inputType;
    }

    public int getButtonMode() {
        return buttonMode;
    }

    public int getLines() {
        return lines;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMaxLines() {
        return maxLines;
    }

    //endregion

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener is read once. With no listener, any click, including close, dismisses; with
        // one, the buttons are only reported and the dialog stays open.
        SelectListener listener = this.selectListener;
        if (listener == null) {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v == confirmButton) {
            listener.onSelect(BltInputDialog.this, ACTION_CONFIRM);
        } else if (v == cancelButton) {
            listener.onSelect(BltInputDialog.this, ACTION_CANCEL);
        } else if (v == natureButton) {
            listener.onSelect(BltInputDialog.this, ACTION_NATURE);
        } else if (v == closeImage) {
            dismissSafely();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.baseui_dialog_tv_title);
        messageView = view.findViewById(R.id.baseui_dialog_tv_message);
        cancelButton = view.findViewById(R.id.baseui_dialog_tv_cancel);
        confirmButton = view.findViewById(R.id.baseui_dialog_tv_confirm);
        natureButton = view.findViewById(R.id.baseui_dialog_tv_nature);
        buttonGroup = view.findViewById(R.id.ll_double_buttons);
        previewView = view.findViewById(R.id.baseui_dialog_tv_input_preview);
        inputEdit = view.findViewById(R.id.baseui_dialog_et_input);
        unitView = view.findViewById(R.id.baseui_dialog_tv_input_unit);
        closeImage = view.findViewById(R.id.baseui_dialog_iv_close);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        natureButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        // Applies every value stored before the view existed, through the same setters used later.
        setTitleText(titleText);
        setMessageText(messageText);
        setButtonMode(buttonMode);
        setConfirmText(confirmText);
        setCancelText(cancelText);
        setNatureText(natureText);
        setPreviewText(previewText);
        setUnitText(unitText);
        setHintText(hintText);
        setInputText(inputText);
        // Lines before maxLines, since setLines may raise the maxLines field that the next call
        // applies.
        setLines(lines);
        setMaxLines(maxLines);
        setInputType(inputType);
        setViewBackground(natureButton, null);
        setViewBackground(confirmButton, null);
        setViewBackground(cancelButton, null);
        setOverlayColor(overlayColor);
        // Runs after setInputText, so the length filter limits later edits but not the initial
        // text.
        setMaxLength(maxLength);
        // Keeps inputText in step with typing so getInputText returns what the user entered.
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Holds the EditText's live Editable, so the field follows later changes to the
                // text.
                inputText = s;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.baseui_dialog_input, container, false);
    }
}
