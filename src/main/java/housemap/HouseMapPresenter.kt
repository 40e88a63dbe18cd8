package housemap

import android.os.Bundle
import com.lzh.compiler.parceler.annotation.Arg
import java.lang.reflect.Field
import util.BundleHelper

/**
 * Fills a screen's @Arg fields from a Bundle (its saved state or its Intent's extras) and saves
 * them back. A field's key is the @Arg value, or the field's name when that is empty.
 */
object HouseMapPresenter {

    /** A key that is missing, or holds a value of another type, leaves the field as it is. */
    @JvmStatic
    fun restoreState(target: Any, bundle: Bundle?) {
        if (bundle == null) return
        forEachArg(target) { field, key ->
            if (bundle.containsKey(key)) {
                val value = bundle.get(key)
                if (value == null || boxed(field.type).isInstance(value)) {
                    if (value != null || !field.type.isPrimitive) field.set(target, value)
                }
            }
        }
    }

    @JvmStatic
    fun saveState(target: Any, bundle: Bundle) {
        forEachArg(target) { field, key -> BundleHelper.put(bundle, key, field.get(target)) }
    }

    private fun forEachArg(target: Any, action: (Field, String) -> Unit) {
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                val arg = field.getAnnotation(Arg::class.java) ?: continue
                field.isAccessible = true
                action(field, arg.value.ifEmpty { field.name })
            }
            type = type.superclass
        }
    }

    private fun boxed(type: Class<*>): Class<*> = if (type.isPrimitive) type.kotlin.javaObjectType else type
}
