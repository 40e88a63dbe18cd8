package activity.result;

import androidx.activity.result.ActivityResultRegistry;
import androidx.annotation.NonNull;

/**
 * Registration of activity-result requests, typed by the contract's input and output.
 */
public interface ActivityResultCaller {
    /**
     * Registers a request to start an activity for result, handled by the given registry.
     *
     * @param contract       defines both the input and output types for this request.
     * @param registry       the registry that handles the request.
     * @param callback       receives the result.
     * @param <I>            Type of the input required to launch.
     * @param <O>            Type of the output result.
     * @return the launcher for this request
     */
    @NonNull
    <I, O> ActivityResultLauncher<I> registerForActivityResult(
            @NonNull m.a_2<I, O> contract,
            @NonNull ActivityResultRegistry registry,
            @NonNull ActivityResultCallback<O> callback);

    /**
     * Registers a request to start an activity for result.
     *
     * @param contract See {@link #registerForActivityResult(m.a_2, ActivityResultRegistry, ActivityResultCallback)} for more information
     * @param callback See {@link #registerForActivityResult(m.a_2, ActivityResultRegistry, ActivityResultCallback)} for more information
     * @see #registerForActivityResult(m.a_2, ActivityResultRegistry, ActivityResultCallback)
     */
    @NonNull
    <I, O> ActivityResultLauncher<I> registerForActivityResult(
            @NonNull m.a_2<I, O> contract,
            @NonNull ActivityResultCallback<O> callback);
}
