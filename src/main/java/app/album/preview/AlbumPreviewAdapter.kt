package app.album.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elvalio.baseui.R
import com.elvalio.baseui.entity.AlbumFile
import com.bumptech.glide.Glide
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter showing one image page per album file; a null list is treated as empty.
 */
class AlbumPreviewAdapter(private val albumFiles: List<AlbumFile>?) : PagerAdapter() {
  override fun getCount(): Int {
    return albumFiles?.size ?: 0
  }

  override fun isViewFromObject(view: View, obj: Any): Boolean {
    return view === obj
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val view: View = LayoutInflater.from(container.context)
        .inflate(R.layout.baseui_pager_album_preview, container, false)
    val imageView = view.findViewById<ImageView>(R.id.ivPhoto)
    val reqManager = Glide.with(container.context)
    // A null list or a file with no uri passes null to Glide rather than throwing.
    val uri = albumFiles?.get(position)?.uri
    reqManager
        .load(uri)
        .into(imageView)

    // The pager needs the page added to the container here; the returned view is the key checked
    // by isViewFromObject.
    container.addView(view)
    return view
  }

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    container.removeView(obj as View)
  }
}
