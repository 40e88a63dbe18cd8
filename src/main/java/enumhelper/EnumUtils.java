package enumhelper;

public class EnumUtils {
    /**
     * Throws IllegalArgumentException when no constant has that name, and NullPointerException for
     * null.
     */
    public static Object valueOf(Class<? extends Enum<?>> cls, String name) {
        // Raw cast lets the wildcard class reach Enum.valueOf.
        return Enum.valueOf((Class) cls, name);
    }
}
