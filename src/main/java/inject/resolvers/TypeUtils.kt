package inject.resolvers

internal fun String.loadClass(): Class<*>? {
    // Names without a dot never load and yield null.
    if (contains('.')) {
        try {
            return Class.forName(this)
        } catch (e: ClassNotFoundException) {
            val index = lastIndexOf('.')
            // On failure the last dot becomes '$' and loading is retried, e.g. a.B.C becomes
            // a.B$C, then a$B$C.
            val name: String = StringBuilder(this).replace(index, index + 1, "$").toString()
            return name.loadClass()
        }
    } else {
        return null
    }
}

internal fun parsePrimitive(type: String, value: String): Any? {
    return when (type) {
        "kotlin.Int", "java.lang.Integer", "int" -> value.toInt()
        "kotlin.Short", "java.lang.Short", "short" -> value.toShort()
        "kotlin.Long", "java.lang.Long", "long" -> value.toLong()
        "kotlin.Float", "java.lang.Float", "float" -> value.toFloat()
        "kotlin.Double", "java.lang.Double", "double" -> value.toDouble()
        "kotlin.Boolean", "java.lang.Boolean", "boolean" -> "true".equals(value, ignoreCase = true)
        "kotlin.Byte", "java.lang.Byte", "byte" -> value.toByte()
        "java.lang.Character", "char", "kotlin.Char" -> if (value.isNotEmpty()) value[0] else null
        else -> null
    }
}

internal fun isSameNormalizedType(type1: String, type2: String) =
    normalizeTypeName(type1) == normalizeTypeName(type2)

/**
 * Maps Kotlin, boxed Java and primitive names to one Kotlin name; unknown names pass through
 * unchanged.
 */
internal fun normalizeTypeName(type: String) = when (type) {
    "kotlin.Int", "java.lang.Integer", "int" -> "kotlin.Int"
    "kotlin.Short", "java.lang.Short", "short" -> "kotlin.Short"
    "kotlin.Long", "java.lang.Long", "long" -> "kotlin.Long"
    "kotlin.Float", "java.lang.Float", "float" -> "kotlin.Float"
    "kotlin.Double", "java.lang.Double", "double" -> "kotlin.Double"
    "kotlin.Boolean", "java.lang.Boolean", "boolean" -> "kotlin.Boolean"
    "kotlin.Byte", "java.lang.Byte", "byte" -> "kotlin.Byte"
    "kotlin.Char", "java.lang.Character", "char" -> "kotlin.Char"
    "kotlin.String", "java.lang.String" -> "kotlin.String"
    else -> type
}
