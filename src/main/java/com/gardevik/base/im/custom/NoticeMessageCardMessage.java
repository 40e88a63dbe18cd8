package com.gardevik.base.im.custom;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag string identifies this card type on the wire; it is counted toward unread and persisted
 * locally.
 */
@MessageTag(value = "blt:noticeMessageCard", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class NoticeMessageCardMessage extends MessageContent {
    private String cardTitle; // 卡片标题
    private String cardContent; //卡片内容
    private String buttonTitle; //按钮标题
    private String urlScheme; //链接地址

    public NoticeMessageCardMessage() {
       
    }



    /**
     * 将消息属性encode成json串。
     *
     * @return json串。
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {

            // Null fields are not written as keys, so the decoder leaves them null.
            json.put("cardTitle", cardTitle);
            json.put("cardContent", cardContent);
            json.put("buttonTitle", buttonTitle);
            json.put("urlScheme", urlScheme);

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将此对象的自定义属性写入 parcel
     *
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the Parcel layout read back by the Parcel constructor.
        ParcelUtils.writeToParcel(dest, cardTitle);
        ParcelUtils.writeToParcel(dest, cardContent);
        ParcelUtils.writeToParcel(dest, buttonTitle);
        ParcelUtils.writeToParcel(dest, urlScheme);
    }

    public NoticeMessageCardMessage(Parcel in) {
        // Read order must match writeToParcel exactly, or fields are swapped.
        cardTitle = ParcelUtils.readFromParcel(in);
        cardContent = ParcelUtils.readFromParcel(in);
        buttonTitle = ParcelUtils.readFromParcel(in);
        urlScheme = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<NoticeMessageCardMessage> CREATOR = new Creator<NoticeMessageCardMessage>() {

        @Override
        public NoticeMessageCardMessage createFromParcel(Parcel source) {
            return new NoticeMessageCardMessage(source);
        }

        @Override
        public NoticeMessageCardMessage[] newArray(int size) {
            return new NoticeMessageCardMessage[size];
        }
    };


    /**
     * 构造函数。
     *
     * @param data 消息内容。
     */
    public NoticeMessageCardMessage(byte[] data) {

        // A null data array throws NullPointerException in the String constructor; it is not
        // caught.
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }

        try {
            // A null or malformed jsonStr fails the parse, which is caught, leaving all four
            // fields null.
            JSONObject jsonObject = new JSONObject(jsonStr);

            // Only keys present in the payload are set; the rest stay null.
            if (jsonObject.has("cardTitle")) {
                setCardTitle(jsonObject.optString("cardTitle"));
            }
            if (jsonObject.has("cardContent")) {
                setCardContent(jsonObject.optString("cardContent"));
            }
            if (jsonObject.has("buttonTitle")) {
                setButtonTitle(jsonObject.optString("buttonTitle"));
            }
            if (jsonObject.has("urlScheme")) {
                setUrlScheme(jsonObject.optString("urlScheme"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getCardContent() {
        return cardContent;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public String getUrlScheme() {
        return urlScheme;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setCardContent(String cardContent) {
        this.cardContent = cardContent;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }
}
