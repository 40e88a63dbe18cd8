// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): RongIMClient's connection callbacks and states.
package io.rong.imlib;

public class RongIMClient {

    public enum ConnectionErrorCode {
        /** The chat service can't be reached. */
        SERVICE_UNAVAILABLE(-1);

        private final int value;

        ConnectionErrorCode(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    public interface ConnectionStatusListener {
        /**
         * Only three states exist here. RongIMClient's list also has states such as
         * NETWORK_UNAVAILABLE and KICKED_OFFLINE_BY_OTHER_CLIENT.
         */
        enum ConnectionStatus { CONNECTED, CONNECTING, UNCONNECTED }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    /** The result callback a send may take; the stand-in has no stored message to hand back. */
    public abstract static class ResultCallback<T> { }

    public interface SendMessageCallback {
        void onError(io.rong.imlib.model.Message message, ConnectionErrorCode errorCode);
    }
}
