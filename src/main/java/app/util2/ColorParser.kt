package app.util2

import w2.t1_2
import w2.v1_2

class ColorParser {
    fun String.toComposeColor(): t1_2? {
        return when (length) {
            // 不带alpha通道。将拓展为FF+#RRGGBB
            7 -> {
                t1_2.n(
                    v1_2.d(
                        removePrefix("#").toLong(radix = 16) or 0xFF000000
                    )
                )
            }
            // 带alpha通道
            9 -> {
                t1_2.n(
                    v1_2.d(
                        removePrefix("#").toLong(radix = 16)
                    )
                )
            }

            else -> null
        }
    }
}
