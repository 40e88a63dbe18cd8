// Stand-in for Sobot's SobotCameraActivity (com.sobot.chat.activity, Sobot SDK; not served): the
// SDK's camera screen, known here only as a type.
package com.sobot.chat.activity;

import android.app.Activity;

public class SobotCameraActivity extends Activity {
}
