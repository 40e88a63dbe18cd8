package app.util2;

import android.net.Uri;

import androidx.collection.ArrayMap;

import com.tencent.liteav.demo.superplayer.model.protocol.IPlayInfoProtocol;
import com.tencent.liteav.demo.superplayer.model.protocol.IPlayInfoRequestCallback;
import com.tencent.liteav.demo.superplayer.model.protocol.PlayInfoParams;
import com.tencent.liteav.demo.superplayer.model.protocol.PlayInfoProtocolV4;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlayInfoCache {

    public final Map<PlayInfoParams, String>                 urlCache      = new ArrayMap<>();
    public final Map<PlayInfoParams, IPlayInfoProtocol>      protocolCache = new ArrayMap<>();
    public final Map<PlayInfoParams, List<Callback2>> listenerCache = new ArrayMap<>();

    public final String buildPlayUrl(String fileId, int appId, IPlayInfoProtocol protocol) {
        Uri uri = Uri.parse(protocol.getUrl());

        // Query parameters already on the URL are kept, and the sp parameters are added after an
        // '&'.
        String query = uri.getQuery() == null || uri.getQuery().isEmpty() ? "" : uri.getQuery() + "&";

        query += "spfileid=" + fileId + "&spdrmtype=" + protocol.getDRMType() + "&spappid=" + appId;

        return uri.buildUpon().query(query).build().toString();
    }

    public void fetchPlayUrl(final PlayInfoParams request, Callback2 listener) {
        synchronized (this) {
            // Once a URL is cached, the listener is called at once on the caller's thread, inside
            // the lock.
            if (urlCache.containsKey(request)) {
                listener.onSuccess2(request, protocolCache.get(request), urlCache.get(request));
                return;
            }
            List<Callback2> listeners = listenerCache.get(request);
            if (listeners == null) {
                listeners = new ArrayList<>();
                listenerCache.put(request, listeners);
            }
            listeners.add(listener);
            // Only the first caller for a given request sends it; later callers join the list and
            // are told when that one reply arrives.
            if (listeners.size() > 1) {
                return;
            }
        }
        new PlayInfoProtocolV4(request).sendRequest(new IPlayInfoRequestCallback() {
            @Override
            public void onSuccess(IPlayInfoProtocol protocol, PlayInfoParams playInfoParams) {
                // This runs outside the lock, so it must read only its arguments.
                String url = buildPlayUrl(request.fileId, request.appId, protocol);
                synchronized (PlayInfoCache.this) {
                    urlCache.put(request, url);
                    // The protocol is stored under the params from the reply but looked up under
                    // request, so the two must be equal for cache hits to return it.
                    protocolCache.put(playInfoParams, protocol);
                    List<Callback2> listeners = listenerCache.get(request);
                    if (listeners == null) {
                        return;
                    }
                    for (Callback2 listener : listeners) {
                        listener.onSuccess2(request, protocol, url);
                    }
                    // Listeners are removed after being told, so each one is called once; on error
                    // nothing is cached and the next call sends the request again.
                    listenerCache.remove(request);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                synchronized (PlayInfoCache.this) {
                    List<Callback2> listeners = listenerCache.get(request);
                    if (listeners == null) {
                        return;
                    }
                    for (Callback2 listener : listeners) {
                        listener.onError2(request, errorCode, message);
                    }
                    listenerCache.remove(request);
                }
            }
        });
    }

    public interface Callback2 {
        void onSuccess2(PlayInfoParams params, IPlayInfoProtocol protocol, String url);

        void onError2(PlayInfoParams params, int errorCode, String errorMsg);
    }
}
