package app.clues.mine

import androidx.compose.runtime.Composable

internal object MyCluesComposableSingletons {
    // An empty composable content (MyCluesActivity.kt:696).
    val `lambda-1`: @Composable () -> Unit = {}
}
