package app.util2

import oq.a_2

object JsonUtils {
    inline fun <reified T> fromJson(data: String): T {
        // The anonymous subclass keeps the reified T's full generic type, so nested generics
        // survive parsing.
        return GsonUtils.getGson().o(data, object : a_2<T>() {}.type)
    }
}
