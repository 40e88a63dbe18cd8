/*
 * Carries a viewing-trip card through the IM library as six strings. encode writes them as one
 * UTF-8 JSON object, and the byte constructor reads it back. writeToParcel and the Parcel
 * constructor copy the same six fields in a fixed order. The fields have getters only, so a
 * received card is filled by decoding and never by setters.
 */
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
 * A viewing-trip card: the trip's title, time and address with the house it visits.
 */
@MessageTag(value = "blt:tripStateCard", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TripStateCardMessage extends MessageContent {
    private String tripTitle;
    private String tripTime;
    private String tripAddress;
    private String houseImageUrl;
    private String houseTitle;
    private String monthRent;

    public TripStateCardMessage() {

    }

    @Override
    public byte[] encode() {
        // org.json drops a key whose value is null, so null fields are left out of the JSON rather
        // than written as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tripTitle", tripTitle);
            jsonObject.put("tripTime", tripTime);
            jsonObject.put("tripAddress", tripAddress);
            jsonObject.put("houseImageUrl", houseImageUrl);
            jsonObject.put("houseTitle", houseTitle);
            jsonObject.put("monthRent", monthRent);
        } catch (JSONException e) {
            // A JSON error is only logged, and the bytes of the fields put so far are still
            // returned.
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Null comes back only when the UTF-8 encoding is unsupported.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order of the Parcel constructor, so a new field must go at
        // the same place in both.
        ParcelUtils.writeToParcel(dest, tripTitle);
        ParcelUtils.writeToParcel(dest, tripTime);
        ParcelUtils.writeToParcel(dest, tripAddress);
        ParcelUtils.writeToParcel(dest, houseImageUrl);
        ParcelUtils.writeToParcel(dest, houseTitle);
        ParcelUtils.writeToParcel(dest, monthRent);
    }

    public TripStateCardMessage(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
            // optString with a null fallback keeps a missing key as null. A field that was null
            // before encode is therefore null again after decoding.
            tripTitle = jsonObject.optString("tripTitle", null);
            tripTime = jsonObject.optString("tripTime", null);
            tripAddress = jsonObject.optString("tripAddress", null);
            houseImageUrl = jsonObject.optString("houseImageUrl", null);
            houseTitle = jsonObject.optString("houseTitle", null);
            monthRent = jsonObject.optString("monthRent", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            // A decode error is printed, and any field not yet read stays null.
            e.printStackTrace();
        }
    }

    /**
     * Parcel rebuilds the message through CREATOR, which hands the parcel to the Parcel
     * constructor.
     */
    public static final Creator<TripStateCardMessage> CREATOR = new Creator<TripStateCardMessage>() {

        @Override
        public TripStateCardMessage createFromParcel(Parcel source) {
            return new TripStateCardMessage(source);
        }

        @Override
        public TripStateCardMessage[] newArray(int size) {
            return new TripStateCardMessage[size];
        }
    };

    public TripStateCardMessage(Parcel in) {
        tripTitle = ParcelUtils.readFromParcel(in);
        tripTime = ParcelUtils.readFromParcel(in);
        tripAddress = ParcelUtils.readFromParcel(in);
        houseImageUrl = ParcelUtils.readFromParcel(in);
        houseTitle = ParcelUtils.readFromParcel(in);
        monthRent = ParcelUtils.readFromParcel(in);
    }

    public int describeContents() {
        return 0;
    }

    public String getTripTitle() {
        return tripTitle;
    }

    public String getTripTime() {
        return tripTime;
    }

    public String getTripAddress() {
        return tripAddress;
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
}
