// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): an adapter that
// hands each item to the item provider registered for its view type.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    /** The view type of this item; a provider with the same viewType() binds it. */
    protected abstract int getViewType(T item);

    /** Registers the providers with mProviderDelegate. */
    public abstract void registerItemProvider();

    /** Call once the subclass is constructed: registers the providers. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item != null ? getViewType(item) : -0xff;
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider<?, ?> provider = mProviderDelegate.getItemProviders().get(viewType);
        return createBaseViewHolder(parent, provider.layout());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V helper, T item) {
        BaseItemProvider<T, V> provider =
                (BaseItemProvider<T, V>) mProviderDelegate.getItemProviders().get(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        // Only convert is called here, whereas the library's adapter then also wires the
        // provider's onClick and onLongClick to the item view.
        provider.convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    /** The providers of an adapter, by view type. */
    public static class ProviderDelegate {
        private final SparseArray<BaseItemProvider<?, ?>> providers = new SparseArray<>();

        public void registerProvider(BaseItemProvider<?, ?> provider) {
            providers.put(provider.viewType(), provider);
        }

        public SparseArray<BaseItemProvider<?, ?>> getItemProviders() {
            return providers;
        }
    }
}
