// Stand-in for JPush's common service (cn.jpush.android.service, JPush Android SDK; not served):
// the service the app declares for the push SDK; it does no work here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
