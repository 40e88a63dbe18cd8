package app.maps.wrap;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.FeatureStyle;

import remote.Dialer;
import remote.FeatureStyleStub;

/**
 * Adapts a caller StyleProvider to the remote style callback; the layer argument is not kept.
 */
public final class FeatureStyleCallback extends FeatureStyleStub {
    public final FeatureLayer.StyleProvider styleProvider;

    public FeatureStyleCallback(FeatureLayer featureLayer, FeatureLayer.StyleProvider provider) {
        this.styleProvider = provider;
    }

    @Override // remote.FeatureStyleStub
    @Nullable
    public final FeatureStyle provideStyle(Dialer dialer) {
        Feature wrap = Feature.wrap(dialer);
        // A handle that Feature.wrap cannot wrap yields null style and the provider is not called.
        if (wrap == null) {
            return null;
        }
        return this.styleProvider.provideStyle(wrap);
    }
}
