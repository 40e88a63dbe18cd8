package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;
import com.gardevik.base.ui.base.BltBaseStatisticsFragment;
import com.gardevik.base.utils.statistic.StatisticsIgnoreTrackPageStayTime;

import app.MainApplication;
import androidx.collection.ArrayMap;
import network.api.ApiConfig;
import app.util2.AppDebugState;
import app.util2.AppPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class SensorsTracker {

    public static final String SERVER_URL = "https://stats.company.example/sa?project=landapp";

    // 测试环境，即开发环境
    public static final String TEST_SERVER_URL = "https://stats.company.example/sa?project=landapptest";

    public static String serverUrl;

    public static SensorsDataAPI.DebugMode debugMode;

    static {
        // The static block runs once, on first use of this class, so the choice of server and
        // debug mode is fixed from the host stored at that moment; a later change to the base URL
        // does not move it. Only a non-debuggable build whose host contains "company.example" goes
        // to the production project; anything else, including a debuggable build, reports to the
        // test project with debug tracking on.
        if(!AppDebugState.isDebuggable() && getAppHost().contains("company.example")) {
                serverUrl = SERVER_URL;
            debugMode = SensorsDataAPI.DebugMode.DEBUG_OFF;
        } else {
            serverUrl = TEST_SERVER_URL;
            debugMode = SensorsDataAPI.DebugMode.DEBUG_AND_TRACK;
        }
    }

    public static void initialize(Context context) {
    }

    public static void registerPageStayCallbacks(@NonNull Application context) {
        // 页面停留时长
        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                SensorsDataAPI.sharedInstance().trackTimerStart("pageExitStayTime");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // The "pageExitStayTime" timer is shared by every page: resume starts it and pause
                // ends it with the activity title, so two overlapping timings of the same name
                // cannot be told apart.
                Map<String, Object> properties = new ArrayMap<>(1);
                properties.put("page_title", SensorsDataUtils.getActivityTitle(activity));
                SensorsDataAPI.sharedInstance().trackTimerEnd("pageExitStayTime", new JSONObject(properties));
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public static boolean shouldTrackPageStay(Object pageless) {
        // A null page counts as tracked; only a class carrying StatisticsIgnoreTrackPageStayTime
        // is skipped. The annotation is read from the runtime class.
        return null == pageless || null == pageless.getClass().getAnnotation(StatisticsIgnoreTrackPageStayTime.class);
    }

    public static void trackTimerEnd2(String eventName, Map<String, Object> properties) {
        if(TextUtils.isEmpty(eventName)) {
            return;
        }
        // An empty or null map becomes a null JSONObject, so the SDK receives no properties
        // instead of an empty object.
        JSONObject jsonObject = toJsonObject(properties);
        SensorsDataAPI.sharedInstance().trackTimerEnd(eventName, jsonObject);
    }

    public static void trackTimerStart2(String eventName) {
        if(TextUtils.isEmpty(eventName)) {
            return;
        }
        SensorsDataAPI.sharedInstance().trackTimerStart(eventName);
    }

    public static void endTimer(String eventName) {
        trackTimerEnd2(eventName, null);
    }

    public static void logout2() {
        SensorsDataAPI.sharedInstance().logout();
    }

    public static void trackPageStayEnd(@NonNull Object pageless, Map<String, Object> properties) {
        if(!shouldTrackPageStay(pageless)) {
            return;
        }
        // Only fragments get title and screen name added; for other pages the caller's map,
        // possibly null, is passed on unchanged. When a map is passed in it is written into, so
        // the caller sees the added keys.
        if(pageless instanceof Fragment) {
            if(null == properties) {
                properties = new ArrayMap<>();
            }
            Fragment fragment = (Fragment) pageless;
            String fragmentTitle = getFragmentTitle(fragment);
            String pageName = getPageName(fragment);
            if(!TextUtils.isEmpty(fragmentTitle)) {
                // "$title" and "page_title" are both set only when a title was found;
                // "$screen_name" is always set.
                properties.put("$title", fragmentTitle);
                properties.put("page_title", fragmentTitle);
            }
            properties.put("$screen_name", pageName);
        }
        trackTimerEnd2("pageExitStayTime", properties);
    }

    public static void trackPageStayStart(@NonNull Object pageless) {
        if(!shouldTrackPageStay(pageless)) {
            return;
        }
        trackTimerStart2("pageExitStayTime");
    }

    public static JSONObject toJsonObject(Map<String, Object> properties) {
        JSONObject jsonObject = null;
        if(null != properties) {
            int size = properties.size();
            if(size > 0) {
                jsonObject = new JSONObject(properties);
            }
        }
        return jsonObject;
    }

    public static void setViewProperties2(View view, Map<String, Object> properties) {
        if(null == view) {
            return;
        }
        JSONObject jsonObject = toJsonObject(properties);
        setViewPropertiesRecursive(view, jsonObject);
    }

    /**
     * The same JSONObject is attached to the view and, depth first, to every descendant.
     */
    public static void setViewPropertiesRecursive(View view, JSONObject jsonObject) {
        if(null == view) {
            return;
        }
        SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
        if(view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            if(childCount == 0) {
                return;
            }
            for(int i=0;i<childCount;i++) {
                setViewPropertiesRecursive(viewGroup.getChildAt(i), jsonObject);
            }
        }
    }

    public static JSONObject getSuperProperties2() {
        return SensorsDataAPI.sharedInstance().getSuperProperties();
    }

    public static String getAppHost() {
        // A stored base URL wins; the configured default is used only when none is stored or it is
        // empty. This needs the application context to already exist, since the static block above
        // calls it.
        String hostUrl = AppPrefs.getBaseUrl(MainApplication.Companion.get());
        if(TextUtils.isEmpty(hostUrl)) {
            hostUrl = ApiConfig.baseUrl;
        }
        return hostUrl;
    }

    public static void initSuperProperties(@NonNull Context context) {
        Map<String, Object> jsonObject = new ArrayMap<>();

        // 设置默认的公共属性
        SensorsDataAPI.sharedInstance().registerSuperProperties(new JSONObject(jsonObject));
    }

    public static void enableAutoTrack2() {
        // Capacity 4 matches the four event types added below.
        List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>(4);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
        SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
    }

    public static void trackEvent(String eventName, Map<String, Object> properties) {
        if(TextUtils.isEmpty(eventName)) {
            return;
        }
        JSONObject jsonObject = toJsonObject(properties);
        SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
    }

    public static void registerSuperProperties2(Map<String, Object> properties) {
        if(null == properties) {
            return;
        }
        int size = properties.size();
        if(size <= 0) {
            return;
        }
        // Empty or null maps are ignored, so this can never clear existing super properties.
        SensorsDataAPI.sharedInstance().registerSuperProperties(new JSONObject(properties));
    }

    @NonNull
    public static Map<String, Object> buildScreenProperties(@NonNull Fragment fragment) {
        Map<String, Object> screenProperties = new ArrayMap<>(3);
        String pageName = getPageName(fragment);
        String fragmentTitle = getFragmentTitle(fragment);
        if(!TextUtils.isEmpty(fragmentTitle)) {
            screenProperties.put("$title", fragmentTitle);
            screenProperties.put("page_title", fragmentTitle);
        }
        screenProperties.put("$screen_name", pageName);
        return screenProperties;
    }

    public static String getPageName(@NonNull Fragment fragment) {
        // getCanonicalName returns null for anonymous and local classes, so the page name can then
        // contain "null".
        String fragmentClass = fragment.getClass().getCanonicalName();
        String pageName = fragmentClass;
        FragmentActivity activity = fragment.getActivity();
        if(null != activity) {
            // With an attached activity the name is "ActivityClass|FragmentClass", for example
            // "a.MainActivity|a.HomeFragment"; a detached fragment yields only its own class name.
            pageName = String.format(Locale.CHINA, "%s|%s", activity.getClass().getCanonicalName(), fragmentClass);
        }
        return pageName;
    }

    @Nullable
    public static String getFragmentTitle(@NonNull Fragment fragment) {
        String fragmentTitle = null;
        Class<?> fragmentClass = fragment.getClass();
        // A non-empty title from SensorsDataFragmentTitle wins; otherwise the hosting activity's
        // title is used, and the result stays null when the fragment is detached.
        if (fragmentClass.isAnnotationPresent(SensorsDataFragmentTitle.class)) {
            SensorsDataFragmentTitle sensorsDataFragmentTitle = fragmentClass.getAnnotation(SensorsDataFragmentTitle.class);
            if (sensorsDataFragmentTitle != null) {
                fragmentTitle = sensorsDataFragmentTitle.title();
            }
        }
        if (TextUtils.isEmpty(fragmentTitle)) {
            FragmentActivity activity = fragment.getActivity();
            if (null != activity) {
                fragmentTitle = SensorsDataUtils.getActivityTitle(activity);
            }
        }
        return fragmentTitle;
    }

    @Nullable
    public static Map<String, Object> getExtraProperties(@NonNull Fragment fragment) {
        if(fragment instanceof BltBaseStatisticsFragment) {
            return ((BltBaseStatisticsFragment) fragment).getExtraParams();
        } else {
            return null;
        }
    }

    public static void trackFragmentViewScreen(@NonNull Fragment fragment) {
        Map<String, Object> properties = buildScreenProperties(fragment);
        Map<String, Object> extraProperties = getExtraProperties(fragment);
        if(null != extraProperties && extraProperties.size() > 0) {
            // Extra params are applied last, so they override the default title and screen name
            // keys.
            properties.putAll(extraProperties); // 覆盖默认的参数
        }
        trackEvent("$AppViewScreen", properties);
    }

    /**
     * 推送消息点击量统计
     */
    public static void trackPushMessageClick(String pushSmsCode, int pushSmsType, String content) {
        Map<String, Object> properties = new ArrayMap<>(3);
        properties.put("push_sms_content", content);
        // The type is sent as a string, for example 2 becomes "2".
        properties.put("push_sms_type", String.valueOf(pushSmsType));
        properties.put("push_sms_code", pushSmsCode);
        trackEvent("pushMessageClick", properties);
    }

    public static void useTestServer(boolean test) {
        // This changes only the SDK's server URL; serverUrl and debugMode above keep the values
        // picked at class load.
        SensorsDataAPI.sharedInstance().setServerUrl(test ? TEST_SERVER_URL : SERVER_URL);
    }

    /**
     * 设置位置信息
     * @param latitude 纬度
     * @param longitude 经度
     */
    public static void setLocation(double latitude, double longitude) {
        SensorsDataAPI.sharedInstance().setGPSLocation(latitude, longitude);
    }
}
