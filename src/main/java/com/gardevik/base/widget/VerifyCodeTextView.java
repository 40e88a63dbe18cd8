package com.gardevik.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.gardevik.base.R;


public class VerifyCodeTextView extends AppCompatTextView implements Runnable {
    public int remainingTime;
    public int codeType;
    public int totalTime;
    public Handler countDownTimer = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // This handler only redraws the label. The actual counting down happens in run().
            if (remainingTime == 0) {
                setText((codeType == TYPE_SMS) ? "获取验证码" : "语音验证码");
                setEnabled(true);
            } else {
                setText(String.format("重新发送(%ss)", String.valueOf(remainingTime)));
                setEnabled(false);
            }
            return false;
        }
    });
    public static final int TYPE_SMS = 1;

    public VerifyCodeTextView(Context context) {
        super(context);
        init(context, null);
    }

    public VerifyCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerifyCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void resetState() {
        countDownTimer.removeCallbacks(this);
        setText((codeType == TYPE_SMS) ? "获取验证码" : "语音验证码");
        setEnabled(true);
        // The count restarts from totalTime, so a restart after a finished countdown begins again
        // at the full length.
        remainingTime = totalTime;
    }


    public final void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeTextView);
        // The default length is 60 seconds, and it fills both the running count and the reset
        // value.
        remainingTime = totalTime = typedArray.getInteger(R.styleable.VerifyCodeTextView_total_time, 60);
        codeType = typedArray.getInteger(R.styleable.VerifyCodeTextView_code_type, TYPE_SMS);
        typedArray.recycle();
    }

    public void startCountDown() {
        resetState();
        countDownTimer.dispatchMessage(Message.obtain(countDownTimer, 1));
        countDownTimer.postDelayed(this, 1000);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != countDownTimer) {
            countDownTimer.removeCallbacks(this);
        }
        // After detach the handler is kept, so a later startCountDown can count again.
        countDownTimer.removeCallbacksAndMessages(null);
    }

    @Override
    public void run() {
        // Each tick removes one second. Reaching 0 still sends one more message, which restores
        // the label and enables the view. At -1 the ticking stops.
        remainingTime -= 1;
        if (remainingTime < 0) {
            this.removeCallbacks(this);
            return;
        }
        countDownTimer.sendEmptyMessage(1);
        countDownTimer.postDelayed(this, 1000);
    }

    public static int getRemainingTime(VerifyCodeTextView view) {
        return view.remainingTime;
    }

    public static int getCodeType(VerifyCodeTextView view) {
        return view.codeType;
    }

    public void setTotalTime(int times){
        // Both the current run and totalTime are changed, so resetState and startCountDown
        // use this value.
        this.remainingTime = this.totalTime = times;
    }
}
