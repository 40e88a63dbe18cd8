package com.gardevik.base.widget.verification;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevik.base.R;

import app.util2.StringUtil;

/**
 * 验证码View
 */
public class VerificationCodeView extends RelativeLayout {

    /**
     * onComplete fires after the last cell is filled. onDelete fires after each cleared cell.
     */
    public interface OnInputCompleteListener {
        void onComplete();

        void onDelete();
    }

    public int codeCount;
    public float textSize;
    public int textColor;
    public int textWidth;
    public int inputType;

    public EditText editText;
    public LinearLayout container;

    public TextView[] codeViews;

    public CodeTextWatcher watcher = new CodeTextWatcher();

    public OnInputCompleteListener inputListener;

    public int cursorIndex = 0;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Valid only after the first size change, because codeViews is null until then. Empty cells
     * add nothing, so partial input gives a shorter string.
     */
    public String getVerification() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < codeViews.length; i++) {
            TextView textView = codeViews[i];
            builder.append(textView.getText().toString());
        }

        return builder.toString();
    }

    /**
     * 获取验证码内容，依次追加各位的文字
     *
     * @return 验证码内容
     */
    public String getVerificationContent() {
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < codeViews.length; i++) {
            final TextView textView = codeViews[i];
            appendText(builder, textView);
        }

        return builder.toString();
    }

    /**
     * text must be no longer than codeCount, or indexing codeViews throws. Making editText
     * unfocusable stops further typing.
     */
    public void setContent(String text) {
        for (int i = 0; i < text.length(); i++) {
            TextView textView = codeViews[i];
            textView.setText(String.valueOf(text.charAt(i)));
        }
        editText.setFocusable(false);

    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView, defStyleAttr, 0);
        // The defaults are 6 cells, 16sp text, 60dp cell width and inputType 1. Only inputType 0
        // switches to a numeric keyboard.
        codeCount = attributes.getInteger(R.styleable.VerificationCodeView_verificationCode_etNumber, 6);
        textColor = attributes.getColor(R.styleable.VerificationCodeView_verificationCode_textColor, 0xFF0000FF);
        textSize = attributes.getDimension(R.styleable.VerificationCodeView_verificationCode_textSize, spToPx(16, getContext()));
        textWidth = attributes.getDimensionPixelSize(R.styleable.VerificationCodeView_verificationCode_textWidth, (int) dpToPx(60, getContext()));
        inputType = attributes.getInteger(R.styleable.VerificationCodeView_verificationCode_inputType, 1);
        attributes.recycle();
    }

    public float dpToPx(float dp, Context context) {
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    public float spToPx(float sp, Context context) {
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics());
    }

    public final void initViews() {
        // This replaces the width from attributes and needs the measured width, which is why it
        // runs from onSizeChanged. For example, a width of 1080 px with 8 dp = 24 px and 6 cells
        // gives (1080 - 24) / 6 = 176 px.
        textWidth = (getWidth() - StringUtil.dpToPx(getContext(), 8)) / codeCount;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_verifacation_code, this);
        container = (LinearLayout) findViewById(R.id.container_et);
        editText = (EditText) findViewById(R.id.et);
        // A single edit text with a hidden cursor takes all input. Each character is moved into a
        // cell and the field is emptied, while its translation slides it over the next cell.
        editText.setCursorVisible(false);
        editText.setWidth(textWidth);
        editText.setHeight(textWidth);
        if (inputType == 0) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Caps typed or pasted input at codeCount characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeCount)});

        // 分隔线
        Drawable dividerDrawable = getContext().getResources().getDrawable(R.drawable.shape_verification_divider);
        dividerDrawable.setBounds(0, 0, dividerDrawable.getMinimumWidth(), dividerDrawable.getMinimumHeight());
        container.setDividerDrawable(dividerDrawable);

        codeViews = new TextView[codeCount];

        // Zero width with weight 1 splits the container's width evenly between the cells.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        for (int i = 0; i < codeCount; i++) {
            TextView codeText = new TextView(getContext());
            codeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            codeText.setTextColor(textColor);
            codeText.setWidth(textWidth);
            codeText.setHeight(textWidth);
            codeText.setGravity(Gravity.CENTER);
            codeText.setFocusable(false);
            codeText.getPaint().setFakeBoldText(true);
            codeText.setBackground(getContext().getResources().getDrawable(R.drawable.layer_bottom_gray));

            codeViews[i] = codeText;
        }

        for (TextView textView : codeViews) {
            container.addView(textView, layoutParams);
        }

        bindListeners();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // A wrap_content height is forced to exactly 50dp. Exact and unspecified heights pass
        // through unchanged.
        if (heightMode == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) dpToPx(50, getContext()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 初始化不能放在构造函数或者onAttachedWindow中，此时View的宽度还未测量好，因此获取的结果均为0
    public boolean initialized = false;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only once, so later size changes keep the cells built for the first width.
        if (!initialized) {
            initViews();
            initialized = true;
        }
    }

    public final void bindListeners() {
        editText.addTextChangedListener(watcher);
        editText.setOnKeyListener((view, i, keyEvent) -> handleKey(view, i, keyEvent));
    }

    private boolean handleKey(View v, int keyCode, KeyEvent key) {
        // Only the key-down event deletes; key-up passes on unconsumed.
        if (keyCode == KeyEvent.KEYCODE_DEL && key.getAction() == KeyEvent.ACTION_DOWN) {
            deleteLast();

            return true;
        }
        return false;
    }

    /**
     * 依次添加文字，
     *
     * @param singleText 文字
     */
    private void setText(String singleText) {
        // Fills only the first empty cell. Once every cell holds text, further characters are
        // dropped.
        for (int i = 0; i < codeViews.length; i++) {
            TextView textView = codeViews[i];

            String nowValue = textView.getText().toString().trim();
            if ("".equals(nowValue)) {
                animateToPosition(editText, i);

                textView.setText(singleText.toUpperCase());

                textView.setBackground(getContext().getResources().getDrawable(R.drawable.layer_bottom_orange));

                // 监听
                if(inputListener != null && i == codeViews.length-1) {
                    // Posted so that onComplete runs after the current text change has finished.
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyComplete();
                        }
                    });
                }

                break;
            }
        }
    }

    private void notifyComplete() {
        inputListener.onComplete();
    }

    public final void deleteLast() {
        // Clears the last filled cell and slides editText back over it. Nothing happens when all
        // cells are empty.
        for (int i = codeViews.length - 1; i >= 0; i--) {
            TextView textView = codeViews[i];
            String nowValue = textView.getText().toString().trim();
            if (!"".equals(nowValue)) {
                // 删除
                textView.setText("");
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.layer_bottom_gray));
                // 监听
                if (inputListener != null) {
                    inputListener.onDelete();
                }

                animateShift(editText, i);
                break;
            }
        }
    }

    public void clearAll() {
        // The last animateShift targets index 0, so editText ends up over the first cell.
        for(int i = (codeViews.length -1); i >= 0; i--) {
            TextView textView = codeViews[i];
            textView.setText("");
            animateShift(editText, i);
        }
    }

    // 设置监听器
    public void setInputCompleteListener(OnInputCompleteListener listener) {
        inputListener = listener;
    }

    public class CodeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String content = editable.toString();
            // Clearing editText below re-enters this method with empty text, and this check ends
            // that pass.
            if (!TextUtils.isEmpty(content)) {
                // 粘贴, 长度>1
                String[] lastChar = content.split("");

                // content was copied before the loop, so clearing editText inside it does not
                // change the characters still to be placed.
                for (int i = 0; i < lastChar.length; i++) {
                    if(i > getCodeCount(VerificationCodeView.this)) {
                        break;
                    }
                    setText(lastChar[i]);
                    editText.setText("");
                }
            }
        }
    }

    // =====================添加动画=========================

    public void animateToPosition(View target, int currPosition) {
        float currTranslateX = target.getTranslationX();
        // Moves editText one slot past the cell just filled, ready for the next character; on the
        // last cell it stays over that cell. With 176 px cells and a 24 px gap, filling cell 2
        // gives 200 × 3 = 600 px, and filling cell 5 of 6 gives 1000 px.
        float targetTranslateX = (currPosition ==  codeViews.length-1)
                ? (dpToPx(8, getContext()) + textWidth) * currPosition
                : (dpToPx(8, getContext()) + textWidth) * (currPosition + 1);
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", currTranslateX, targetTranslateX);
        animator.setDuration(200);
        animator.start();
    }

    public void animateShift(View target, int currPosition) {
        float currTranslateX = target.getTranslationX();
        // Moves editText back over the cell just cleared; with the same sizes, cell 2 gives 200 ×
        // 2 = 400 px.
        float targetTranslateX = (dpToPx(8, getContext()) + textWidth) * currPosition;
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", currTranslateX, targetTranslateX);
        animator.setDuration(200);
        animator.start();
    }

    // =+==================兼容 粘贴==========================
    public static void appendText(StringBuilder builder, TextView textView) {
        builder.append(textView.getText().toString());
    }

    public static void setCodeText(VerificationCodeView codeView, String text) {
        codeView.setText(text);
    }

    public static EditText getEditText(VerificationCodeView codeView) {
        return codeView.editText;
    }

    public static int getCodeCount(VerificationCodeView codeView) {
        return codeView.codeCount;
    }



}
