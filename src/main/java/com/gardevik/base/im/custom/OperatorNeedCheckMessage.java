/*
 * Carries a custom chat message that asks the user to act on an operator check. It holds text,
 * sender and agency ids, a message id and type, and a map of extras. encode and the byte[]
 * constructor convert it to and from UTF-8 JSON. writeToParcel and the Parcel constructor, reached
 * through CREATOR, copy it between processes. The sending constructor seeds extra with send_type
 * 1. On receipt, extra is rebuilt from a fixed set of keys in the nested JSON object, and some
 * nested keys override top-level values.
 */
package com.gardevik.base.im.custom;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag string ties this class to incoming messages of that type name, and the flags mark it as
 * counted toward unread totals and stored persistently.
 */
@MessageTag(value = "app:OperatorNeedCheck", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class OperatorNeedCheckMessage extends MessageContent {
    private String content;
    private String send_id;
    private String agency_user_id;
    private String message_type;
    private String message_id;
    /**
     * Values are plain Objects. The sending constructor stores an Integer, while the byte[]
     * constructor stores only Strings.
     */
    private HashMap<String, Object> extra;

    /**
     * Sending constructor. message_type stays null here, so encode leaves it out of the JSON.
     */
    public OperatorNeedCheckMessage(String content, String send_id, String agency_user_id, String message_id) {
        this.content = content;
        this.send_id = send_id;
        this.agency_user_id = agency_user_id;
        this.message_id = message_id;
        extra = new HashMap<>();
        extra.put("send_type", 1);
    }

    @Override
    public byte[] encode() {
        // org.json drops a key whose value is null, so unset fields do not appear in the output at
        // all.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            jsonObject.put("send_id", send_id);
            jsonObject.put("agency_user_id", agency_user_id);
            jsonObject.put("message_type", message_type);
            jsonObject.put("message_id", message_id);
            if (extra != null) {
                // With the sending constructor this nests extra as {"send_type":1}.
                jsonObject.put("extra", new JSONObject(extra));
            }
        } catch (JSONException e) {
            // A failed put is only logged, and the object built so far is still encoded and
            // returned.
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
        // This write order must match the read order in the Parcel constructor field for field.
        // Swapping two lines would assign values to the wrong fields.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, send_id);
        ParcelUtils.writeToParcel(dest, agency_user_id);
        ParcelUtils.writeToParcel(dest, message_type);
        ParcelUtils.writeToParcel(dest, message_id);
        ParcelUtils.writeToParcel(dest, extra);
    }

    /**
     * Each top-level key is copied only if present, so a missing key leaves its field null.
     * optString turns non-string values into their text.
     */
    public OperatorNeedCheckMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }
        // A parse failure is printed, and the fields already set are kept. A partly filled message
        // is still constructed instead of an exception reaching the caller.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content")) {
                content = jsonObject.optString("content");
            }
            if (jsonObject.has("send_id")) {
                this.send_id = jsonObject.optString("send_id");
            }
            if (jsonObject.has("agency_user_id")) {
                this.agency_user_id = jsonObject.optString("agency_user_id");
            }
            if (jsonObject.has("message_type")) {
                this.message_type = jsonObject.optString("message_type");
            }
            if (jsonObject.has("message_id")) {
                this.message_id = jsonObject.optString("message_id");
            }
            // The nested values are read after the top-level keys, so when present they overwrite
            // send_id, agency_user_id and message_type.
            if (jsonObject.has("extra")) {
                JSONObject jsons = (JSONObject) jsonObject.opt("extra");
                if (jsons.has("send_id")) {
                    this.send_id = jsons.optString("send_id");
                }
                if (jsons.has("agency_user_id")) {
                    this.agency_user_id = jsons.optString("agency_user_id");
                }
                if (jsons.has("message_type")) {
                    this.message_type = jsons.optString("message_type");
                    // message_id is taken from the nested object only when that object also has
                    // message_type. Otherwise the top-level value stays.
                    if (jsons.has("message_id")) {
                        this.message_id = jsons.optString("message_id");
                    }
                }
                // The map is replaced, not merged. Only the five keys below are kept, each as a
                // String via getString, so a received send_type or any other key is dropped.
                this.extra = new HashMap<>();
                if (jsons.has("web_url")) {
                    this.extra.put("web_url", jsons.getString("web_url"));
                }
                if (jsons.has("btn_text")) {
                    this.extra.put("btn_text", jsons.getString("btn_text"));
                }
                if (jsons.has("type")) {
                    this.extra.put("type", jsons.getString("type"));
                }
                if (jsons.has("im_return_info")) {
                    this.extra.put("im_return_info", jsons.getString("im_return_info"));
                }
                if (jsons.has("btn_auto_send_msg")) {
                    this.extra.put("btn_auto_send_msg", jsons.getString("btn_auto_send_msg"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<OperatorNeedCheckMessage> CREATOR = new Creator<OperatorNeedCheckMessage>() {

        @Override
        public OperatorNeedCheckMessage createFromParcel(Parcel source) {
            return new OperatorNeedCheckMessage(source);
        }

        @Override
        public OperatorNeedCheckMessage[] newArray(int size) {
            return new OperatorNeedCheckMessage[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. The cast assumes the map came
     * from writeToParcel's HashMap.
     */
    public OperatorNeedCheckMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        send_id = ParcelUtils.readFromParcel(in);
        agency_user_id = ParcelUtils.readFromParcel(in);
        message_type = ParcelUtils.readFromParcel(in);
        message_id = ParcelUtils.readFromParcel(in);
        extra = (HashMap<String, Object>) ParcelUtils.readMapFromParcel(in);
    }

    public int describeContents() {
        return 0;
    }

    public String getAgency_user_id() {
        return agency_user_id;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the map itself, so changes made by a caller change this message.
     */
    public HashMap<String, Object> getExtra() {
        return extra;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getMessage_type() {
        return message_type;
    }

    public String getSend_id() {
        return send_id;
    }

    public void setAgency_user_id(String agency_user_id) {
        this.agency_user_id = agency_user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(HashMap<String, Object> extra) {
        this.extra = extra;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public void setSend_id(String send_id) {
        this.send_id = send_id;
    }
}
