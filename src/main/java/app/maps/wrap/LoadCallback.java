package app.maps.wrap;

import maps.model.internal.FeatureClickEventProxy;
import maps.model.internal.FeatureClickListenerStub;

/**
 * Bridges remote click events to an OnLoadListener; the layer argument is not kept.
 */
public final class LoadCallback extends FeatureClickListenerStub {
    public final FeatureLayer.OnLoadListener listener;

    public LoadCallback(FeatureLayer featureLayer, FeatureLayer.OnLoadListener onLoadListener) {
        this.listener = onLoadListener;
    }

    @Override // maps.model.internal.FeatureClickListenerStub
    public final void onFeatureClickEvent(FeatureClickEventProxy featureClickEventProxy) {
        // Every event is wrapped in a fresh MapSelection, which rejects a null proxy.
        this.listener.onLoaded(new MapSelection(featureClickEventProxy));
    }
}
