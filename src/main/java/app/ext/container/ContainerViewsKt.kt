package app.ext.container

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLLinearLayout
import com.gardevik.tourists.R

/**
 * Each id here has three getters, for Activity, Fragment and ViewFinder, all resolving through the
 * same findView call. Renaming an id or changing its widget type means changing all three, or one
 * form will cast to the wrong class. A host that is not a ViewFinder fails the cast before any
 * lookup runs.
 */
val Activity.clContainer: BLLinearLayout? get() = (this as ViewFinder).findView(this, R.id.clContainer) as BLLinearLayout?

val Fragment.clContainer: BLLinearLayout? get() = (this as ViewFinder).findView(this, R.id.clContainer) as BLLinearLayout?

val ViewFinder.clContainer: BLLinearLayout? get() = findView(this, R.id.clContainer) as BLLinearLayout?

val Activity.flQrCode: FrameLayout? get() = (this as ViewFinder).findView(this, R.id.flQrCode) as FrameLayout?

val Fragment.flQrCode: FrameLayout? get() = (this as ViewFinder).findView(this, R.id.flQrCode) as FrameLayout?

val ViewFinder.flQrCode: FrameLayout? get() = findView(this, R.id.flQrCode) as FrameLayout?

val Activity.ivClose: ImageView? get() = (this as ViewFinder).findView(this, R.id.ivClose) as ImageView?

val Fragment.ivClose: ImageView? get() = (this as ViewFinder).findView(this, R.id.ivClose) as ImageView?

val ViewFinder.ivClose: ImageView? get() = findView(this, R.id.ivClose) as ImageView?

val Activity.ivQrCode: ImageView? get() = (this as ViewFinder).findView(this, R.id.ivQrCode) as ImageView?

val Fragment.ivQrCode: ImageView? get() = (this as ViewFinder).findView(this, R.id.ivQrCode) as ImageView?

val ViewFinder.ivQrCode: ImageView? get() = findView(this, R.id.ivQrCode) as ImageView?

val Activity.progressbar: ProgressBar? get() = (this as ViewFinder).findView(this, R.id.progressbar) as ProgressBar?

val Fragment.progressbar: ProgressBar? get() = (this as ViewFinder).findView(this, R.id.progressbar) as ProgressBar?

val ViewFinder.progressbar: ProgressBar? get() = findView(this, R.id.progressbar) as ProgressBar?
