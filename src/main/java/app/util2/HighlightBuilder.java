package app.util2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HighlightBuilder {


    public String text;
    public String keyword;
    public Context context;
    public int color;

    public SpannableStringBuilder highlighted;

    public HighlightBuilder(Context context,String text,String keyword,int color){
        this.context = context;
        this.text = text;
        this.keyword = keyword;
        this.color = color;
    }

    /**
     * URL 编码
     */
    public static String encodeUrl(String urlStr) {
        // Null and empty input both return ""; an encoding failure also leaves "".
        if (TextUtils.isEmpty(urlStr)) {
            return "";
        } else {
            String resultUrl = "";
            try {
                resultUrl = URLEncoder.encode(urlStr, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return resultUrl;
        }
    }

    /**
     * hashMap 转 json
     */
    public static String mapToJson(HashMap<String, String> data) {
        // 要构建的json字符串
        String json = "{";
        for (Map.Entry<String, String> entry : data.entrySet()) {
            // 键和值都加上引号
            json = json + "'" + entry.getKey() + "':";
            // Keys and values get single quotes and no escaping, so a quote in a value breaks the
            // output; {a=1} gives "{'a':'1'}".
            json = json + "'" + entry.getValue() + "',";
        }
        // 去掉末尾的逗号
        int end = json.lastIndexOf(",");
        // With no entries there is no comma, and the result is "{}".
        return (end < 0 ? json : json.substring(0, end)) + "}";
    }

    /**
     * Returns null, not this, when text or keyword is empty or the keyword is absent, so chained
     * calls need a null check.
     */
    public HighlightBuilder applyHighlight(){
        if(TextUtils.isEmpty(text)||TextUtils.isEmpty(keyword)){
            return null;
        }

        if(text.contains(keyword)) {
            // Only the first match is coloured.
            int start = text.indexOf(keyword);
            int end = start + keyword.length();

            highlighted = new SpannableStringBuilder(text);
            // This overwrites the colour resource id with the resolved colour, so a second call
            // would treat a colour value as a resource id.
            color = context.getResources().getColor(color);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            highlighted.setSpan(colorSpan, start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }else{
            return null;
        }
    }

    public SpannableStringBuilder getHighlighted(){
        if(highlighted!=null) {
            return highlighted;
        }else{
            return null;
        }

    }
}
