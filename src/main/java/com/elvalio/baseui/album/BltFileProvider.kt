package com.elvalio.baseui.album

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import kotlin.jvm.JvmStatic

class BltFileProvider : FileProvider() {

    companion object {
        @JvmStatic
        fun getUri(context: Context, file: File): Uri {
            return if (isFileProviderSupported()) {
                FileProvider.getUriForFile(context.applicationContext, getAuthority(context), file)
            } else {
                Uri.fromFile(file)
            }
        }

        @JvmStatic
        fun isFileProviderSupported(): Boolean {
            return Build.VERSION.SDK_INT > Build.VERSION_CODES.M
        }

        @JvmStatic
        fun getAuthority(context: Context): String {
            // This must equal the authority declared for this provider in the manifest, or
            // getUriForFile fails.
            return context.packageName + ".app.file.provider"
        }
    }

}
