package com.gardevik.homemodule.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 房源翻译通话记录列表
 */
public class HouseTranslationCallResp {

    /**
     * Call records for a house's translation feature; the list is null when the key is absent.
     */
    @SerializedName("list")
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * Static so Gson can create it without an outer instance. The JSON keys are snake_case while
     * the Java names are camelCase, so the SerializedName values must match the server exactly.
     */
    public static class Item {

        @SerializedName("call_id")
        private String callId;
        /**
         * call_time is kept as a raw String and is not parsed into a date here.
         */
        @SerializedName("call_time")
        private String callTime;
        @SerializedName("translation_content")
        private String translationContent;

        public String getCallId() {
            return callId;
        }

        public String getCallTime() {
            return callTime;
        }

        public String getTranslationContent() {
            return translationContent;
        }

        public void setCallId(String callId) {
            this.callId = callId;
        }

        public void setCallTime(String callTime) {
            this.callTime = callTime;
        }

        public void setTranslationContent(String translationContent) {
            this.translationContent = translationContent;
        }
    }
}
