/*
 * Wraps the Sobot customer-service SDK: initSdk sets the API host and starts the SDK with appKey,
 * and openChat fills an Information with that same key and the current user's details from
 * UserPrefs before opening the chat screen.
 */
package app.imageplugin;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.sobot.chat.api.model.Information;

import app.util2.UserPrefs;

/**
 * Sobot 客服 SDK 集成
 */

public class SobotChatHelper {


    public static final String appKey = "";

    public static void initSdk(Application application, boolean isDebug) {

        //SDK 初始化
        SobotBaseUrl.setApi_Host("https://www.soboten.com");
        ZCSobotApi.initSobotSDK(application, appKey, "");
    }


    /**
     * Overwrites any app key, partner id, nickname, phone and avatar the caller already set on
     * information.
     */
    public static void openChat(@NonNull Context context, @NonNull Information information) {
        information.setApp_key(appKey);
        information.setPartnerid(UserPrefs.getUserId(context));
        information.setUser_nick(UserPrefs.getNickname(context));
        information.setUser_tels(UserPrefs.getPhone(context));
        information.setFace(UserPrefs.getHeadUrl(context));
        ZCSobotApi.openZCChat(context, information);
    }
}
