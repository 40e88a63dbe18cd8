// Stand-in for JPush's alias result callback (cn.jpush.android.api, JPush Android SDK; not served).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
