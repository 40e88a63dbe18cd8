package app.net.ssl;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AllowedHostVerifier implements HostnameVerifier {
    public final String allowedHost;

    public AllowedHostVerifier(String host) {
        allowedHost = host;
    }

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        // Accepts a host only if it is non-empty, matches allowedHost or the extra hard-coded host
        // (ignoring case), and also passes the platform default verifier against the session
        // certificate.
        return !TextUtils.isEmpty(s)
                && (allowedHost.equalsIgnoreCase(s)
                /** 处理umeng的情况 **/
                || "pre-aaid.umeng.com".equalsIgnoreCase(s))
                // the presented certificate must still match the host
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
