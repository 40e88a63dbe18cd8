package city.dialog;

import androidx.annotation.NonNull;

import java.util.Map;

import app.util2.StringUtil;

/**
 * 参数判断工具类
 */
public class ParamUtils {
    /**
     * 把参数放到map中：字符串参数校验通过才放入，其他非null参数直接放入，null则丢弃
     * @param paramMap 待放入的map
     * @param key 键名
     * @param param 参数值，若为字符串则进行检查，不合法则不put
     */
    public static void putIfValid(@NonNull Map<String, Object> paramMap, @NonNull String key, Object param) {
        // A string that fails StringUtil.isValid is not stored, so any earlier value under the same
        // key is left unchanged.
        boolean stringParam = param instanceof String;
        if (stringParam) {
            String num = (String) param;
            if (StringUtil.isValid(num)) {
                paramMap.put(key, param);
            }
        } else if (param != null) {
            paramMap.put(key, param);
        }
    }
}
