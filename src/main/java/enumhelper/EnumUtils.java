package enumhelper;

public class EnumUtils {
    /**
     * Throws IllegalArgumentException when str names no constant, and NullPointerException for
     * null.
     */
    public static Object valueOf(Class<? extends Enum<?>> cls, String str) {
        // Raw cast lets the wildcard class reach Enum.valueOf.
        return Enum.valueOf((Class) cls, str);
    }
}
