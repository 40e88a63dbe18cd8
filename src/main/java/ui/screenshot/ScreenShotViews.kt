package ui.screenshot

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

/**
 * Every property here runs findViewById on each read and caches nothing, so keep the result in a
 * local when it is used repeatedly. A read returns null when the id is not under this view. A
 * declared type that does not match the inflated view fails with ClassCastException where the
 * result is used.
 */
inline val View.clScreenShot get() = findViewById<BLConstraintLayout>(R.id.clScreenShot)

inline val View.clUpload get() = findViewById<BLConstraintLayout>(R.id.clUpload)

inline val View.clUploadResult get() = findViewById<BLConstraintLayout>(R.id.clUploadResult)

inline val View.ivCamera get() = findViewById<ImageView>(R.id.ivCamera)

inline val View.ivHomeCover get() = findViewById<ImageView>(R.id.ivHomeCover)

inline val View.ivUpload get() = findViewById<ImageView>(R.id.ivUpload)

inline val View.ivUploadTip get() = findViewById<ImageView>(R.id.ivUploadTip)

inline val View.llDesc get() = findViewById<BLLinearLayout>(R.id.llDesc)

inline val View.llImage get() = findViewById<BLLinearLayout>(R.id.llImage)

inline val View.tool_bar get() = findViewById<BltToolbar>(R.id.tool_bar)

inline val View.tvCopy get() = findViewById<BLTextView>(R.id.tvCopy)

inline val View.tvDesc get() = findViewById<TextView>(R.id.tvDesc)

inline val View.tvSave get() = findViewById<BLTextView>(R.id.tvSave)

inline val View.tvScreenShot get() = findViewById<MediumBoldTextView>(R.id.tvScreenShot)

inline val View.tvScreenShotTip get() = findViewById<TextView>(R.id.tvScreenShotTip)

inline val View.tvTitle get() = findViewById<MediumBoldTextView>(R.id.tvTitle)

inline val View.tvUpload get() = findViewById<BLTextView>(R.id.tvUpload)

inline val View.tvUploadDesc get() = findViewById<TextView>(R.id.tvUploadDesc)
