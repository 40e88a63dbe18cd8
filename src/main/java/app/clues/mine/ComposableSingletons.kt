package app.clues.mine

import a2.p_2
import a2.r_2
import androidx.compose.runtime.Composable

internal object MyCluesComposableSingletons {
    val `lambda-1`: Function2<p_2, Int, Unit> = k2.c_2.c(503972241, false, object : (p_2, Int) -> Unit {
        @Composable
        override fun invoke(composer: p_2, changed: Int) {
            // Skip-check: the body runs unless the change bits say nothing changed and the
            // composer allows skipping; otherwise composer.r() skips it.
            if (changed and 0xb != 2 || !composer.d()) {
                // The trace start and end calls are guarded by the same check so they always come
                // in pairs.
                if (r_2.c0()) {
                    r_2.r0(503972241, changed, -1, "com.gardevik.tourists.ui.clues.mine.ComposableSingletons\$MyCluesActivityKt.lambda-1.<anonymous> (MyCluesActivity.kt:696)")
                }
                if (r_2.c0()) {
                    r_2.q0()
                }
            } else {
                composer.r()
            }
        }
    }) as Function2<p_2, Int, Unit>
}
