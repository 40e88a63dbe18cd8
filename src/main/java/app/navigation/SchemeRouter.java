/*
 * Turns URL-like strings into app actions: launching WeChat or Alipay mini-programs, opening an
 * embedded web page, dialing, sharing to WeChat, copying text, showing a toast, showing a QR-code
 * dialog fetched from the server, or opening an in-app page through Router. openUrl is the main
 * dispatcher, and anything it does not recognise falls through to openRoute. openRoute remaps some
 * legacy paths and merges query parameters into a Bundle through mergeQueryParams. It sends
 * logged-out users to the login page with next_page_path when need_login is set, and openShareUrl
 * applies the same login redirect to a ShareInfo link. The class holds no state, and the
 * PageRouter helpers at the end find module names among the page aliases.
 */
package app.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

import com.elvalio.baseui.toast.ToastUtil;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gardevik.base.R;
import com.gardevik.base.entity.CommonBean;
import com.gardevik.base.entity.CommonResp;
import com.gardevik.base.entity.ShareInfo;
import com.gardevik.base.entity.ShareToWechatEntity;
import com.gardevik.base.entity.ShowWorkWxQrCodeResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.bravelin.BaseObserver;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import page.router.PageRouter;

import network.api.ApiConfig;

import app.api.ApiService;

import app.util2.GsonUtils;
import app.util2.HighlightBuilder;
import app.util2.LoadingDialogs;
import app.util2.MediaFileUtils;
import app.util2.MediaSaverKt;
import app.util2.StringUtil;
import app.util2.WeChatShare;

public class SchemeRouter {
    /**
     * openUrl matches these prefixes with startsWith, while openShareUrl uses contains, so in a
     * shared link the prefix may appear anywhere in the string.
     */
    public static final String wxMiniProgramScheme = "WXMiniProgram://miniProgram";
    public static final String aliMiniProgramScheme = "AliMiniProgram://miniProgram";
    /**
     * These action URLs are handled inside openUrl instead of being routed as pages; the
     * startsWith match is case-sensitive, so the capitalised scheme must be spelled exactly.
     */
    public static final String shareToWechatUrl = "Realtorwell://startApp/OARApplicationBaseModule/shareToWechat";
    public static final String copyStringUrl = "Realtorwell://startApp/OARADModule/copyStringContent";
    public static final String openWeChatScanUrl = "Realtorwell://startApp/OARADModule/openWeChatScan";
    public static final String showToastTipUrl = "Realtorwell://startApp/OARApplicationBaseModule/showToastTip";

    /**
     * addWechatServicerUrl is matched by startsWith in openUrl, so only this lowercase spelling
     * triggers the QR-code flow; shareCommissionWayUrl is matched by contains in openRoute.
     */
    public static final String addWechatServicerUrl = "realtorwell://startApp/OARRenterSourceModule/addWechatServicerPage";
    public static final String shareCommissionWayUrl = "realtorwell://startApp/OARRenterSourceModule/shareCommissionWayPage";

    /**
     * The holder class is initialised on the first call, so the shared instance is created lazily
     * and thread-safely by class loading.
     */
    public static SchemeRouter getInstance() {
        return SchemeRouter.SingletonHolder.getInstance();
    }

    public static final class SingletonHolder {
        public static final SchemeRouter INSTANCE = new SchemeRouter();

        public static SchemeRouter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The constructor stays public, so extra instances can exist; with no fields, they all behave
     * the same as the shared one.
     */
    public SchemeRouter() {
    }

    /**
     *打开分享信息中的链接
     */
    public void openShareUrl(Context context, ShareInfo shareInfo) {
        if (shareInfo == null || !StringUtil.isNotEmpty(shareInfo.getWeb_url())) return;
        if (shareInfo != null && StringUtil.isNotEmpty(shareInfo.getWeb_url())) {
            // Mini-program links go straight to their launcher and skip the login check further
            // down.
            if (shareInfo.getWeb_url().contains(wxMiniProgramScheme)) {
                openWxMiniProgram(context, shareInfo.getWeb_url());
                return;
            } else if (shareInfo.getWeb_url().contains(aliMiniProgramScheme)) {
                openAlipayMiniProgram(context, shareInfo.getWeb_url());
                return;
            }
        }

        Uri uri = Uri.parse(shareInfo.getWeb_url().trim());
        String scheme = uri.getHost();
        String url = uri.getPath();
        if (scheme == null) {
            StringUtil.showToast("urlScheme不合法");
            return;
        }
        Bundle bundle = null;
        // Every query parameter becomes a String extra, including empty ones, unlike
        // mergeQueryParams; with no query, the bundle stays null.
        Set<String> set = uri.getQueryParameterNames();
        if (StringUtil.isCollectionNotEmpty(set)) {
            bundle = new Bundle();
            for (String k : set) {
                bundle.putString(k, uri.getQueryParameter(k));
            }
        }

        // A login is required only when the ShareInfo field need_login is exactly "1" ("true" is
        // not accepted here, unlike in openRoute). The login page receives the target path as
        // next_page_path together with any query extras.
        if (!StringUtil.isLoggedIn(context) && "1".equals(shareInfo.getNeed_login())) {
            if (bundle != null) {
                bundle.putString("next_page_path", url);
            } else {
                bundle = new Bundle();
                bundle.putString("next_page_path", url);
            }
            Router.INSTANCE.openWithBundle(context, "/OARUserInfoModule/presentLoginPage", bundle);
        } else {
            Router.INSTANCE.openWithBundle(context, url, bundle);
        }
    }

    /**
     * 跳转到指定页面 http://、tel://等
     *
     * @param context  context
     * @param urlScheme urlScheme
     */
    @SuppressLint("CheckResult")
    public void openUrl(Context context, String urlScheme) {
        // The order of checks matters: the mini-program prefixes and the
        // AppRoutes.openWXMiniProgram contains-test come before the generic route fallback.
        // openWxMiniProgram reads its values from the query whichever branch reaches it.
        if (!StringUtil.isNotEmpty(urlScheme)) return;

        if (urlScheme.startsWith(wxMiniProgramScheme)) {//微信小程序
            openWxMiniProgram(context, urlScheme);
        } else if (urlScheme.startsWith(aliMiniProgramScheme)) {//支付宝小程序
            openAlipayMiniProgram(context, urlScheme);
        } else if (urlScheme.contains(AppRoutes.openWXMiniProgram)) {//微信小程序（路由路径）
            openWxMiniProgram(context, urlScheme);
        } else if (urlScheme.startsWith("http://") || urlScheme.startsWith("https://")) {//打开内嵌网页
            openWebView(context, urlScheme);
        } else if (urlScheme.startsWith("tel://")) {//调用电话
            dialPhone(context, urlScheme);
        } else if (urlScheme.startsWith(shareToWechatUrl)) {//分享到微信
            shareToWechat(context, urlScheme);
        } else if (urlScheme.startsWith(copyStringUrl)) {//复制内容
            // The value is decoded by getQueryParameter, so "...copyStringContent?content=a%20b"
            // copies "a b".
            Uri uri = Uri.parse(urlScheme);
            StringUtil.copyToClipboard(context, uri.getQueryParameter("content"));
        } else if (urlScheme.startsWith(showToastTipUrl)) {
            Uri uri = Uri.parse(urlScheme);
            ToastUtil.showNormal(uri.getQueryParameter("tip"));
        } else if (urlScheme.startsWith(addWechatServicerUrl)) {
            // The loading dialog is shown before the request and dismissed in each of onFailure,
            // onData and onError, so every outcome closes it.
            Dialog dialog = LoadingDialogs.createLoadingDialog(context);
            dialog.show();
            // The request runs on the io scheduler and the callbacks run on the main thread, which
            // lets them touch the dialog and show toasts.
            ApiConfig.getApiRetrofit()
                    .create(ApiService.class).getWorkWxQrCode()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ShowWorkWxQrCodeResp>() {
                        @Override
                        public void onFailure(@Nullable CommonResp<ShowWorkWxQrCodeResp> resp) {
                            dialog.dismiss();
                            if (resp != null && !TextUtils.isEmpty(resp.getMsg())) {
                                ToastUtil.showNormal(resp.getMsg());
                            }
                        }


                        @Override
                        public void onData(@Nullable ShowWorkWxQrCodeResp data) {
                            dialog.dismiss();
                            // A QR code opens the add-WeChat dialog fragment with the qrCode
                            // argument, but only when the live activity behind context is a
                            // FragmentActivity; otherwise nothing appears. A missing or empty code
                            // shows the "do not add again" toast instead.
                            if (data != null && !TextUtils.isEmpty(data.getQr_code())) {
                                DialogFragment dialogFragment;
                                Activity activity = MediaSaverKt.getAliveActivity(context);
                                if (activity instanceof FragmentActivity) {
                                    dialogFragment = (DialogFragment) Router.INSTANCE.getFragment(activity, "/OARRenterSourceModule/addWechatDialog");
                                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("qrCode", data.getQr_code());
                                    dialogFragment.setArguments(bundle);
                                    dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "ADD_WECHAT_DIALOG");
                                }
                            } else {
                                ToastUtil.showNormal("请勿重复添加");
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable t) {
                            // Transport errors let the base observer run first, then close the
                            // dialog and show the generic network-error string.
                            super.onError(t);
                            dialog.dismiss();
                            ToastUtil.showNormal(context.getString(R.string.net_err_and_retry));
                        }
                    });
        } else {
            // Any other string is treated as an in-app route with no extra parameters.
            openRoute(context, urlScheme, null);
        }
    }

    /**
     * 跳转到指定页面
     *
     * @param context  context
     * @param urlScheme urlScheme
     * @param bundle   传递的参数
     */
    public void openRoute(final Context context, String urlScheme, @Nullable Bundle bundle) {
        if (TextUtils.isEmpty(urlScheme))
            return;
        Uri uri = Uri.parse(urlScheme);
        String scheme = uri.getPath();
        // When a bundle is passed in, that same object is filled and forwarded, so the caller sees
        // the added query values.
        Bundle mParams = mergeQueryParams(uri, bundle);
        //scheme兼容处理
        if ("/OARHouseModule/carePositionListPage".equals(scheme)) {
            scheme = "/OARTraceModule/carePositionListPage";
        } else if ("/OARHouseModule/addCarePositionPage".equals(scheme)) {
            scheme = "/OARTraceModule/addCarePositionPage";
        } else if ("/OARRenterSourceModule/tabbarRenterSourcePage".equals(scheme)) {
            scheme = "/OARRenterSourceModule/renterSourceHomePage";
        }//租源任务的处理
        else if ("/OARRenterSourceModule/matchDemandList".equals(scheme)) {
            mParams.putString("selectIndex", "2");
            scheme = "/OARRenterSourceModule/myDemand";
        } else if ("/OARRenterSourceModule/myDemandList".equals(scheme)) {
            mParams.putString("selectIndex", "0");
            scheme = "/OARRenterSourceModule/myDemand";
        } else if ("/OARRenterSourceModule/matchDemandHouseList".equals(scheme)) {
            mParams.putString("selectIndex", "1");
            scheme = "/OARRenterSourceModule/myDemand";
        }

        // A logged-out user is sent to login when need_login is "1" or "true". next_page_path
        // holds the remapped path, so matchDemandList resumes at /OARRenterSourceModule/myDemand
        // with selectIndex 2.
        boolean needLogin = !StringUtil.isLoggedIn(context)
                && ("1".equals(mParams.getString("need_login")) || "true".equals(mParams.getString("need_login")));
        if (needLogin) {
            mParams.putString("next_page_path", scheme);
            Router.INSTANCE.openWithBundle(context, "/OARUserInfoModule/presentLoginPage", mParams);
        } else {
            if ("/OARMessageModule/groupChatWithGroupId".equals(scheme)) {
                String groupId = mParams.getString("groupId");
                // The group chat opens with the groupId extra and an empty title.
                RongIM.getInstance().startGroupChat(context, groupId, "");
            } else {
                // These tests use contains on the raw string rather than the remapped path, so a
                // match anywhere in it wins. The branches cast context to Activity, so a caller
                // reaching them must pass an Activity.
                if (urlScheme.contains(shareCommissionWayUrl)) {
                    Router.INSTANCE.open((Activity) context, "/OARRenterSourceModule/profitRate");
                } else if (urlScheme.contains("/OARHomeModule/homePage")) {
                    Router.INSTANCE.open((Activity) context, "/OARHomeModule/homePage");
                    // After the home page opens, a CommonBean event asks the subscriber to switch
                    // to the main tab.
                    EventBus.getDefault().post(new CommonBean("switch_main_fragemnt", "1"));
                } else if (urlScheme.contains("/OARApplicationBaseModule/selectTabbarPage")) {
                    String selectIdx = mParams.getString("selectIndex");

                    // Missing or invalid text defaults to "0". Values 0 to 4 map to the five tab
                    // keys, so selectIndex=3 gives switch_trace_fragemnt, while any other value
                    // leaves targetFragment null and passes it on as null.
                    if (!MediaFileUtils.isValidText(selectIdx)) selectIdx = "0";
                    String targetFragment = null;
                    if ("0".equals(selectIdx))
                        targetFragment = "switch_main_fragemnt";
                    else if ("1".equals(selectIdx))
                        targetFragment = "switch_tourists_fragemnt";
                    else if ("2".equals(selectIdx))
                        targetFragment = "switch_message_fragemnt";
                    else if ("3".equals(selectIdx))
                        targetFragment = "switch_trace_fragemnt";
                    else if ("4".equals(selectIdx))
                        targetFragment = "switch_mine_fragemnt";
                    Router.INSTANCE.openWithTwoParams((Activity) context, "/OARHomeModule/homePage", "targetFragment", targetFragment);

                } else if (urlScheme.contains("/OARUserInfoModule/getFreeVIPListPage")) {
                    // The free-VIP path opens freeMembershipCollection, carrying all merged
                    // parameters.
                    Router.INSTANCE.openWithBundle(context, "/OARHouseModule/freeMembershipCollection", mParams);
                } else {
                    Router.INSTANCE.openWithBundle(context, scheme, mParams);
                }
            }
        }
    }

    public final boolean isRegisteredModule(String url) {
        // The url is split on "/" and the result is true once any segment is a page-alias key;
        // "/OARHouseModule/x" checks "", "OARHouseModule" and "x".
        String[] components = url.split("/");
        boolean shouldOpenInModule = false;
        Map<String, String> map = PageRouter.getPageAliases();
        for (String component : components) {
            if (map.containsKey(component)) {
                shouldOpenInModule = true;
                break;
            }
        }
        return shouldOpenInModule;
    }

    // 打开微信小程序
    public void openWxMiniProgram(@NonNull Context context, @NonNull String urlScheme) {
        Uri uri = Uri.parse(urlScheme);
        // A WXAPI is created and registered on every call, using the application context.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = uri.getQueryParameter("miniProgramUserName");
        req.path = uri.getQueryParameter("miniProgramPath");
        // When the raw string contains "&params=", the text after it is appended undecoded as the
        // mini-program path's query. For example, "...miniProgramPath=pages/a&params=x=1&y=2"
        // gives req.path "pages/a?x=1&y=2".
        if (StringUtil.isValidUrl(urlScheme) && urlScheme.contains("&params=")) {
            String[] tmpStrArr = urlScheme.split("&params=");
            if (tmpStrArr.length > 1) {
                req.path = String.format("%s?%s", uri.getQueryParameter("miniProgramPath"), tmpStrArr[1]);
            }
        }
        req.miniprogramType = WeChatShare.getPlatformType(context);
        iwxapi.sendReq(req);
    }

    // 打开支付宝小程序
    public final void openAlipayMiniProgram(@NonNull Context context, @NonNull String urlScheme) {
        Uri uri = Uri.parse(urlScheme);

        // The query is forwarded to the Alipay startapp URI. When it contains "query=", the text
        // before that marker is kept as is and the rest is encoded with
        // HighlightBuilder.encodeUrl, so "appId=1&query=a=1&b=2" becomes
        // "...startapp?appId=1&query=" plus the encoded "a=1&b=2".
        if (uri.getQuery().contains("query=")) {
            String[] tmpStrArr = uri.getQuery().split("query=");
            // split drops trailing empty strings, so a query ending in "query=" yields one element
            // and nothing is launched.
            if (tmpStrArr.length > 1) {
                startIntentUri(context, String.format("alipays://platformapi/startapp?%squery=%s", tmpStrArr[0], HighlightBuilder.encodeUrl(tmpStrArr[1])));
            }
        } else {
            startIntentUri(context, String.format("alipays://platformapi/startapp?%s", uri.getQuery()));
        }
    }

    // 内嵌网页
    public final void openWebView(Context context, String urlScheme) {
        // The full http or https URL is passed to the generic web page as web_url.
        Router.INSTANCE.openWithTwoParamsInContext(context, "/OARWebModule/generalWebViewPage", "web_url", urlScheme);
    }

    /**
     * 拨打电话
     *
     * @param context 上下文
     * @param phone   电话号码
     */
    public final void dialPhone(Context context, String phone) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is involved. NEW_TASK lets a non-Activity context start it, and any failure, such as
            // having no dialer, shows a toast.
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse(phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showNormal("拨打电话失败");
        }
    }

    /**
     * 启动一个 Intent URI
     *
     * @param context   上下文
     * @param urlScheme Intent URI
     */
    public final void startIntentUri(@NonNull Context context, @NonNull String urlScheme) {
        try {
            // The string is parsed as an intent URI, and the BROWSABLE category limits the targets
            // to activities that accept browsable intents. Any exception, including no matching
            // app, shows the warning asking the user to install Alipay, the only caller here.
            Intent intent = Intent.parseUri(urlScheme, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showWarning("请先下载支付宝客户端");
            e.printStackTrace();
        }
    }

    /**
     * 合并传入的参数和 scheme 自带的参数
     */
    public final Bundle mergeQueryParams(Uri uri, Bundle bundle) {
        Bundle mParams;
        // The caller's bundle is reused, not copied. Non-empty query values overwrite keys with
        // the same name, and empty values are skipped, so they never erase an existing extra:
        // {id=1} with query "id=2&x=" becomes {id=2}.
        if (bundle != null) {
            mParams = bundle;
        } else {
            mParams = new Bundle();
        }
        Set<String> queryParams = uri.getQueryParameterNames();
        if (queryParams.isEmpty()) return mParams;
        for (String key : queryParams) {
            String value = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                mParams.putString(key, value);
            }
        }
        return mParams;
    }

    public final HashMap<String, String> parseQueryParams(Uri uri) {
        // Produces a fresh map with the same rule that empty values are dropped; a repeated key
        // keeps only its first value.
        HashMap<String, String> params = new HashMap<>();
        for (String key : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                params.put(key, value);
            }
        }
        return params;
    }

    /**
     * 分享到微信
     */
    public final void shareToWechat(Context context, String urlScheme) {
        Uri uri = Uri.parse(urlScheme);
        String shareParams = uri.getQueryParameter("share_params");
        // share_params holds JSON for ShareToWechatEntity. When the parameter is absent, Gson
        // returns null for the null input, and the method stops.
        ShareToWechatEntity entity = GsonUtils.getGson().fromJson(shareParams, ShareToWechatEntity.class);
        if (entity == null) return;
        // The share is sent only after Glide delivers the thumbnail bitmap; no load-failure
        // callback is overridden, so a failed image load sends nothing.
        Glide.with(context).asBitmap().load(entity.getImage_url()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                IWXAPI wxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID");
                wxapi.registerApp("YOUR_WECHAT_APP_ID");
                // A type of "1" builds a mini-program card, and any other type builds a webpage
                // card. Both go to the chat-session scene.
                if ("1".equals(entity.getType())) {
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = entity.getLinkUrl();
                    miniProgramObj.miniprogramType = WeChatShare.getPlatformType(context);
                    miniProgramObj.userName = entity.getMiniProgramId(); // 小程序原始id
                    miniProgramObj.path = entity.getPath(); //小程序页面路径
                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = entity.getTitle();  // 小程序消息title
                    msg.description = entity.getDesc(); // 小程序消息desc
                    // The thumbnail is compressed to at most 128 * 1024 = 131072 bytes.
                    msg.thumbData = WeChatShare.compressToLimit(resource, 128 * 1024);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds serves as the transaction id that tags the
                    // request.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    wxapi.sendReq(req);
                } else {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = entity.getLinkUrl();
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = entity.getTitle();
                    msg.description = entity.getDesc();
                    msg.thumbData = WeChatShare.compressToLimit(resource, 128 * 1024);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    wxapi.sendReq(req);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    public final String findModuleName(String urlPage) {
        // Returns the first "/"-separated segment that is a page-alias key, or an empty string
        // when none matches.
        String[] arr = urlPage.split("/");
        String current = "";
        Map<String, String> map = PageRouter.getPageAliases();
        for (String page : arr) {
            if (map.containsKey(page)) {
                current = page;
                break;
            }
        }
        return current;
    }

    public final void openModule(Context cxt, Uri uri, String page) {
        // The parsed query map is passed as both parameter arguments, and the module name comes
        // from the page path; 0 is passed through unchanged.
        HashMap<String, String> params = parseQueryParams(uri);
        PageRouter.openPageByUrl(cxt, findModuleName(page), params, 0, params);
    }
}
