package com.gardevik.homemodule

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.util2.StringUtil

class SaveImageAction(
    private val imageView: ImageView,
    private val fragment: HomeFragment
): () -> Unit {
    override fun invoke() {
        // The cast assumes the view currently holds a BitmapDrawable and throws otherwise.
        val bitmapDra = imageView.drawable as BitmapDrawable
        val bitmap = bitmapDra.bitmap
        // Timestamped file name keeps successive saves from sharing a name.
        StringUtil.saveBitmap(fragment.activity, bitmap, "${System.currentTimeMillis()}.jpg", true)
        StringUtil.refreshAlbum(fragment.activity)
    }
}
