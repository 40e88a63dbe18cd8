package app.album.preview

import android.media.MediaPlayer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.VideoView
import androidx.viewpager.widget.ViewPager
import com.elvalio.baseui.entity.AlbumFile
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter with one VideoView per video; only the page that is current when created starts
 * playing.
 */
internal class VideoPreviewAdapter constructor(
        private val viewPager: ViewPager,
        private val videos: List<AlbumFile>
) : PagerAdapter() {

    override fun getCount(): Int {
        return videos.size
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val videoView = VideoView(context)

        val videoParams = ViewPager.LayoutParams()
        videoParams.gravity = Gravity.CENTER
        container.addView(videoView, videoParams)

        // The uri is set after the view is attached to the container.
        videoView.setVideoURI(videos[position].uri)

        val mediaController = MediaController(context)
        videoView.setMediaController(mediaController)

        videoView.setOnErrorListener { mp, what, extra -> onPlaybackError(mp, what, extra) }

        // The position is stored on the view so that page can be found again by index.
        videoView.tag = position

        // Pages built off-screen stay paused, so neighbouring pages do not play at once.
        if (viewPager.currentItem == position) {
            videoView.start()
        }

        return videoView
    }

    /**
     * Playback is stopped before removal so a destroyed page does not keep its player running.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        (any as VideoView).stopPlayback()
        container.removeView(any as View)
    }

    companion object {
        // Returning false leaves the error to VideoView's default handling
        private fun onPlaybackError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
            return false
        }
    }
}
