package app.util2;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gardevik.base.entity.CommonResp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GsonUtils {

    /**
     * Shared instance, built once when GsonHolder loads, carrying the lenient adapters below.
     */
    public static Gson getGson() {
        return GsonHolder.getGson();
    }

    public static class GsonHolder {
        public static final Gson gson;
        public static final ListAdapter listAdapter;
        public static final IntegerAdapter intAdapter;

        static {
            listAdapter = new ListAdapter();
            intAdapter = new IntegerAdapter();
            gson = new GsonBuilder()
                    .registerTypeAdapter(CommonResp.class, new CommonRespAdapter())
                    .registerTypeAdapter(List.class, listAdapter)
                    .registerTypeAdapter(ArrayList.class, listAdapter)
                    .registerTypeAdapter(String.class, new StringAdapter())
                    .registerTypeAdapter(Integer.class, intAdapter)
                    .registerTypeAdapter(int.class, intAdapter)
                    .registerTypeAdapter(Boolean.class, new NullableBooleanAdapter())
                    .registerTypeAdapter(boolean.class, new BooleanAdapter())
                    .registerTypeAdapter(SparseArray.class, new SparseArrayAdapter())
                    .create();

        }

        public static Gson getGson() {
            return gson;
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return getGson().fromJson(json, clazz);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        return getGson().fromJson(json, type);
    }

    public static final class CommonRespAdapter implements JsonDeserializer<CommonResp<?>> {

        @Override
        public CommonResp<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            CommonResp resp;

            JsonObject object = json.getAsJsonObject();
            // A missing "code" defaults to 1; a non-numeric one throws.
            int code = object.get("code") != null ? object.get("code").getAsInt() : 1;
            JsonElement descElem = object.get("msg");
            String desc = descElem != null && !descElem.isJsonNull() ? descElem.getAsString() : null;

            Type type = null;

            JsonElement resultElem = object.get("result");

            if (typeOfT instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) typeOfT).getActualTypeArguments();
                type = types[0];
            }

            if (type != null) {
                try {
                    // Any failure parsing "result" is swallowed and yields a response with no
                    // result, keeping code and msg.
                    Object result = getGson().fromJson(resultElem, type);
                    resp = new CommonResp(code, desc, result);
                } catch (Exception e) {
                    e.printStackTrace();
                    resp = new CommonResp(code, desc);
                }
            } else {
                resp = new CommonResp(code, desc);
            }

            return resp;
        }
    }

    public static final class ListAdapter implements JsonDeserializer<List<?>> {

        @Override
        public List<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            List<Object> list = new ArrayList<>();

            Type type = null;

            if (json.isJsonArray()) {
                Iterator<JsonElement> it = json.getAsJsonArray().iterator();
                while (it.hasNext()) {
                    JsonElement next = it.next();

                    // Without a generic element type the list keeps its length but holds only
                    // nulls.
                    if (typeOfT instanceof ParameterizedType) {
                        type = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
                        list.add(getGson().fromJson(next, type));

                    } else {
                        list.add(null);
                    }
                }
            } else if (json.isJsonObject() || json.isJsonPrimitive()) {
                if (typeOfT instanceof ParameterizedType) {
                    try {
                        type = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
                        list.add(getGson().fromJson(json, type));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else if (json.isJsonNull()) {
                // JSON null yields null rather than an empty list.
                return null;
            }

            return list;
        }
    }

    public static final class NullableBooleanAdapter implements JsonDeserializer<Boolean> {

        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsString throws for objects and arrays, which is not caught.
            String jsonStr = json.getAsString();
            if ("false".equals(jsonStr) || "0".equals(jsonStr)) {
                return Boolean.FALSE;
            } else if ("true".equals(jsonStr) || "1".equals(jsonStr)) {
                return Boolean.TRUE;
            }
            // Unrecognised text gives null here, while BooleanAdapter below gives false for the
            // primitive type.
            return null;
        }
    }

    public static final class BooleanAdapter implements JsonDeserializer<Boolean> {

        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            String jsonStr = json.getAsString();
            if ("false".equals(jsonStr) || "0".equals(jsonStr)) {
                return Boolean.FALSE;
            } else if ("true".equals(jsonStr) || "1".equals(jsonStr)) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
    }

    public static final class StringAdapter implements JsonDeserializer<String> {

        @Override
        public String deserialize(JsonElement src, Type typeOfSrc, JsonDeserializationContext context) throws JsonParseException {

            try {
                if (src.isJsonPrimitive()) {
                    return src.getAsString();
                } else if (src.isJsonNull()) {
                    return null;
                } else if (src.isJsonObject()) {
                    // Objects and arrays are kept as their raw JSON text rather than failing.
                    return src.toString();
                } else if (src.isJsonArray()) {
                    return src.toString();
                }
            } catch (Exception ignore) {
            }
            return null;
        }
    }

    /**
     * Int 防异常
     */
    public static final class IntegerAdapter implements JsonDeserializer<Integer> {

        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                return json.getAsInt();
            } catch (Exception e) {
                // Any non-integer value, such as "abc" or 3.5, becomes -1, so -1 cannot be told
                // apart from a real -1.
                return -1;
            }
        }
    }

    public static final class SparseArrayAdapter implements JsonDeserializer<SparseArray<String>> {

        @Override
        public SparseArray<String> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            SparseArray<String> sparseArray = new SparseArray<>();
            Set<Map.Entry<String, JsonElement>> entrySet = jsonElement.getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                // Keys must be decimal integers, e.g. {"3":"a"} puts "a" at 3; any other key
                // throws NumberFormatException.
                sparseArray.put(Integer.parseInt(entry.getKey()), entry.getValue().getAsString());
            }
            return sparseArray;
        }
    }
}
