package toastcore;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import toastcallback.ToastCallback;

/**
 * Shows toasts built from a layout whose TextView has the id android:id/message.
 */
public class BaseProxy {
    private static final BaseProxy INSTANCE = new BaseProxy();
    private Application application;
    private ToastCallback callback;

    public static BaseProxy getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void setCallback(ToastCallback callback) {
        this.callback = callback;
    }

    public Builder create() {
        return new Builder();
    }

    public class Builder {
        private int layout;
        private int gravity;
        private int xOffset;
        private int yOffset;
        private int duration = Toast.LENGTH_SHORT;
        private CharSequence text;

        public Builder setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder setGravity(int gravity, int xOffset, int yOffset) {
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Toast show() {
            View view = LayoutInflater.from(application).inflate(layout, null);
            TextView message = view.findViewById(android.R.id.message);
            message.setText(text);
            Toast toast = new Toast(application);
            toast.setView(view);
            toast.setGravity(gravity, xOffset, yOffset);
            toast.setDuration(duration);
            toast.show();
            if (callback != null) callback.onShow(toast);
            return toast;
        }
    }
}
