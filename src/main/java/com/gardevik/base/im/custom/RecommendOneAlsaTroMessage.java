/*
 * Carries a single-house recommendation card with an id, image URL, title, description, monthly
 * rent and two tip texts, all Strings. encode writes the seven fields into a flat UTF-8 JSON
 * object keyed by field name, and the byte[] constructor reads the same keys back. writeToParcel
 * and the Parcel constructor copy them in one fixed order for transfer through CREATOR. Nothing is
 * derived; every field is stored and returned exactly as given.
 */
package com.gardevik.base.im.custom;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag string ties this class to incoming messages of that type name, and the flags make them
 * counted and persisted.
 */
@MessageTag(value = "blt:recommendOneAlsaTro", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RecommendOneAlsaTroMessage extends MessageContent {
    private String houseId;
    private String houseImageUrl;
    private String houseTitle;
    private String houseDesc;
    private String monthRent;
    private String bottomTipText;
    private String bottomTipTextToAgency;

    /**
     * Every field starts null until the setters run.
     */
    public RecommendOneAlsaTroMessage() {

    }

    @Override
    public byte[] encode() {
        // Fields left null are omitted, since org.json drops null values, so the decoder leaves
        // them null as well.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", houseId);
            jsonObject.put("houseImageUrl", houseImageUrl);
            jsonObject.put("houseTitle", houseTitle);
            jsonObject.put("houseDesc", houseDesc);
            jsonObject.put("monthRent", monthRent);
            jsonObject.put("bottomTipText", bottomTipText);
            jsonObject.put("bottomTipTextToAgency", bottomTipTextToAgency);
        } catch (JSONException e) {
            // A failed put is only logged, and whatever was added is still encoded.
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly.
        ParcelUtils.writeToParcel(dest, houseId);
        ParcelUtils.writeToParcel(dest, houseImageUrl);
        ParcelUtils.writeToParcel(dest, houseTitle);
        ParcelUtils.writeToParcel(dest, houseDesc);
        ParcelUtils.writeToParcel(dest, monthRent);
        ParcelUtils.writeToParcel(dest, bottomTipText);
        ParcelUtils.writeToParcel(dest, bottomTipTextToAgency);
    }

    /**
     * Every key is optional, and a missing key leaves its field null. optString turns a numeric
     * value into text, so a monthRent of 3000 is stored as "3000".
     */
    public RecommendOneAlsaTroMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        Log.d("zhangsan", "json=" + jsonStr);
        // If the bytes are not a JSON object, the catch prints the error and every field stays
        // null.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("houseId")) {
                houseId = jsonObject.optString("houseId");
            }

            if (jsonObject.has("houseImageUrl")) {
                houseImageUrl = jsonObject.optString("houseImageUrl");
            }

            if (jsonObject.has("houseTitle")) {
                houseTitle = jsonObject.optString("houseTitle");
            }

            if (jsonObject.has("houseDesc")) {
                houseDesc = jsonObject.optString("houseDesc");
            }

            if (jsonObject.has("monthRent")) {
                monthRent = jsonObject.optString("monthRent");
            }

            if (jsonObject.has("bottomTipText")) {
                bottomTipText = jsonObject.optString("bottomTipText");
            }

            if (jsonObject.has("bottomTipTextToAgency")) {
                bottomTipTextToAgency = jsonObject.optString("bottomTipTextToAgency");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<RecommendOneAlsaTroMessage> CREATOR = new Creator<RecommendOneAlsaTroMessage>() {

        @Override
        public RecommendOneAlsaTroMessage createFromParcel(Parcel source) {
            return new RecommendOneAlsaTroMessage(source);
        }

        @Override
        public RecommendOneAlsaTroMessage[] newArray(int size) {
            return new RecommendOneAlsaTroMessage[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes.
     */
    public RecommendOneAlsaTroMessage(Parcel in) {
        houseId = ParcelUtils.readFromParcel(in);
        houseImageUrl = ParcelUtils.readFromParcel(in);
        houseTitle = ParcelUtils.readFromParcel(in);
        houseDesc = ParcelUtils.readFromParcel(in);
        monthRent = ParcelUtils.readFromParcel(in);
        bottomTipText = ParcelUtils.readFromParcel(in);
        bottomTipTextToAgency = ParcelUtils.readFromParcel(in);
    }

    public int describeContents() {
        return 0;
    }

    public String getBottomTipText() {
        return bottomTipText;
    }

    public String getBottomTipTextToAgency() {
        return bottomTipTextToAgency;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseImageUrl() {
        return houseImageUrl;
    }

    public String getHouseTitle() {
        return houseTitle;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public void setBottomTipText(String bottomTipText) {
        this.bottomTipText = bottomTipText;
    }

    public void setBottomTipTextToAgency(String bottomTipTextToAgency) {
        this.bottomTipTextToAgency = bottomTipTextToAgency;
    }

    public void setHouseDesc(String houseDesc) {
        this.houseDesc = houseDesc;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseImageUrl(String houseImageUrl) {
        this.houseImageUrl = houseImageUrl;
    }

    public void setHouseTitle(String houseTitle) {
        this.houseTitle = houseTitle;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }
}
