/*
 * Carries a trip change through the IM library as a custom message with two strings, content and
 * extra. encode writes them as a UTF-8 JSON object and the byte constructor reads that JSON back.
 * writeToParcel and the Parcel constructor move the same two fields between processes. The
 * MessageTag registers the type under its tag as counted and persisted.
 */
package com.gardevik.base.im.custom;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A change to a viewing trip. Its extra is a JSON object (title, alert_content, btn_text,
 * jump_url, web_url) that ChatManager shows as a dialog on receipt.
 */
@MessageTag(value = "push:trip_change", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TripChangeMessage extends MessageContent {

    private String content;
    // MessagePopupFragment reads this field by its name.
    protected String extra;

    public TripChangeMessage() {
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // Null or empty fields are left out of the JSON, so the byte constructor on the other
            // side leaves them null.
            if (!TextUtils.isEmpty(getContent()))
                json.put("content", getContent());
            if (!TextUtils.isEmpty(getExtra()))
                json.put("extra", getExtra());
        } catch (JSONException e) {
            // A JSON error is only logged, and the bytes of whatever was put before it are still
            // returned.
            RLog.e("TripChangeMessage", "JSONException " + e.getMessage());
        }
        try {
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("TripChangeMessage", "UnsupportedEncodingException ", e);
        }
        // Null comes back only when the UTF-8 encoding is unsupported.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Extra is written before content, and the Parcel constructor must read them in the same
        // order or the two fields swap.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getContent());
    }

    public TripChangeMessage(byte[] data) {
        // Null bytes give a message whose two fields stay null.
        if (data == null) {
            RLog.e("TripChangeMessage", "data is null ");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
            // An absent key leaves its field untouched, so it stays null.
            if (jsonObject.has("content")) {
                setContent(jsonObject.optString("content"));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e("TripChangeMessage", "decode " + e.getMessage());
        }
    }

    public TripChangeMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public static final Creator<TripChangeMessage> CREATOR = new Creator<TripChangeMessage>() {
        @Override
        public TripChangeMessage createFromParcel(Parcel source) {
            return new TripChangeMessage(source);
        }

        @Override
        public TripChangeMessage[] newArray(int size) {
            return new TripChangeMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
