package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.sobot.chat.activity.SobotCameraActivity;
import com.sobot.chat.camera.CaptureLayout;
import com.sobot.chat.camera.StCameraView;
import com.sobot.chat.utils.ResourceUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Tracks live activities through weak references in creation order and counts started activities
 * to tell foreground from background.
 */
public class ActivityStack {

    /**
     * Stays null until the first activity is added; helpers that iterate it without a null check
     * throw if called earlier.
     */
    public static List<Reference<Activity>> activityRefs;

    /**
     * Plain static fields with no locking, so they are only consistent when touched from the main
     * thread, where lifecycle callbacks run.
     */
    public static int startedCount;

    public static boolean foreground = false;

    public static Reference<Activity> resumedActivityRef;

    public static List<AppVisibilityListener> visibilityListeners = new ArrayList<>();

    /**
     * 添加 Activity 弱引用
     *
     * @param activity activity
     */
    public static void addActivityRef(Activity activity) {
        if (activityRefs == null) {
            activityRefs = new LinkedList<>();
        }
        activityRefs.add(new WeakReference<>(activity));
    }

    /**
     * Drops entries whose activity has been garbage-collected so the list does not keep growing
     * with empty references.
     */
    public static void removeClearedRefs() {
        if (!StringUtil.isNotEmpty(activityRefs)) return;
        Iterator<Reference<Activity>> iterator = activityRefs.iterator();
        while (iterator.hasNext()) {
            Reference<Activity> reference = iterator.next();
            if (reference.get() == null)
                iterator.remove();
        }
    }

    /**
     * 获取顶部 Activity
     *
     * @return activity
     */
    public static Activity getTopActivity() {
        if (activityRefs == null || activityRefs.isEmpty()) return null;
        for (int i = activityRefs.size() - 1; i >= 0; i--) {
            Reference<Activity> reference = activityRefs.get(i);
            if (reference.get() != null) {
                return reference.get();
            }
        }
        return null;
    }

    /**
     * 获取底部第2个 Activity
     *
     * @return activity
     */
    public static Activity getSecondActivity() {
        // Index 1 counts from the oldest entry and may be a cleared reference, so the result can
        // be null even when two or more entries exist.
        if (activityRefs == null || activityRefs.size() < 2) return null;
        return activityRefs.get(1).get();
    }

    /**
     * 统计仍在栈中的 activity
     *
     * @return 仍在栈中的 activity 数量
     */
    public static int countAliveActivities() {
        int n = 0;
        if (activityRefs == null || activityRefs.size() == 0) return n;
        for (Reference<Activity> it : activityRefs) {
            if (it != null && it.get() != null) ++n;
        }
        return n;
    }

    /**
     * 根据 Activity 类型，获取 activity
     *
     * @param clazz activity.class
     * @return activity
     */
    public static Activity findActivity(@NonNull Class<? extends Activity> clazz) {
        if (activityRefs == null) return null;
        for (Reference<Activity> reference : activityRefs) {
            if (reference.get() != null && clazz.equals(reference.get().getClass()))
                return reference.get();
        }
        return null;
    }

    /**
     * 移除 Activity 弱引用
     *
     * @param activity activity
     */
    public static void removeActivityRefOf(Activity activity) {
        if (activity == null) return;
        // Throws NullPointerException if no activity has been added yet, since activityRefs is
        // still null.
        Iterator<Reference<Activity>> iterator = activityRefs.iterator();
        while (iterator.hasNext()) {
            Reference<Activity> reference = iterator.next();
            // Matches by identity and removes only the first matching entry.
            if (reference.get() == activity) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * 结束指定类名的 activity
     *
     * @param clazz activity.class
     */
    public static void finishActivity(Class<? extends Activity> clazz) {
        if (clazz == null) return;
        // Same null-list hazard as removeActivityRefOf; only the oldest live instance of the class
        // is finished.
        Iterator<Reference<Activity>> iterator = activityRefs.iterator();
        while (iterator.hasNext()) {
            Reference<Activity> reference = iterator.next();
            Activity activity = reference.get();
            if (activity == null) continue;
            if (clazz.equals(activity.getClass())) {
                activity.finish();
                iterator.remove();
                break;
            }
        }
    }

    /**
     * 结束所有 activity
     */
    public static void finishAll() {
        if (activityRefs == null) return;
        for (Reference<Activity> reference : activityRefs) {
            Activity activity = reference.get();
            if (activity != null)
                activity.finish();
        }
        // Clearing right after finish means later destroy callbacks find nothing to remove, which
        // is harmless.
        activityRefs.clear();
    }

    public static void addActivity(Activity activity) {
        addActivityRef(activity);
    }

    public static void registerLifecycleCallbacks(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Listeners hear onAppForeground only on the 0 to 1 transition of started
                // activities, before the count is raised.
                if (ActivityStack.getStartedCount() == 0 && StringUtil.isNotEmpty(getVisibilityListeners())) {
                    for (AppVisibilityListener item : getVisibilityListeners())
                        item.onAppForeground();
                }
                ActivityStack.incrementStartedCount();
                ActivityStack.setForeground(true);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityStack.setResumedActivityRef(new WeakReference<>(activity));

                // 判断是 SobotCameraActivity， 且配置了自定义拍摄时长，需要将指定的“自定义拍摄时长”映射至 CaptureLayout 中的 duration 上；
                if (activity.getClass() == SobotCameraActivity.class &&
                        "1".equals(activity.getIntent().getStringExtra("blt_is_change_video_duration"))) {
                    // Falls back to 15000 when the extra is missing; the unit is whatever
                    // setDuration expects.
                    int videoDuration = activity.getIntent().getIntExtra("blt_change_video_duration", 15000);
                    StCameraView cameraView = activity.findViewById(ResourceUtils.getIdByName(activity, "id", "sobot_cameraview"));
                    // cameraView is not null-checked, so a missing sobot_cameraview view throws
                    // here.
                    CaptureLayout captureLayout = cameraView.findViewById(ResourceUtils.getResId(activity, "capture_layout"));
                    if (captureLayout != null) {
                        Method setDurationMethod = null;
                        try {
                            // Reached by reflection; if the method is absent the duration is
                            // silently left unchanged.
                            setDurationMethod = CaptureLayout.class.getMethod("setDuration", int.class);
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                        if (setDurationMethod != null) {
                            try {
                                setDurationMethod.invoke(captureLayout, videoDuration);
                            } catch (IllegalAccessException | InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Cleared on pause so getResumedActivity returns null while nothing is resumed.
                ActivityStack.setResumedActivityRef(null);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The count drops before the check, so the last stop sees 0 and background is
                // reported once.
                ActivityStack.decrementStartedCount();
                if (ActivityStack.getStartedCount() == 0 && StringUtil.isNotEmpty(getVisibilityListeners())) {
                    for (AppVisibilityListener item : getVisibilityListeners()) {
                        item.onAppBackground();
                    }
                }
                // foreground is reset once no activity is started, whether or not listeners are
                // registered.
                if (ActivityStack.getStartedCount() == 0) {
                    ActivityStack.setForeground(false);
                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.purgeClearedRefs();
                ActivityStack.removeActivity(activity);
            }

        });
    }

    public static Activity getResumedActivity() {
        return resumedActivityRef != null ? resumedActivityRef.get() : null;
    }

    public static boolean isForeground() {
        return foreground;
    }

    public static Reference<Activity> setResumedActivityRef(Reference<Activity> resumedActivityRef) {
        ActivityStack.resumedActivityRef = resumedActivityRef;
        return resumedActivityRef;
    }

    public static boolean setForeground(boolean foreground) {
        ActivityStack.foreground = foreground;
        return foreground;
    }

    public static List<AppVisibilityListener> getVisibilityListeners() {
        return visibilityListeners;
    }

    public static int incrementStartedCount() {
        // Returns the value before the increment; callers here ignore the result.
        return startedCount++;
    }

    public static int decrementStartedCount() {
        return startedCount--;
    }

    public static int getStartedCount() {
        return startedCount;
    }

    public static void purgeClearedRefs() {
        ActivityStack.removeClearedRefs();
    }

    public static void removeActivity(Activity activity) {
        ActivityStack.removeActivityRefOf(activity);
    }

    /**
     * 添加 APP 可见性监听器，通过它可以监听到 App 是在前台显示还是处于后台
     *
     * @param listener 监听器
     */
    public static void addVisibilityListener(@NonNull AppVisibilityListener listener) {
        visibilityListeners.add(listener);
    }

    /**
     * 移除 APP 可见性监听器
     *
     * @param listener 监听器
     */
    public static void removeVisibilityListener(@NonNull AppVisibilityListener listener) {
        visibilityListeners.remove(listener);
    }

    /**
     * 监听 App 可见性（在前台还是在后台）
     */
    public interface AppVisibilityListener {

        /**
         * App 进入前台了
         */
        void onAppForeground();

        /**
         * App 退出前台了
         */
        void onAppBackground();
    }

    /**
     * 是否有服务在运行
     *
     * @param context   context
     * @param className 类名
     * @return 是否
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager activityManager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if (activityManager == null) return false;
        // getRunningServices only reports the caller's own services on newer Android versions, so
        // other apps' services are not found.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo aServiceList : serviceList) {
            if (aServiceList.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
