/*
 * Renders the operator check message as a chat bubble with text and one action button, and
 * performs the button's action. newView builds the row and keeps its child views in a ViewHolder
 * set as the view tag, which bindView reads back. A click goes through dispatchButtonClick to
 * handleButtonClick. That method either opens a web page, or sends an automatic text reply and
 * then asks the server for a number to call via dialAgency.
 */
package com.gardevik.base.im.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elvalio.baseui.toast.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.gardevik.base.R;
import com.gardevik.base.entity.CommonResp;
import com.gardevik.base.entity.ImBtnCallbackEntity;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.HashMap;

import network.api.ApiConfig;

import app.navigation.SchemeRouter;

import app.util2.LoadingDialogs;

import app.api.ApiService;

/**
 * 运营需要补充信息消息 item
 */
@ProviderTag(messageContent = OperatorNeedCheckMessage.class)
public class OperatorNeedCheckMessageItemProvider extends IContainerItemProvider.MessageProvider<OperatorNeedCheckMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // attachToRoot is false, so the list container adds the row to its parent, not this
        // method.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_operator_need_info, group, false);
        ViewHolder holder = new ViewHolder();
        holder.contentText = view.findViewById(R.id.tv_content);
        holder.sendButton = view.findViewById(R.id.btn_send_to_me);
        holder.divider = view.findViewById(R.id.v_divider);
        // bindView casts the tag back to ViewHolder, so every row it receives must come from this
        // method.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View agencyView, int i, OperatorNeedCheckMessage content, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) agencyView.getTag();
        // Falls back to an empty string so a recycled row never keeps text from an earlier
        // message.
        holder.contentText.setText(!TextUtils.isEmpty(content.getContent()) ? content.getContent() : "");
        // If extra is missing or has no btn_text, the button text is set to null.
        holder.sendButton.setText(content.getExtra() != null ? (String) content.getExtra().get("btn_text") : null);
        // The listener is replaced on every bind, so it always acts on the message currently
        // shown. The click is handled before the analytics tracking call.
        holder.sendButton.setOnClickListener(v -> {
            dispatchButtonClick(this, v.getContext(), v, uiMessage, content);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public Spannable getContentSummary(OperatorNeedCheckMessage content) {
        return null;
    }

    @Override
    public void onItemClick(View agencyView, int i, OperatorNeedCheckMessage content, UIMessage uiMessage) {
    }

    public static class ViewHolder {
        public TextView contentText;
        public Button sendButton;
        public View divider;
    }

    /**
     * Type "2" with a non-empty web_url opens that URL and does nothing else. Every other case,
     * such as type "1", type "2" with an empty URL, or a missing extra, sends btn_auto_send_msg if
     * it is present and then calls dialAgency.
     */
    public final void handleButtonClick(Context context, View view, UIMessage uiMessage, OperatorNeedCheckMessage content) {
        HashMap<String, Object> extra = content.getExtra();
        String type = null, webUrl = null, btn_auto_send_msg = null, im_return_info = null;
        if (extra != null) {
            type = (String) extra.get("type");
            webUrl = (String) extra.get("web_url");
            btn_auto_send_msg = (String) extra.get("btn_auto_send_msg");
            im_return_info = (String) extra.get("im_return_info");
        }
        if ("2".equals(type) && !TextUtils.isEmpty(webUrl))
            SchemeRouter.getInstance().openUrl(context, webUrl);
        else {
            //先发送消息
            if (!TextUtils.isEmpty(btn_auto_send_msg)) {
                TextMessage messageVo = new io.rong.message.TextMessage(btn_auto_send_msg);
                // The auto reply goes to a private conversation targeted at this message's
                // agency_user_id.
                final Message message = Message.obtain(content.getAgency_user_id(), Conversation.ConversationType.PRIVATE, messageVo);
                // The same text serves as both push content and push data. The null callback means
                // the send result is not observed, and the dial request below starts without
                // waiting for it.
                RongIM.getInstance().sendMessage(message, btn_auto_send_msg, btn_auto_send_msg, null);
            }
            //再发送回call通知
            dialAgency(uiMessage.getSenderUserId(), type, im_return_info, context);
        }
    }

    /**
     * Static entry used by the click listener; it forwards to the given provider.
     */
    public static void dispatchButtonClick(OperatorNeedCheckMessageItemProvider provider, Context context, View view, UIMessage uiMessage, OperatorNeedCheckMessage content) {
        provider.handleButtonClick(context, view, uiMessage, content);
    }

    /**
     * senderUserId is the sender of the displayed message, not agency_user_id. The dialog needs
     * the passed context to show a window, while the callbacks use the application context for
     * routing and string lookup.
     */
    public final void dialAgency(String senderUserId, String type, String im_return_info, Context context) {
        final Context appContext = context.getApplicationContext();
        final Dialog dialog = LoadingDialogs.createLoadingDialogWithText(context, "准备呼叫...");
        dialog.show();
        // subscribeOn runs the request on an IO thread, and observeOn delivers the result on the
        // main thread, where the dialog and toasts are touched.
        ApiConfig.getApiRetrofit().create(ApiService.class).postImBtnCallback(senderUserId, type, im_return_info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResp<ImBtnCallbackEntity>>() {
                    // The Disposable is not stored, so nothing here cancels the request.
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull CommonResp<ImBtnCallbackEntity> commonResp) {
                        // The dialog is dismissed first in both outcomes.
                        dialog.dismiss();
                        if (commonResp.getCode() != null && commonResp.getCode() == 0) {
                            String content_mobile = commonResp.getResult() != null ? commonResp.getResult().getContent_mobile() : null;
                            SchemeRouter.getInstance().openUrl(appContext,"tel://" + content_mobile);
                        } else
                            ToastUtil.showNormal(commonResp.getMsg());
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Any network or parsing error ends here with a generic retry message.
                        dialog.dismiss();
                        ToastUtil.showNormal(appContext.getString(R.string.net_err_and_retry));
                    }
                });
    }
}
