package tiktok;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.bytedance.sdk.open.aweme.base.VideoObject;

import java.util.ArrayList;
import java.util.List;

import app.common.keys.GlobalConfig;

/**
 * 把视频交给抖音发布：抖音（或抖音极速版）装在本机时，以 ACTION_SEND 把视频的 Uri 发给它。
 */
public class TiktokApi {

    private static final String[] DOUYIN_PACKAGES = {"com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.lite"};

    private final Activity activity;
    private final TiktokOpenConfig config;

    public TiktokApi(Activity activity, TiktokOpenConfig config) {
        this.activity = activity;
        this.config = config;
    }

    /** 分享前下载的视频存放的目录（应用的缓存目录） */
    public static String getVideoDir() {
        return GlobalConfig.cityName;
    }

    /** 本机装有的抖音包名，没有时为 null */
    private String installedPackage() {
        if (activity == null) return null;
        PackageManager pm = activity.getPackageManager();
        for (String name : DOUYIN_PACKAGES) {
            try {
                pm.getPackageInfo(name, 0);
                return name;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }

    public boolean isAppInstalled() {
        return installedPackage() != null;
    }

    /** 发给抖音；没装抖音、没有页面或没有视频时返回 false */
    public boolean share(ShareRequest request) {
        String target = installedPackage();
        if (target == null || request.getContent() == null || !(request.getContent().mMediaObject instanceof VideoObject)) {
            return false;
        }
        List<String> paths = ((VideoObject) request.getContent().mMediaObject).mVideoPaths;
        if (paths == null || paths.isEmpty()) return false;
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) uris.add(Uri.parse(path));
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE)
                .setType("video/*")
                .setPackage(target)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (uris.size() == 1) intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        else intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        activity.startActivity(intent);
        return true;
    }
}
