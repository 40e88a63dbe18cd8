package com.gardevik.base.im.custom;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag string identifies this type on the wire; it is counted toward unread and persisted
 * locally.
 */
@MessageTag(value = "push:cgf_msg_and_btn", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CgfMsgAndBtnMessage extends MessageContent {

    private String content;
    protected String extra;

    private static final String TAG = "CgfMsgAndBtnMessage";

    public CgfMsgAndBtnMessage() {
    }

    private String getEmotion(String content) {
        // Turns markers such as "[/u1F600]" into the character for that hex code point, here
        // U+1F600.
        String patternStr = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern p = Pattern.compile(patternStr);
        Matcher m = p.matcher(content);
        StringBuffer buffer = new StringBuffer();
        while (m.find()) {
            String group = m.group(1);
            // A hex value beyond the Unicode range or beyond int makes toChars or parseInt throw,
            // and encode does not catch that exception.
            m.appendReplacement(buffer, String.valueOf(Character.toChars(group != null ? Integer.parseInt(group, 16) : 0)));
        }
        m.appendTail(buffer);
        return buffer.toString();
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
            // Empty content and extra are left out of the JSON entirely, not written as empty
            // strings.
            if (!TextUtils.isEmpty(getContent()))
                json.put("content", getEmotion(getContent()));
            if (!TextUtils.isEmpty(getExtra()))
                json.put("extra", getExtra());
            if (getJSONUserInfo() != null) {
                json.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                json.putOpt("mentionedInfo", getJsonMentionInfo());
            }
            json.put("isBurnAfterRead", isDestruct());
            json.put("burnDuration", getDestructTime());
        } catch (JSONException e) {
            RLog.e("TripChangeMessage", "JSONException " + e.getMessage());
        }

        String result = json.toString();

        try {
            // A null return means the content could not be encoded as UTF-8.
            return result.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("TripChangeMessage", "UnsupportedEncodingException ", e);
        }

        return null;
    }

    /**
     * 将此对象的自定义属性写入 parcel
     *
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order here must match the Parcel constructor read order exactly; content is
        // written last.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
        // The burn flag travels as an int, 1 for true and 0 for false.
        ParcelUtils.writeToParcel(dest, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getDestructTime());
        ParcelUtils.writeToParcel(dest, getContent());
    }

    /**
     * 构造函数。
     *
     * @param data 消息内容。
     */
    public CgfMsgAndBtnMessage(byte[] data) {


        if (data == null) {
            RLog.e("TripChangeMessage", "data is null ");
            return;
        }

        String jsonStr = null;

        try {
            // Payloads of 40 KB or more are only logged; decoding still proceeds.
            if (data.length >= 40 * 1024) {
                RLog.e("TripChangeMessage", "TripChangeMessage length is larger than 40KB, length :" + data.length);
            }
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("TripChangeMessage", "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            RLog.e("TripChangeMessage", "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Absent keys leave the fields at their defaults; a malformed value stops parsing at
            // that key and keeps earlier fields.
            if (jsonObject.has("content")) {
                setContent(jsonObject.optString("content"));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }
            if (jsonObject.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("mentionedInfo")) {
                setMentionedInfo(this.parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            }
            if (jsonObject.has("isBurnAfterRead")) {
                setDestruct(jsonObject.getBoolean("isBurnAfterRead"));
            }
            if (jsonObject.has("burnDuration")) {
                setDestructTime(jsonObject.getLong("burnDuration"));
            }
        } catch (JSONException e) {
            RLog.e("TripChangeMessage", "JSONException " + e.getMessage());
        }
    }

    public CgfMsgAndBtnMessage(Parcel in) {
        // Reads in the same order writeToParcel writes.
        setExtra(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public static final Creator<CgfMsgAndBtnMessage> CREATOR = new Creator<CgfMsgAndBtnMessage>() {
        @Override
        public CgfMsgAndBtnMessage createFromParcel(Parcel source) {
            return new CgfMsgAndBtnMessage(source);
        }

        @Override
        public CgfMsgAndBtnMessage[] newArray(int size) {
            return new CgfMsgAndBtnMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取消息内容，应为普通文本消息。
     *
     * @return 消息内容。
     */
    public String getContent() {
        return content;
    }

    /**
     * 获取扩展字段。
     *
     * @return 扩展字段。
     */
    public String getExtra() {
        return extra;
    }


    /**
     * 设置消息内容，应为普通文本消息。
     *
     * @param content 消息内容。
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 设置扩展字段。
     *
     * @param extra
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }
}
