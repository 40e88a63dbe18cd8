/*
 * Starts the system app-details settings screen, pointed at this app by a package-scheme Uri built
 * from the context's package name.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system settings page of this app (the privacy settings' "去设置"). */
object EmptyImmutableList {
    fun openSystemSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }
}
