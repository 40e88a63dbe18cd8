package com.gardevik.base.im.custom;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:tokerIMAlsaTro", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class AlsaTroMessage extends MessageContent {
    /**
     * consultMsg is neither encoded nor parceled, so it is lost in transit.
     */
    private String picUrl;//图片地址
    private String title;//标题
    private String money;//价格
    private String content;//内容
    private String houseId;//房屋Id
    private boolean isRentBetter;//是否优选租房
    private String consultMsg;//咨询内容
    private String subId;//房间id

    public AlsaTroMessage() {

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
            // Null fields are not written as keys, so the byte constructor leaves them null on
            // decode.
            json.put("picUrl", picUrl);
            json.put("title", title);
            json.put("money", money);
            json.put("content", content);
            json.put("houseId", houseId);
            json.put("isRentBetter", isRentBetter);
            json.put("subId", subId);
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

        ParcelUtils.writeToParcel(dest, picUrl);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, money);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, houseId);
        // The boolean travels as an int; the reader treats any positive value as true.
        ParcelUtils.writeToParcel(dest, isRentBetter ? 1 : 0);
        ParcelUtils.writeToParcel(dest, subId);

    }

    /**
     * 构造函数。
     *
     * @param picUrl
     * @param isRentBetter
     * @param houseId
     * @param money
     * @param content
     * @param title
     */
    public AlsaTroMessage(String houseId, boolean isRentBetter, String picUrl, String title, String money, String content, String subId) {
        this.houseId = houseId;
        this.isRentBetter = isRentBetter;
        this.picUrl = picUrl;
        this.title = title;
        this.money = money;
        this.content = content;
        this.subId = subId;
    }


    /**
     * 构造函数。
     *
     * @param data 消息内容。
     */
    public AlsaTroMessage(byte[] data) {

        // A null data array throws NullPointerException here; it is not caught.
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }

        try {
            // If UTF-8 decoding fails, jsonStr stays null and the JSON parse fails, which is
            // caught, leaving every field unset.
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("picUrl")) {
                setPicUrl(jsonObject.optString("picUrl"));
            }
            if (jsonObject.has("title")) {
                setTitle(jsonObject.optString("title"));
            }
            if (jsonObject.has("money")) {
                setMoney(jsonObject.optString("money"));
            }
            if (jsonObject.has("content")) {
                setContent(jsonObject.optString("content"));
            }
            if (jsonObject.has("houseId")) {
                setHouseId(jsonObject.optString("houseId"));
            }
            if (jsonObject.has("isRentBetter")) {
                setRentBetter(jsonObject.optBoolean("isRentBetter"));
            }

            if (jsonObject.has("subId")) {
                // Set directly because the class has no setter for subId.
                subId = jsonObject.optString("subId");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public AlsaTroMessage(Parcel in) {


        // Read order must mirror writeToParcel: picUrl, title, money, content, houseId, flag,
        // subId.
        picUrl = ParcelUtils.readFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        money = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        houseId = ParcelUtils.readFromParcel(in);
        isRentBetter = ParcelUtils.readIntFromParcel(in) > 0;
        subId = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<AlsaTroMessage> CREATOR = new Creator<AlsaTroMessage>() {
        @Override
        public AlsaTroMessage createFromParcel(Parcel source) {
            return new AlsaTroMessage(source);
        }

        @Override
        public AlsaTroMessage[] newArray(int size) {
            return new AlsaTroMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public String getHouseId() {
        return houseId;
    }

    public boolean isRentBetter() {
        return isRentBetter;
    }

    public String getConsultMsg() {
        return consultMsg;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getContent() {
        return content;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setRentBetter(boolean rentBetter) {
        isRentBetter = rentBetter;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConsultMsg(String consultMsg) {
        this.consultMsg = consultMsg;
    }

    public String getSubId() {
        return subId;
    }
}
