/*
 * Keeps one MediaPlayer at a time and drives the seek bar from it. play either resets the current
 * player or, after release, builds a new one, then prepares it asynchronously. Playback starts in
 * the prepared callback, which also posts a ticker on the main thread. The ticker scales the
 * playback position into the seek bar's range and reposts itself only while playback runs. pause,
 * release and every new play remove the ticker first, so two tickers never run at once.
 */
package audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar

/**
 * Plays one audio file from its URL and moves [seekBar] along with the playback, twice a second.
 * Idle until play() is called; release() ends it, after which it is idle again.
 */
class AudioPlayer(private val seekBar: SeekBar, context: Context) {

    /**
     * play replaces this instance after release, so a reference read before that call may point to
     * a released player.
     */
    var mediaPlayer = MediaPlayer()
        private set

    /**
     * Set by release so that the next play builds a new MediaPlayer instead of calling reset on a
     * released one.
     */
    private var released = false

    /**
     * Stays false from play until release, and isPlaying checks it first, so a released player is
     * never asked isPlaying.
     */
    private var idle = true
    private val handler = Handler(Looper.getMainLooper())

    private val progressTicker = object : Runnable {
        override fun run() {
            val duration = mediaPlayer.duration
            // Skips the update while the duration is not yet known (not positive), which also
            // keeps the division below away from zero.
            if (duration > 0) {
                // Multiplies as Long before dividing, so max times position cannot overflow Int.
                // For example, max 100, position 30000 ms and duration 120000 ms give progress 25.
                seekBar.progress = (seekBar.max.toLong() * mediaPlayer.currentPosition / duration).toInt()
            }
            // Reposts only while playing, so the ticker stops by itself when playback ends or is
            // paused.
            if (mediaPlayer.isPlaying) handler.postDelayed(this, 500)
        }
    }

    fun isIdle(): Boolean = idle

    fun isPlaying(): Boolean = !idle && mediaPlayer.isPlaying

    /** Loads the file and starts it once it is prepared. */
    fun play(url: String) {
        // Cancels the previous file's ticker before the player is reset or replaced.
        handler.removeCallbacks(progressTicker)
        if (released) {
            mediaPlayer = MediaPlayer()
            released = false
        } else {
            mediaPlayer.reset()
        }
        idle = false
        mediaPlayer.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
        mediaPlayer.setDataSource(url)
        mediaPlayer.setOnPreparedListener {
            it.start()
            handler.post(progressTicker)
        }
        // Returns at once; start and the first tick happen later, in the prepared listener.
        mediaPlayer.prepareAsync()
    }

    fun pause() {
        if (mediaPlayer.isPlaying) mediaPlayer.pause()
        handler.removeCallbacks(progressTicker)
    }

    fun resume() {
        mediaPlayer.start()
        // Removes any pending tick before posting, so calling resume twice still leaves a single
        // ticker.
        handler.removeCallbacks(progressTicker)
        handler.post(progressTicker)
    }

    fun release() {
        handler.removeCallbacks(progressTicker)
        mediaPlayer.release()
        released = true
        idle = true
    }
}
