package inject.resolvers

import android.app.Activity
import android.app.Fragment
import android.os.Parcelable
import app.action.InjectItem
import resolver.TargetResolver
import java.io.Serializable

class ArgumentResolver : TargetResolver {

    override fun <T> resolve(type: String?, target: Any?, injectItem: InjectItem?): T? {
        // 结果必须是基本数据类型，或实现了Serializable、Parcelable
        var value: T?
        if (injectItem != null && injectItem.viewId == 0) {
            // 先判断value是否存在，如果存在，再判断类型是否相同
            if (target is Activity) {
                // Null extras, a missing key or a failed cast all lead to null.
                value = target.intent?.extras?.get(injectItem.key) as? T?
                return coerceToType(value, type)
            } else if (target is Fragment) {
                value = target.arguments?.get(injectItem.key) as? T?
                return coerceToType(value, type)
            } else if (target is androidx.fragment.app.Fragment) {
                value = target.arguments?.get(injectItem.key) as? T?
                return coerceToType(value, type)
            }
        }
        return null
    }

    private fun <T> coerceToType(value: Any?, type: String?): T? {
        // A null type means nothing can be matched, so null is returned.
        if (value == null || type == null) {
            return null
        }

        // Boxed and primitive names compare equal, e.g. java.lang.Integer and int.
        if (isSameNormalizedType(value.javaClass.name, type)) {
            return value as? T?
        }

        // A string extra can feed a numeric field, e.g. "42" for kotlin.Int gives 42; bad numbers
        // fall through.
        if (value.javaClass.name == String::class.java.name || value.javaClass.name == "kotlin.String") {
            try {
                return parsePrimitive(type, value.toString()) as? T?
            } catch (_: NumberFormatException) {
            }
        }

        // Names with '$' (nested classes) are accepted only if the target type loads and is the
        // same or a supertype.
        if (value is Serializable || value is Parcelable || value.javaClass.name.contains('$')) {
            if (value !is Serializable && value !is Parcelable) {
                if (type.loadClass()?.name == value.javaClass.name
                    || type.loadClass()?.isAssignableFrom(value.javaClass) == true
                ) {
                    return value as? T?
                }
            } else if (type.loadClass()?.isAssignableFrom(value.javaClass) == true) {
                // Serializable or Parcelable values are returned only if they fit the target type.
                return value as? T?
            }
        }

        return null
    }
}
