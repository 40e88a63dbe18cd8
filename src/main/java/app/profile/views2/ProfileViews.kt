package app.profile.views2

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * The Activity getters cast the Activity itself to ViewFinder, so they throw ClassCastException
 * when it does not implement ViewFinder.
 */
val Activity.llChat: BLLinearLayout
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.llChat) as BLLinearLayout

/**
 * For Fragment getters the Fragment itself, not its Activity, must implement ViewFinder.
 */
val Fragment.llChat: BLLinearLayout
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.llChat) as BLLinearLayout

val ViewFinder.llChat: BLLinearLayout
    get() = findViewByIdCached(this, R.id.llChat) as BLLinearLayout

val Activity.ivAvatar: ImageView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.ivAvatar) as ImageView

val Fragment.ivAvatar: ImageView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.ivAvatar) as ImageView

val ViewFinder.ivAvatar: ImageView
    get() = findViewByIdCached(this, R.id.ivAvatar) as ImageView

val Activity.tvContent: TextView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvContent) as TextView

val Fragment.tvContent: TextView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvContent) as TextView

val ViewFinder.tvContent: TextView
    get() = findViewByIdCached(this, R.id.tvContent) as TextView

val Activity.llAll: LinearLayout
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.llAll) as LinearLayout

val Fragment.llAll: LinearLayout
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.llAll) as LinearLayout

val ViewFinder.llAll: LinearLayout
    get() = findViewByIdCached(this, R.id.llAll) as LinearLayout

/**
 * The cast must match the class the layout declares; any other view class under this id makes the
 * getter throw.
 */
val Activity.tvNickname: MediumBoldTextView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvNickname) as MediumBoldTextView

val Fragment.tvNickname: MediumBoldTextView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvNickname) as MediumBoldTextView

val ViewFinder.tvNickname: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tvNickname) as MediumBoldTextView
