/*
 * Inflates activity_save_house_photo and looks up each of its views once, as the binding is built,
 * so every property is non-null afterwards. The lookups run in the property initializers, after
 * rootView is set by the constructor. A missing id therefore fails at inflate time, not at first
 * use.
 */
package com.gardevik.homemodule.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/** The views of activity_save_house_photo (SaveHousePhotoActivity): the media grid, the four choices and the save button. */
class ActivitySaveHousePhotoBinding private constructor(private val rootView: View) : ViewBinding {
    val recyclerView: RecyclerView = find(R.id.recyclerView)
    val btvSaveHousePhotos: BltTextView = find(R.id.btvSaveHousePhotos)
    val btvSaveHousePhotosAndCommunityPhotos: BltTextView = find(R.id.btvSaveHousePhotosAndCommunityPhotos)
    val btvSaveHousePhotosAndVideo: BltTextView = find(R.id.btvSaveHousePhotosAndVideo)
    val btvSaveHousePhotosAndCommunityPhotosAndVideo: BltTextView = find(R.id.btvSaveHousePhotosAndCommunityPhotosAndVideo)
    val bltSave: BltTextView = find(R.id.bltSave)

    /**
     * Searches rootView's descendants by id, and when none matches, the exception names the
     * resource.
     */
    private fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates with no parent and without attaching, so the caller decides where the root
         * goes.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivitySaveHousePhotoBinding(inflater.inflate(R.layout.activity_save_house_photo, null, false))
    }
}
