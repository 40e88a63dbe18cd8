package network.api;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.util2.Md5Utils;
import app.util2.core.AppHolder;
import host.BaseUrlProvider;

import collection.ParamMap;

import app.util2.DeviceIds;
import app.util2.CityUtils;
import app.util2.EventTracker;
import app.util2.MapUtils;
import app.util2.StringUtil;
import app.util2.UserPrefs;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * des : 公共参数Key注入Interceptor
 */
public class CommonParamsInterceptor implements Interceptor {
    /**
     * Reads the whole body into memory as UTF-8 text. A null body gives "" and a write failure
     * gives the literal text "did not work", which callers then merge as if it were body content.
     */
    public static String bodyToString(RequestBody requestBody) {
        try {
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (IOException e) {
            return "did not work";
        }
    }

    /**
     * Same keys as getRequestParams, except that an empty current city id becomes "1" here and no
     * city_code is added. MapUtils.putIfValid decides which values are left out.
     */
    public Map<String, Object> getCommonParams(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // 添加基础参数
        ParamMap<String, Object> commonMaps = new ParamMap<>();
        MapUtils.putIfValid(commonMaps, "v", new BaseUrlProvider(context).getSavedVersion());
        MapUtils.putIfValid(commonMaps, "from", "42");
        MapUtils.putIfValid(commonMaps, "device_id", DeviceIds.getDeviceId(context));
        MapUtils.putIfValid(commonMaps, "device_type", "3");
        MapUtils.putIfValid(commonMaps, "ut", sp.getString("ut", null));
        MapUtils.putIfValid(commonMaps, "user_id", UserPrefs.getUserId(context));
        MapUtils.putIfValid(commonMaps, "city_id", CityUtils.getCurrentCityId().equals("")?"1":CityUtils.getCurrentCityId());
        MapUtils.putIfValid(commonMaps, "preset_parameters", getPresetParams(context));
        MapUtils.putIfValid(commonMaps, "public_parameters", getSignedSuperProperties(context));
        return commonMaps;
    }

    /**
     * Appends each entry with String.valueOf, so a null value is sent as "null". addQueryParameter
     * adds rather than replaces, so a key already in the URL appears twice. An empty map returns
     * the builder's request unchanged.
     */
    public final Request buildGetRequest(HttpUrl.Builder httpUrlBuilder, Request.Builder requestBuilder, Map<String, Object> commonParams) {
        //加入GET通用请求参数
        if (commonParams.size() > 0) {
            for (Map.Entry<String, Object> e : commonParams.entrySet()) {
                httpUrlBuilder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            Request
                originalRequest = requestBuilder.url(httpUrlBuilder.build()).build();
            return originalRequest;
        }
        return requestBuilder.build();
    }

    /**
     * This is the set that intercept injects. It is rebuilt on every call, so a new ut, user id or
     * city applies from the next request.
     */
    public final Map<String, Object> getRequestParams(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        ParamMap<String, Object> params = new ParamMap<>();
        MapUtils.putIfValid(params, "v", new BaseUrlProvider(context).getSavedVersion());
        MapUtils.putIfValid(params, "from", "42");
        MapUtils.putIfValid(params, "device_id", DeviceIds.getDeviceId(context));
        MapUtils.putIfValid(params, "device_type", "3");
        MapUtils.putIfValid(params, "user_id", UserPrefs.getUserId(context));
        MapUtils.putIfValid(params, "city_id", CityUtils.getCurrentCityId());
        MapUtils.putIfValid(params, "ut", sp.getString("ut", null));
        MapUtils.putIfValid(params, "city_code", CityUtils.cityIdToCode(CityUtils.getCurrentCityId()));
        MapUtils.putIfValid(params, "preset_parameters", getPresetParams(context));
        MapUtils.putIfValid(params, "public_parameters", getSignedSuperProperties(context));

        return params;
    }

    public final String getPresetParams(Context mContext) {
        //需要对已有属性进行添加
        JSONObject mProperties = SensorsDataAPI.sharedInstance().getPresetProperties();
        try {
            // distinct_id is the stored user id when it is non-empty, otherwise the device id.
            mProperties.put("distinct_id", StringUtil.isNotEmpty(UserPrefs.getUserId(mContext))? UserPrefs.getUserId(mContext):DeviceIds.getDeviceId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mProperties.toString();
    }

    public final String getSignedSuperProperties(Context mContext) {
        //需要对已有属性进行添加
        long mRequestTime = System.currentTimeMillis() / 1000;
        JSONObject mProperties = SensorsDataAPI.sharedInstance().getSuperProperties();
        // The keys are added to a new JSONObject built from the map, not to the object returned by
        // the SDK.
        JSONObject mSuperProperties = new JSONObject(EventTracker.toMap(mProperties));
        String mAppSecretKey = "YOUR_APP_SECRET";
        try {
            // app_secret_key is MD5(MD5(key + request_time) + user_id). The receiver must use the
            // same request_time and user id to check it, and a null user id is concatenated as
            // "null".
            mSuperProperties.put("app_secret_key", Md5Utils.md5(Md5Utils.md5(mAppSecretKey + mRequestTime) + UserPrefs.getUserId(mContext)));
            mSuperProperties.put("request_time", mRequestTime);
            mSuperProperties.put("blt_device_id", DeviceIds.getDeviceId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mSuperProperties.toString();
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // The interceptor holds no Context, so it takes the application one.
        Context context = AppHolder.INSTANCE.getAppContext();

        Map<String, Object> maps = getRequestParams(context);
        //获取最原始的请求
        Request originalRequest = chain.request();
        //创建一个Request.Builder，后面添加参数
        Request.Builder requestBuilder = originalRequest.newBuilder();
        //获取请求方法
        String method = originalRequest.method();
        //添加新的参数
        if ("POST".equalsIgnoreCase(method)) {
            // Type and subtype are split so the JSON test below ignores parameters such as
            // charset.
            RequestBody body = chain.request().body();
            String bodyType = null;
            String bodySubType = null;
            if (body != null) {
                MediaType mediaType = body.contentType();
                if (mediaType != null) {
                    bodyType = mediaType.type();
                    bodySubType = mediaType.subtype();
                }
            }
            // Common params are written first as form fields and the original parts follow. The
            // type is always form-data, whatever the original multipart type was.
            if (body instanceof MultipartBody) {
                List<MultipartBody.Part> parts = ((MultipartBody) body).parts();
                //重新构造MultipartBody
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                multipartBuilder.setType(MultipartBody.FORM);
                for (Map.Entry<String, Object> e : maps.entrySet()) {
                    multipartBuilder.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                }
                //添加原来的参数
                for (MultipartBody.Part p : parts) {
                    multipartBuilder.addPart(p);
                }
                requestBuilder.post(multipartBuilder.build());
            } else if ("application".equalsIgnoreCase(bodyType) && "json".equalsIgnoreCase(bodySubType)) {//application/json
                // Keys already in the JSON body win, and common params only fill gaps. A body that
                // does not parse as a JSON object fails the whole call with IOException.
                String oldJsonParams = bodyToString(body);
                try {
                    JSONTokener jsonTokener = new JSONTokener(oldJsonParams);
                    JSONObject oldJsonObject = new JSONObject(jsonTokener);
                    //添加新的参数
                    for (Map.Entry<String, Object> e : maps.entrySet()) {
                        if (!oldJsonObject.has(e.getKey())) {
                            oldJsonObject.put(e.getKey(), e.getValue());
                        }
                    }
                    //创建一个新的RequestBody
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), oldJsonObject.toString());
                    requestBuilder.post(requestBody);
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new IOException("公共参数添加失败", e);
                }
            } else {//application/x-www-form-urlencoded
                // Every other POST body, including none or non-form types, is rewritten as
                // url-encoded. For example, "a=1" plus "v=2" gives "a=1&v=2", and an empty
                // original gets no leading "&".
                FormBody.Builder newFormBody = new FormBody.Builder();
                for (Map.Entry<String, Object> e : maps.entrySet()) {
                    newFormBody.add(e.getKey(), String.valueOf(e.getValue()));
                }
                FormBody formBody = newFormBody.build();
                String oldParamsStr = bodyToString(originalRequest.body());
                String mergeParamsStr = String.format("%s%s", oldParamsStr, String.format("%s%s", oldParamsStr.length() > 0 ? "&" : "", bodyToString(formBody)));
                //创建一个新的RequestBody
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), mergeParamsStr);
                requestBuilder.post(requestBody);
            }
        } else if ("GET".equalsIgnoreCase(method)) {
            //添加新的参数
            HttpUrl.Builder httpUrlBuilder = originalRequest.url().newBuilder();
            //加入GET通用请求参数
            return chain.proceed(buildGetRequest(httpUrlBuilder, requestBuilder, maps));
        }
        // Methods other than GET and POST reach here and are sent unmodified.
        return chain.proceed(requestBuilder.build());
    }
}
