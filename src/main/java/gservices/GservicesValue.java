package gservices;

import android.os.Binder;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.errorprone.annotations.InlineMe;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

/**
 * Typed flag with a name and a default value. Instances come from the define* factories, and the
 * subclasses supply fetch.
 */
@KeepForSdk
public abstract class GservicesValue<T> {

    /**
     * The Float default is stored unchanged as defaultValue.
     */
    @NonNull
    @KeepForSdk
    public static GservicesValue<Float> defineFloat(@NonNull String name, @NonNull Float value) {
        return new FloatFlag(name, value);
    }

    @NonNull
    @KeepForSdk
    public static GservicesValue<Integer> defineInt(@NonNull String name, @NonNull Integer value) {
        return new IntFlag(name, value);
    }

    @NonNull
    @KeepForSdk
    public static GservicesValue<String> defineString(@NonNull String name, @NonNull String value) {
        return new StringFlag(name, value);
    }

    /**
     * The primitive boolean is boxed to a Boolean before it reaches BooleanFlag.
     */
    @NonNull
    @KeepForSdk
    public static GservicesValue<Boolean> defineBoolean(@NonNull String name, boolean value) {
        return new BooleanFlag(name, value);
    }

    @NonNull
    @KeepForSdk
    public static GservicesValue<Long> defineLong(@NonNull String name, @NonNull Long value) {
        return new LongFlag(name, value);
    }

    @ResultIgnorabilityUnspecified
    @KeepForSdk
    public static boolean isInitialized() {
        synchronized (LOCK) {
            return false;
        }
    }

    /**
     * A non-null cachedValue, set through override, is returned without calling fetch or touching
     * StrictMode.
     */
    @ResultIgnorabilityUnspecified
    @NonNull
    @KeepForSdk
    public final T get() {
        T cachedValue = (T) this.cachedValue;
        if (cachedValue != null) {
            return cachedValue;
        }

        // Disk reads are allowed for the lookup, and the old policy is put back in the outer
        // finally, on both the success and the exception path.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        synchronized (LOCK) {
        }
        synchronized (LOCK) {
        }

        // A SecurityException from the first fetch leads to one retry. Any exception from the
        // retry propagates to the caller.
        try {
            return (T) fetch(flagName);
        } catch (SecurityException se) {
            // Retry with the caller's identity cleared if the lookup is refused.
            long callingIdentity = Binder.clearCallingIdentity();
            try {
                return (T) fetch(flagName);
            } finally {
                // The identity is restored even if the retry throws, so the Binder caller identity
                // never stays cleared after get returns.
                Binder.restoreCallingIdentity(callingIdentity);
            }
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    @Deprecated
    @NonNull
    @KeepForSdk
    @InlineMe(replacement = "this.get()")
    public final T getUnchecked() {
        return get();
    }

    /**
     * After this, get goes back to calling fetch.
     */
    @VisibleForTesting
    @KeepForSdk
    public void clearOverride() {
        this.cachedValue = null;
    }

    /**
     * Later calls to get return this value until clearOverride runs.
     */
    @VisibleForTesting
    @KeepForSdk
    public void override(@NonNull T override) {
        Log.w("GservicesValue", "GservicesValue.override(): test should probably call initForTests() first");
        cachedValue = override;
        synchronized (LOCK) {
            synchronized (LOCK) {
            }
        }
    }

    @NonNull
    public abstract Object fetch(@NonNull String name);

    /**
     * The cache starts empty, so the first get calls fetch.
     */
    public GservicesValue(@NonNull String name, @NonNull Object defaultValue) {
        this.cachedValue = null;
        this.flagName = name;
        this.defaultValue = defaultValue;
    }

    /**
     * Static, so it is one lock shared by every flag of every type.
     */
    public static final Object LOCK = new Object();

    @NonNull
    public final String flagName;

    @NonNull
    public final Object defaultValue;

    /**
     * Null means no override is active.
     */
    @Nullable
    public Object cachedValue;
}
