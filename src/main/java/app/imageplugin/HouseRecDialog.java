/*
 * Shows a top popup for one incoming chat Message, with the sender's avatar and name, a one-line
 * preview, a three-second auto-dismiss, swipe-up dismissal and tap to open the chat. newInstance
 * attaches the message, initAttributes sets the layout and initViews fills it. The sender is
 * looked up first in the preference cache; on a miss a network lookup fills the views and writes
 * the result back to that cache and to RongIM's user cache. onDismiss cancels and releases the
 * timer.
 */
package app.imageplugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.base.R;
import com.gardevik.base.entity.CommonResp;
import com.gardevik.base.entity.OtherDetail;
import com.gardevik.base.im.custom.AlsaTroMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.HashMap;

import app.api.ApiService;
import network.api.ApiConfig;
import popup.BasePopup;
import app.util2.AppPrefs;
import app.util2.ImageLoader;

public class HouseRecDialog extends BasePopup<HouseRecDialog> {

    /**
     * Runs 3000 ms with 1000 ms ticks; only onFinish acts, closing the popup. onDismiss sets it to
     * null.
     */
    public CountDownTimer autoDismissTimer;

    /**
     * Raw screen coordinates and the view's translation captured on ACTION_DOWN, the baseline for
     * the drag and tap tests in handleTouch.
     */
    public float downY = 0, startTranslationY = 0, downX = 0;

    public ImageView avatarView;

    public TextView nameView;

    public TextView contentView;

    public TextView timeView;

    public Message message;


    public String nickName;

    public String portraitUrl;

    /**
     * Value handleTouch returns: false after a tap so the click listener still runs, true after a
     * swipe so the event is consumed.
     */
    public boolean dismissed;

    /**
     * Keyed copy of the message's content, sender name, sender id, receive time and a flag, filled
     * in initViews.
     */
    public HashMap<String,Object> extras = new HashMap<>();


    public HouseRecDialog(Activity context) {
        super(context);

        autoDismissTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {


            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
    }

    /**
     * Sets message before the views are built, because initViews reads it; with a null message
     * only the touch, click and timer setup run.
     */
    public static HouseRecDialog newInstance(Activity context, Message message) {
        HouseRecDialog dialog = new HouseRecDialog(context);
        dialog.message = message;
        return dialog;
    }

    @Override
    public void initAttributes() {
        setContentView(R.layout.im_house_rec_dialog, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true).setBackgroundDimEnable(false);
    }


    public final void bindViews(View view){
        avatarView =(ImageView) view.findViewById(R.id.iv_header_portrait);
        nameView = view.findViewById(R.id.tv_name);
        timeView = view.findViewById(R.id.tv_time);
        contentView = view.findViewById(R.id.tv_content);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews(View v, HouseRecDialog popup) {

        bindViews(v);

        v.setOnTouchListener((view, event) -> handleTouch(view, event));

        if (message != null) {

            // cached sender name and portrait
            String senderId = message.getSenderUserId();
            // Keys are the sender id prefixed with nickname_ or portrait_, the same keys
            // onUserInfoLoaded writes, so a sender fetched once is later shown without a request.
            nickName = AppPrefs.getString2("nickname_" + senderId);
            portraitUrl = AppPrefs.getString2("portrait_" + senderId);
            // The lookup runs only when both cached values are empty; if just one is present, the
            // name falls back to the sender id and the image loader gets whatever portrait value
            // is cached.
            if (TextUtils.isEmpty(nickName) && TextUtils.isEmpty(portraitUrl)){
                loadUserInfo(senderId);
            } else {
                nameView.setText(TextUtils.isEmpty(nickName)? senderId:nickName);
                ImageLoader.loadCircleUrl(v.getContext(),portraitUrl,avatarView, R.mipmap.icon_header_default);
            }
            MessageContent content = message.getContent();
            // Only TextMessage shows its text; image, voice and AlsaTroMessage content leave the
            // preview blank, and any other type shows a fixed prompt string.
            if (content instanceof TextMessage){
                contentView.setText(((TextMessage) content).getContent());
            } else if (content instanceof ImageMessage){
                contentView.setText("");
            } else if (content instanceof VoiceMessage){
                contentView.setText("");
            } else if (content instanceof AlsaTroMessage){
                contentView.setText("");
            } else {
                contentView.setText("点看查看消息内容");
            }
        }

        if (message!=null){
            // nickName here is the cached value read above; a lookup started above completes later
            // on the main thread, so on a cache miss this entry is not the fetched name.
            extras.put("message_content", message.getContent().toString());
            extras.put("message_nick_name", nickName);
            extras.put("message_target_id", message.getSenderUserId());
            extras.put("message_receive_time", message.getReceivedTime());
            String senderUserId = message.getSenderUserId();
            boolean isToker = senderUserId.startsWith("");
            extras.put("message_isToker",isToker?"1":"0");
        }

        // Tap handling depends on handleTouch returning false for a tap, which lets the view
        // deliver this click.
        v.setOnClickListener(this::onChatClick);

        autoDismissTimer.start();
    }

    /**
     * Ignores events while the popup is not showing. For DOWN and MOVE it returns the flag left by
     * the last gesture, which starts false.
     */
    private boolean handleTouch(View view, MotionEvent event) {
        if (!isShowing()) {
            return false;
        }

        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downX = event.getRawX();
                startTranslationY = view.getTranslationY();

                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getRawY() - downY;
                // Only upward movement is applied, and the view never moves below its starting
                // offset: from 0, moving from y=500 to y=420 gives -80; once the finger is back
                // below 500 updates stop, leaving the last upward value.
                float translationY = startTranslationY + deltaY;
                if (deltaY < 0 && translationY <= 0) {
                    view.setTranslationY(translationY);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Movement under 10 px on both axes from the down point counts as a tap; anything
                // larger, such as a 30 px upward swipe, dismisses.
                if (Math.abs(event.getRawX() - downX) < 10 && Math.abs(event.getRawY() - downY) < 10) {
                    dismissed = false;
                } else {
                    dismissed = true;
                    dismiss();
                }

                break;
            default:
                break;

        }
        return dismissed;
    }


    /**
     * Fetches the sender's profile on an IO thread and handles it on the main thread, where
     * onUserInfoLoaded touches views; failures are only printed, leaving name and avatar as first
     * bound.
     */
    @SuppressLint("CheckResult")
    public final void loadUserInfo(String userId) {

        ApiConfig.getApiRetrofit()
                .create(ApiService.class)
                .getOtherDetail(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onUserInfoLoaded(userId,result);
                }, Throwable::printStackTrace);
    }

    /**
     * Acts only when the response code is 0. A missing detail or nickname falls back to the user
     * id for the stored and shown name, while the portrait may be stored as null.
     */
    private void onUserInfoLoaded(String userId,CommonResp resp) throws Exception {
        if (0 == resp.getCode()) {
            OtherDetail detail = (OtherDetail) resp.getResult();
            nickName = detail != null ? detail.getNickname() : userId;
            portraitUrl = detail != null ? detail.getHead_portrait() : null;

            String keyName = "nickname_" + userId;
            String keyPortrail = "portrait_" + userId;
            nickName = nickName != null? nickName:userId;

            AppPrefs.putString(keyName, nickName);
            AppPrefs.putString(keyPortrail,portraitUrl);

            Uri uri = portraitUrl != null ? Uri.parse(portraitUrl) : null;
            // Pushes the same name and portrait into RongIM's user info cache.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId,nickName,uri));
            nameView.setText(!TextUtils.isEmpty(nickName)? nickName:userId);
            ImageLoader.loadCircleUrl(context,portraitUrl,avatarView, R.mipmap.icon_header_default);

        }
    }

    @SensorsDataInstrumented
    private void onChatClick(View v){
        if (message == null ) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        RongIM.getInstance().startPrivateChat(context,message.getSenderUserId(),"");
      dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss() {
        // Cancelling keeps the countdown from calling dismiss after a swipe or tap has already
        // closed the popup; the null check covers onDismiss running more than once.
        if (autoDismissTimer != null) {
            autoDismissTimer.cancel();
            autoDismissTimer = null;
        }
    }

}
