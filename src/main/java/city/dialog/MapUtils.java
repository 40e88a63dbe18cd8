package city.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 地图帮助类
 */
public class MapUtils {

    /**
     * 把{@link LatLonPoint}坐标集合转成{@link LatLng}坐标集合
     * @param points 待转换的集合
     * @return 转换后的坐标集合
     */
    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> points) {
        // Returns a new list in the same order as the input.
        ArrayList<LatLng> latLngList = new ArrayList<>();
        for (LatLonPoint point : points) {
            latLngList.add(toLatLng(point));
        }
        return latLngList;
    }

    /**
     * 把{@link LatLonPoint}坐标转成{@link LatLng}坐标
     * @param point 待转换的坐标
     * @return 转换后的坐标
     */
    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * 把{@link LatLng}坐标转成{@link LatLonPoint}坐标
     * @param latLng 待转换的坐标
     * @return 转换后的坐标
     */
    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /**
     * 把距离转成带单位的表示形式，超过1000米后会以公里为单位
     * @param meter 距离（米）
     * @return 距离字符串
     */
    public static String formatDistance(int meter) {
        String stringMeter;
        // Above 10 km the value is cut down to whole kilometres, so 12345 m gives "12公里".
        if (meter > 10000) {
            int km = meter / 1000;
            return km + "公里";
        } else if (meter > 1000) {
            // From 1001 m to 10000 m one decimal is kept, so 2360 m gives "2.4公里".
            float km = (float) meter / 1000;
            DecimalFormat decimalFormat = new DecimalFormat("##0.0");
            stringMeter = decimalFormat.format(km);
            return stringMeter + "公里";
        } else if (meter > 100) {
            // From 101 m to 1000 m the value is rounded down to a multiple of 50, so 137 m gives
            // "100米".
            int m = meter / 50 * 50;
            return m + "米";
        }

        // At or below 100 m the value is rounded down to a multiple of 10. Anything that would
        // become 0, such as 0 to 9 m, is shown as "10米" instead.
        meter = meter / 10 * 10;
        if (meter == 0) {
            meter = 10;
        }
        stringMeter = String.format(Locale.getDefault(), "%d%s", meter, "米");
        return stringMeter;
    }

    /**
     * 把时长转成带单位的表示形式
     * @param seconds 时长（秒）
     * @return 时长字符串
     */
    public static String formatDuration(int seconds) {
        String stringMeter;
        if (seconds > 3600) {
            //如果大于一小时
            int hour = seconds / 3600;
            // Minutes are what is left after whole hours, so 3725 s gives "1小时2分钟". Exactly 3600 s
            // falls into the next branch and gives "60分钟".
            int minute = seconds % 3600 / 60;
            stringMeter = hour + "小时" + minute + "分钟";
        } else if (seconds >= 60) {
            //大于等于1分钟小于等于1小时
            int minute = seconds / 60;
            stringMeter = minute + "分钟";
        } else {
            // Below 60 s the raw seconds are shown, including 0 and negative values.
            stringMeter = String.format(Locale.getDefault(), "%d秒", seconds);
        }

        return stringMeter;
    }

    /**
     * 格式化公交的概括部分
     * @param mBusPath BusPath的对象
     */
    public static String formatPathSummary(BusPath mBusPath) {
        if (mBusPath == null)
            return "";
        long duration = mBusPath.getDuration();
        // Duration and distances are narrowed from long or float to int before formatting.
        return formatDuration((int) duration)
                + " · " + formatDistance((int) mBusPath.getDistance())
                + " · 步行" + formatDistance((int) mBusPath.getWalkDistance());
    }

    /**
     * 获取公交概览之路线名字，去掉括号及括号中的内容
     *
     * @param busPath 路线
     * @return 公交概览之路线名字
     */
    public static String getBusLineNames(BusPath busPath) {
        if (busPath == null) {
            return "";
        }
        List<BusStep> busSteps = busPath.getSteps();
        if (busSteps == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (BusStep busPathItem : busSteps) {
            // Only the first bus line of each step is used. Steps whose line list is empty add
            // nothing.
            if (busPathItem.getBusLines().size() > 0) {
                RouteBusLineItem busline = busPathItem
                        .getBusLines().get(0);
                if (busline == null) {
                    continue;
                }

                // Removes every bracketed part, so text after a closing bracket is kept.
                sb.append(stripParentheses(busline.getBusLineName()));
                sb.append(" → ");
            }
        }
        if (sb.length() == 0) {
            return "";
        }
        // Cuts off the trailing " → " separator, which is 3 characters long.
        return sb.substring(0, sb.length() - 3);
    }

    /**
     * 获取公交概览之路线名字，只取左括号前面的部分
     *
     * @param busPath 路线
     * @return 公交概览之路线名字
     */
    public static String getBusLineNamesPlain(BusPath busPath) {
        if (busPath == null) {
            return "";
        }
        List<BusStep> busSteps = busPath.getSteps();
        if (busSteps == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (BusStep busPathItem : busSteps) {
            if (busPathItem.getBusLines().size() > 0) {
                RouteBusLineItem busline = busPathItem
                        .getBusLines().get(0);
                if (busline == null) {
                    continue;
                }

                // Keeps only the text before the first "(", so anything after the brackets is
                // dropped.
                sb.append(takeBeforeParenthesis(busline.getBusLineName()));
                sb.append(" → ");
            }
        }
        if (sb.length() == 0) {
            return "";
        }
        return sb.substring(0, sb.length() - 3);
    }

    /**
     * 根据距离计算费用，距离按与{@link #formatDistance(int)}相同的方式取整后乘以50
     * @param meter 距离（米）
     * @return 费用字符串
     */
    public static String formatCost(int meter) {
        if (meter > 10000) {
            int km = meter / 1000;
            return String.valueOf(km * 50);
        } else if (meter > 1000) {
            float km = (float) meter / 1000;
            DecimalFormat decimalFormat = new DecimalFormat("##0.0");
            return decimalFormat.format(km * 50);
        } else if (meter > 100) {
            // Each branch applies the same rounding as formatDistance and then multiplies by 50,
            // so 137 m gives 100 × 50 = 5000.
            int m = meter / 50 * 50 * 50;
            return String.valueOf(m);
        }

        // 37 m gives 30 × 50 = 1500. Values from 0 to 9 m return 10, which is not multiplied by
        // 50.
        meter = meter / 10 * 10 * 50;
        if (meter == 0) meter = 10;
        return String.valueOf(meter);
    }

    /**
     * 创建地图定位客户端
     * @param ctx Context
     * @return 创建的地图定位客户端，创建失败时为null
     */
    public static AMapLocationClient createLocationClient(Context ctx) {
        AMapLocationClient locationClient = null;
        try {
            // Construction can throw. In that case null is returned, so callers must check for it.
            locationClient = new AMapLocationClient(ctx);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return locationClient;
    }

    /**
     * 去掉字符串中括号及括号中的内容
     * @param src 源字符串
     * @return 去除括号后的字符串
     */
    public static String stripParentheses(String src) {
        if (src == null) {
            return "";
        }
        //去掉原字符串中括号及括号中的内容
        return src.replaceAll("\\(.*?\\)", "");
    }

    /**
     * 取出左括号前面的部分
     * @param src 源字符串
     * @return 左括号前面的内容
     */
    public static String takeBeforeParenthesis(String src) {
        if (src == null) {
            return "";
        }
        // "A(x)" gives "A". A string that starts with "(" gives "".
        return src.split("\\(")[0];
    }

    /**
     * 高德地图同意隐私协议
     * @param ctx Context
     */
    public static void agreePrivacy(Context ctx) {
        // The location SDK and the search service SDK each hold their own privacy flags, so both
        // are set here.
        AMapLocationClient.updatePrivacyShow(ctx, true, true);
        AMapLocationClient.updatePrivacyAgree(ctx, true);

        ServiceSettings.updatePrivacyShow(ctx, true, true);
        ServiceSettings.updatePrivacyAgree(ctx, true);
    }

    /**
     * 判断包名是否安装
     * @param context Context
     * @param packageName 包名
     * @return true表示已安装，反之则没有
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty package name is reported as not installed without asking the
        // PackageManager.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }

        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }
}
