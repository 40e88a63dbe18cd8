package inject.resolvers

import app.action.InjectItem
import router.InstanceFactory
import resolver.TargetResolver

class ClassResolver : TargetResolver {

    override fun <T> resolve(type: String?, target: Any?, injectItem: InjectItem?): T? {
        // 按类名加载Class，交给InstanceFactory处理，失败时返回null
        var value: T? = null
        // Applies only to items with viewId 0.
        if (injectItem != null && injectItem.viewId == 0) {
            try {
                // Any load or creation failure is swallowed and yields null.
                value = InstanceFactory.create(Class.forName(injectItem.className)) as T?
            } catch (_: Exception) {
            }
        }
        return value
    }
}
