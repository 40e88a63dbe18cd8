package app.util2

import com.google.gson.reflect.TypeToken

object JsonUtils {
    inline fun <reified T> fromJson(data: String): T {
        // The anonymous subclass keeps the reified T's full generic type, so nested generics
        // survive parsing.
        return GsonUtils.getGson().fromJson(data, object : TypeToken<T>() {}.type)
    }
}
