package inject.resolvers

import app.action.InjectItem
import app.action.ObjectCache
import resolver.TargetResolver

class CacheResolver : TargetResolver {

    override fun <T> resolve(type: String?, target: Any?, injectItem: InjectItem?): T? {
        // 查询Cache，返回缓存值
        var value: T? = null
        // Only non-view items, those with viewId 0, are served from the cache.
        if (injectItem != null && injectItem.viewId == 0) {
            if (ObjectCache.cache.keys.contains(injectItem.key)) {
                // The entry is removed on read, so each cached value can be injected at most once.
                value = ObjectCache.cache.remove(injectItem.key)?.get() as? T?
            }
        }
        return value
    }
}
