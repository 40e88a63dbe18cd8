package app.util2;

import android.content.Context;

import app.util2.core.AppHolder;

public class UserPrefs {

    public static String getSkillId(Context context) {
        // A null context falls back to the application context, so these work without an Activity.
        Context context2 = context == null ? AppHolder.INSTANCE.getAppContext().getApplicationContext() : context;
        // Unlike the other getters, this returns null when the value is missing, not "".
        return context2.getSharedPreferences("user", Context.MODE_PRIVATE).getString("skill_id", null);
    }

    public static String getHeadUrl(Context context) {
        Context context2 = context == null ? AppHolder.INSTANCE.getAppContext().getApplicationContext() : context;
        return context2.getSharedPreferences("user", Context.MODE_PRIVATE).getString("headUrl", "");
    }

    public static String getUserId(Context context) {
        Context context2 = context == null ? AppHolder.INSTANCE.getAppContext().getApplicationContext() : context;
        return context2.getSharedPreferences("user", Context.MODE_PRIVATE).getString("user_id", "");
    }

    public static String getPhone(Context context) {
        Context context2 = context == null ? AppHolder.INSTANCE.getAppContext().getApplicationContext() : context;
        return context2.getSharedPreferences("user", Context.MODE_PRIVATE).getString("phone", "");
    }

    public static String getNickname(Context context) {
        Context context2 = context == null ? AppHolder.INSTANCE.getAppContext().getApplicationContext() : context;
        return context2.getSharedPreferences("user", Context.MODE_PRIVATE).getString("nickname", "");
    }

    public static String getPosition(Context context) {
        Context context2 = context == null ? AppHolder.INSTANCE.getAppContext().getApplicationContext() : context;
        return context2.getSharedPreferences("user", Context.MODE_PRIVATE).getString("position", "");
    }

    public static String getSelfDesc(Context context) {
        Context context2 = context == null ? AppHolder.INSTANCE.getAppContext().getApplicationContext() : context;
        return context2.getSharedPreferences("user", Context.MODE_PRIVATE).getString("self_desc", "");
    }

    public static void setSkillId(Context context,String skillId) {
        Context context2 = context == null ? AppHolder.INSTANCE.getAppContext().getApplicationContext() : context;
        // apply() writes in the background, but a read made after it in the same process already
        // sees the new value.
        context2.getSharedPreferences("user",Context.MODE_PRIVATE)
                .edit()
                .putString("skill_id",skillId)
                .apply();
    }

    public static void setHeadUrl(Context context,String headUrl) {
        Context context2 = context == null ? AppHolder.INSTANCE.getAppContext().getApplicationContext() : context;
        context2.getSharedPreferences("user",Context.MODE_PRIVATE)
                .edit()
                .putString("headUrl",headUrl)
                .apply();
    }

    public static void setNickname(Context context,String nickname) {
        Context context2 = context == null ? AppHolder.INSTANCE.getAppContext().getApplicationContext() : context;
        context2.getSharedPreferences("user",Context.MODE_PRIVATE)
                .edit()
                .putString("nickname",nickname)
                .apply();
    }

    public static void setPosition(Context context,String position) {
        Context context2 = context == null ? AppHolder.INSTANCE.getAppContext().getApplicationContext() : context;
        context2.getSharedPreferences("user",Context.MODE_PRIVATE)
                .edit()
                .putString("position",position)
                .apply();
    }

    public static void setSelfDesc(Context context,String selfDesc) {
        Context context2 = context == null ? AppHolder.INSTANCE.getAppContext().getApplicationContext() : context;
        context2.getSharedPreferences("user",Context.MODE_PRIVATE)
                .edit()
                .putString("self_desc",selfDesc)
                .apply();
    }

}
