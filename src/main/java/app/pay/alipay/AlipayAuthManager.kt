package app.pay.alipay

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.AuthTask
import com.gardevik.base.entity.CommonResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import net.bravelin.LoadingObserver
import app.api.ApiService
import network.api.ApiConfig

/**
 * 支付宝授权登录管理器
 * 
 * 封装支付宝授权登录功能，提供统一的启动接口
 * 内部处理：获取签名、启动授权、处理授权结果、调用回调
 * 
 * 使用示例：
 * ```kotlin
 * AlipayAuthManager.startAlipayAuth(activity, authCallback)
 * ```
 */
object AlipayAuthManager {
    
    const val AUTH_RESULT_WHAT = 1
    
    /**
     * Only the latest handler is kept; each successful signature request replaces it.
     */
    private var authHandler: AuthHandler? = null
    
    /**
     * 启动支付宝授权登录
     * 
     * @param activity 当前Activity
     * @param callback 授权回调
     */
    fun startAlipayAuth(activity: Activity, callback: AuthCallback) {
        // 获取签名信息
        ApiConfig.getApiRetrofit()
            .create(ApiService::class.java)
            .getAliSign()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : LoadingObserver<String>(activity) {
                override fun onData(s: String?) {
                    super.onData(s)
                    // On a null or empty signature nothing further happens: neither callback is
                    // called and no thread starts.
                    if (!s.isNullOrEmpty()) {
                        // 初始化授权Handler
                        authHandler = AuthHandler(activity, callback)
                        
                        // 在新线程中启动支付宝授权
                        Thread(Runnable {
                            val authTask = AuthTask(activity)
                            // authV2 blocks until the user finishes the flow, which is why it runs
                            // off the main thread here; the second argument asks the SDK to show
                            // its loading indicator.
                            val authResult = authTask.authV2(s, true)
                            // 将授权结果发送给Handler处理
                            val msg = Message().apply {
                                what = AUTH_RESULT_WHAT
                                obj = authResult
                            }
                            // The result goes back through the Handler so the callback runs on the
                            // thread that built it, the main thread, as onData is observed there.
                            // If a newer call has replaced authHandler, this older result is
                            // delivered to the newer handler.
                            authHandler?.sendMessage(msg)
                        }).start()
                    }
                }
                
                override fun onFailure(resp: CommonResp<String>?) {
                    super.onFailure(resp)
                    // resp may be null, in which case the callback gets a null message.
                    callback.onAuthFailed(resp?.msg)
                }
                
                override fun onError(t: Throwable) {
                    super.onError(t)
                    callback.onAuthFailed(t.message)
                }
            })
    }
    
    /**
     * 支付宝授权结果处理Handler
     */
    class AuthHandler(activity: Activity, callback: AuthCallback) : Handler() {
        
        /**
         * Weak references keep a pending auth result from holding the Activity or callback alive;
         * if the callback has been collected, the result is dropped silently.
         */
        var activityRef: WeakReference<Activity> = WeakReference(activity)
        val callbackRef: WeakReference<AuthCallback> = WeakReference(callback)
        
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == AUTH_RESULT_WHAT) {
                // The cast is unchecked; it relies on authV2 returning a Map<String, String>.
                val authResult = AlipayAuthResult(msg.obj as Map<String, String>, true)
                val resultStatus: String = authResult.resultStatus
                
                // 判断授权是否成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.resultCode, "200")) {
                    // 授权成功，调用成功回调
                    callbackRef.get()?.onAuthSuccess(
                        authResult.userId,
                        authResult.alipayOpenId,
                        authResult.authCode
                    )
                } else {
                    // 授权失败，调用失败回调
                    callbackRef.get()?.onAuthFailed(resultStatus)
                }
            }
        }
    }
    
    /**
     * 授权回调接口
     */
    interface AuthCallback {
        /**
         * 授权成功回调
         * 
         * @param userId 支付宝用户ID（user_id）
         * @param alipayOpenId 支付宝OpenID
         * @param authCode 授权码（可选，某些情况下可能为null）
         */
        fun onAuthSuccess(userId: String, alipayOpenId: String, authCode: String?)
        
        /**
         * 授权失败回调
         * 
         * @param errorMessage 错误信息
         */
        fun onAuthFailed(errorMessage: String?)
    }
}
