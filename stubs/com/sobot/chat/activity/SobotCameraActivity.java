// Stand-in for Sobot's SobotCameraActivity (com.sobot.chat.activity, Sobot SDK; not served): the
// SDK's camera screen. Its result carries the action (1 = a video was recorded) and the paths of
// the recorded video and its first-frame image.
package com.sobot.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The activity has no onCreate or layout in this stub, so it records nothing and sets no result;
 * the SDK's screen captures a photo or video.
 */
public class SobotCameraActivity extends Activity {
    static final String EXTRA_ACTION_TYPE = "action_type";
    static final String EXTRA_VIDEO_PATH = "video_path";
    static final String EXTRA_IMAGE_PATH = "image_path";

    public static Intent newIntent(Context context) {
        return new Intent(context, SobotCameraActivity.class);
    }

    public static int getActionType(Intent data) {
        return data == null ? 0 : data.getIntExtra(EXTRA_ACTION_TYPE, 0);
    }

    public static String getSelectedVideo(Intent data) {
        return data == null ? "" : String.valueOf(data.getStringExtra(EXTRA_VIDEO_PATH));
    }

    public static String getSelectedImage(Intent data) {
        return data == null ? "" : String.valueOf(data.getStringExtra(EXTRA_IMAGE_PATH));
    }
}
