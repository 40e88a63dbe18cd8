package home.filter;

public class RentTagUtils {
    public static String getShortRentLabel(String month) {
        // month must be non-null. "1" gives a 3-month minimum label, "2" a 6-month one, and
        // anything else an empty string.
        if (month.equals("1")) {
            return "支持3个月以上短租";
        } else if (month.equals("2")) {
            return "支持6个月以上短租";
        }
        return "";
    }

    public static String getFirstMonthDiscountLabel(String discount) {
        if (discount.equals("1")) {
            return "首月租金5折";
        }
        return "";
    }

    public static String getShortTermLabel(String month) {
        // Accepts the same codes as getShortRentLabel, so the two labels appear together.
        if (month.equals("1") || month.equals("2")) {
            return "短租";
        }
        return "";
    }
}
