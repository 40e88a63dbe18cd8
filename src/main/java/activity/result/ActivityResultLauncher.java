package activity.result;

import android.annotation.SuppressLint;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Launches an activity for result with a type-checked input.
 *
 * @param <I> The type of the input required to launch.
 */
public abstract class ActivityResultLauncher<I> {
    /**
     * Same as launch(input, null): starts with no options.
     */
    public void launch(@SuppressLint("UnknownNullness") I input) {
        launch(input, null);
    }

    /**
     * Launches using the given input and optional options.
     *
     * @param input   An optional input of type I
     * @param options Additional options for how the Activity should be started. May be
     *                null if there are no options.
     */
    @SuppressWarnings("ConstantConditions")
    public abstract void launch(@SuppressLint("UnknownNullness") I input,
                                @Nullable i5.l_2 options);

    /**
     * Unregisters this ActivityResultLauncher.
     */
    @MainThread
    public abstract void unregister();

    /**
     * @return the contract associated with this ActivityResultLauncher
     */
    @NonNull
    public abstract m.a_2<I, ?> getContract();
}
