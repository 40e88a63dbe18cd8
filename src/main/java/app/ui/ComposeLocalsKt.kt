package app.ui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.ComposeView

/**
 * There is no default; reading this without an enclosing provider throws IllegalStateException.
 */
val LocalComposeView = staticCompositionLocalOf<ComposeView> { missingProvided("LocalComposeView") }

fun missingProvided(name: String): Nothing =
    throw IllegalStateException("CompositionLocal $name not present")
