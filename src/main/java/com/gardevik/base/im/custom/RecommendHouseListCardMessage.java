/*
 * Carries a chat card listing recommended houses, made up of a sender id, a title, a list of House
 * entries and a tip text. encode builds UTF-8 JSON by hand, writing the house list as an array of
 * objects. The byte[] constructor reads it back and passes the array to GsonUtils, which fills
 * House objects through their SerializedName keys. writeToParcel and the Parcel constructor copy
 * the same four fields in a fixed order, and House is itself Parcelable so the list can travel
 * with them.
 */
package com.gardevik.base.im.custom;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.GsonUtils;

/**
 * The tag string ties this class to incoming messages of that type name.
 */
@MessageTag(value = "blt:recommendHouseListCard", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RecommendHouseListCardMessage extends MessageContent {
    /**
     * Stored under the JSON key send_id, not sendId.
     */
    private String sendId;
    private String recommendTitle;
    private List<House> houseList;
    private String bottomTipTextToAgency;

    /**
     * Leaves every field null until the setters are used.
     */
    public RecommendHouseListCardMessage() {

    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("send_id", sendId);
            jsonObject.put("recommendTitle", recommendTitle);
            JSONArray jsonArray = new JSONArray();
            // The array is attached before it is filled; JSONObject keeps the reference, so houses
            // added below still appear. A null or empty houseList yields "houseList":[].
            jsonObject.put("houseList", jsonArray);
            if (houseList != null) {
                for (House house : houseList) {
                    JSONObject subObj = new JSONObject();
                    // Each id is written twice, under houeId and houseId, with the same value. The
                    // decoder reads only houseId, through House's SerializedName.
                    subObj.put("houeId", house.getHouseId());
                    subObj.put("houseId", house.getHouseId());
                    subObj.put("houseImageUrl", house.getHouseImageUrl());
                    subObj.put("houseTitle", house.getHouseTitle());
                    // monthRent is a String, so it is written as JSON text, not as a number.
                    subObj.put("monthRent", house.getMonthRent());
                    jsonArray.put(subObj);
                }
            }
            jsonObject.put("bottomTipTextToAgency", bottomTipTextToAgency);
        } catch (JSONException e) {
            // A failed put is only logged, and the partly built object is still returned as bytes.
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
        ParcelUtils.writeToParcel(dest, sendId);
        ParcelUtils.writeToParcel(dest, recommendTitle);
        // Written with the ParcelUtils list helper, so it must be read back at the same position
        // with readListFromParcel and House.class.
        ParcelUtils.writeListToParcel(dest, houseList);
        ParcelUtils.writeToParcel(dest, bottomTipTextToAgency);
    }

    /**
     * Each key is read only if present, so a missing key leaves its field null.
     */
    public RecommendHouseListCardMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("send_id")) {
                sendId = jsonObject.optString("send_id");
            }

            if (jsonObject.has("recommendTitle")) {
                recommendTitle = jsonObject.optString("recommendTitle");
            }

            if (jsonObject.has("houseList")) {
                // getJSONArray throws if houseList is not an array. Parsing then ends in the catch
                // below, leaving bottomTipTextToAgency unread.
                JSONArray jsonArray = jsonObject.getJSONArray("houseList");
                // The array is serialized again as a string so Gson can map each element onto
                // House. Keys with no matching field, such as houeId, are ignored.
                houseList = GsonUtils.fromJsonList(jsonArray.toString(), House.class);
            }

            if (jsonObject.has("bottomTipTextToAgency")) {
                bottomTipTextToAgency = jsonObject.optString("bottomTipTextToAgency");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<RecommendHouseListCardMessage> CREATOR = new Creator<RecommendHouseListCardMessage>() {

        @Override
        public RecommendHouseListCardMessage createFromParcel(Parcel source) {
            return new RecommendHouseListCardMessage(source);
        }

        @Override
        public RecommendHouseListCardMessage[] newArray(int size) {
            return new RecommendHouseListCardMessage[size];
        }
    };

    /**
     * The field order must mirror writeToParcel exactly.
     */
    public RecommendHouseListCardMessage(Parcel in) {
        sendId = ParcelUtils.readFromParcel(in);
        recommendTitle = ParcelUtils.readFromParcel(in);
        houseList = ParcelUtils.readListFromParcel(in, House.class);
        bottomTipTextToAgency = ParcelUtils.readFromParcel(in);
    }

    public int describeContents() {
        return 0;
    }

    public String getBottomTipTextToAgency() {
        return bottomTipTextToAgency;
    }

    public List<House> getHouseList() {
        return houseList;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public String getSendId() {
        return sendId;
    }

    public void setBottomTipTextToAgency(String bottomTipTextToAgency) {
        this.bottomTipTextToAgency = bottomTipTextToAgency;
    }

    public void setHouseList(List<House> houseList) {
        this.houseList = houseList;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    /**
     * One house entry on the card, holding four Strings that Gson fills on decode and that parcel
     * as plain strings.
     */
    public static class House implements Parcelable {

        /**
         * SerializedName fixes the JSON key Gson uses, so renaming a field leaves the wire format
         * unchanged.
         */
        @SerializedName("houseId")
        public String houseId;
        @SerializedName("houseImageUrl")
        public String houseImageUrl;
        @SerializedName("houseTitle")
        public String houseTitle;
        @SerializedName("monthRent")
        public String monthRent;

        /**
         * Reads the four strings in the order writeToParcel writes them. A mismatch would shift
         * values between fields.
         */
        public House(Parcel parcel) {
            houseId = parcel.readString();
            houseImageUrl = parcel.readString();
            houseTitle = parcel.readString();
            monthRent = parcel.readString();
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(houseId);
            parcel.writeString(houseImageUrl);
            parcel.writeString(houseTitle);
            parcel.writeString(monthRent);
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

        public int describeContents() {
            return 0;
        }

        public String getMonthRent() {
            return monthRent;
        }

        /**
         * Lets a Parcel rebuild House entries, including the ones inside the parcelled list.
         */
        public static final Creator<House> CREATOR = new Creator<House>() {

            @Override
            public House createFromParcel(Parcel source) {
                return new House(source);
            }

            @Override
            public House[] newArray(int size) {
                return new House[size];
            }
        };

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
}
