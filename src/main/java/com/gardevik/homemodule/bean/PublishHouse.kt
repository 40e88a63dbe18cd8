package com.gardevik.homemodule.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
class PublishHouse(val title: String?,
                   val content: String?,
                   val qr_code: String?,
                   val icon_url: String?) : Parcelable
