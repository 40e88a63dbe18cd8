/*
 * Wraps the Sensors Analytics SDK. init picks a server url and starts the shared instance that
 * every other method uses, so init must run first. Event properties are sent as JSON objects, and
 * toMap turns a JSONObject back into a map.
 */
package app.util2;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.common.keys.GlobalConfig;
import host.BaseUrlProvider;

/**
 * 埋点：神策分析的统一入口。正式接口环境上报到正式项目，其余环境上报到默认项目。
 */
public final class EventTracker {

    public static void init(Context context) {
        String serverUrl = new BaseUrlProvider(context).isProduction()
                ? GlobalConfig.sensorsChugefangUrl : GlobalConfig.sensorsDefaultUrl;
        SensorsDataAPI.startWithConfigOptions(context, new SAConfigOptions(serverUrl));
    }

    /** 上报事件 eventName，params 为事件属性 */
    public static void track(Map<String, ?> params, String eventName) {
        // A null map is sent as an empty property object rather than no properties at all.
        SensorsDataAPI.sharedInstance().track(eventName, params == null ? new JSONObject() : new JSONObject(params));
    }

    /** 启动上报：type 为上报类型，mobileNetwork 为当前是否不在 Wi-Fi 下 */
    public static void report(String type, boolean mobileNetwork) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // Stored as a Boolean, so the property goes out as JSON true or false.
        params.put("is_mobile_network", mobileNetwork);
        track(params, "appStartReport");
    }

    public static void trackEvent(Context context, String eventName) {
        SensorsDataAPI.sharedInstance().track(eventName);
    }

    /** 给控件的点击事件附加属性 */
    public static void setViewProperty(Context context, View view, String key, String value) {
        // JSONObject.put declares JSONException. A failure is only printed, so the view gets no
        // property and the caller sees no error.
        try {
            SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put(key, value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 注册公共属性，之后的事件都带上 */
    public static void registerSuperProperty(String key, Object value) {
        try {
            // put throws for a NaN or infinite Double. Then the stack trace is printed and nothing
            // is registered.
            SensorsDataAPI.sharedInstance().registerSuperProperties(new JSONObject().put(key, value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        // A null object gives an empty map. opt returns raw values, so nested objects and arrays
        // stay JSONObject and JSONArray, and JSON null stays JSONObject.NULL.
        if (json == null) return map;
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }
}
