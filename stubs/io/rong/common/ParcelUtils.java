// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): ParcelUtils, which writes a message's
// fields to a Parcel and reads them back in the same order; each value carries its type, so null
// round-trips.
package io.rong.common;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParcelUtils {

    public static void writeToParcel(Parcel out, Object value) {
        out.writeValue(value);
    }

    public static String readFromParcel(Parcel in) {
        return (String) in.readValue(ParcelUtils.class.getClassLoader());
    }

    @SuppressWarnings("unchecked")
    public static <T> T readFromParcel(Parcel in, Class<T> type) {
        return (T) in.readValue(type.getClassLoader());
    }

    public static Integer readIntFromParcel(Parcel in) {
        return (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static Long readLongFromParcel(Parcel in) {
        return (Long) in.readValue(Long.class.getClassLoader());
    }

    @SuppressWarnings("rawtypes")
    public static Map readMapFromParcel(Parcel in) {
        return (Map) in.readValue(ParcelUtils.class.getClassLoader());
    }

    public static void writeListToParcel(Parcel out, List<?> list) {
        out.writeValue(list);
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> readListFromParcel(Parcel in, Class<T> type) {
        List<T> list = (List<T>) in.readValue(type.getClassLoader());
        return list == null ? null : new ArrayList<>(list);
    }
}
