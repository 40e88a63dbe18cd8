package topic.detailviews

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.topic.R

/**
 * Each accessor fails with ClassCastException unless its receiver implements ViewFinder. The
 * declared type must match the view inflated under this id, or the typed return fails at runtime.
 */
internal val Activity.tvPublishTime: TextView
    get() = (this as ViewFinder).findViewById(this, R.id.tvPublishTime)

internal val Fragment.tvPublishTime: TextView
    get() = (this as ViewFinder).findViewById(this, R.id.tvPublishTime)

/**
 * The tvType and tvType2 ids are expected to be BLTextView from the background library. A plain
 * TextView in the layout would not satisfy this type.
 */
internal val Activity.tvType: BLTextView
    get() = (this as ViewFinder).findViewById(this, R.id.tvType)

internal val Fragment.tvType: BLTextView
    get() = (this as ViewFinder).findViewById(this, R.id.tvType)

internal val Activity.tvType2: BLTextView
    get() = (this as ViewFinder).findViewById(this, R.id.tvType2)

internal val Fragment.tvType2: BLTextView
    get() = (this as ViewFinder).findViewById(this, R.id.tvType2)

internal val Activity.cvImage: CardView
    get() = (this as ViewFinder).findViewById(this, R.id.cvImage)

internal val Fragment.cvImage: CardView
    get() = (this as ViewFinder).findViewById(this, R.id.cvImage)

/**
 * The avatar id must be a SimpleDraweeView, the Fresco image view. Loading through it depends on
 * Fresco being initialised.
 */
internal val Activity.ivAvatar: SimpleDraweeView
    get() = (this as ViewFinder).findViewById(this, R.id.ivAvatar)

internal val Fragment.ivAvatar: SimpleDraweeView
    get() = (this as ViewFinder).findViewById(this, R.id.ivAvatar)

/**
 * The official reply container is typed as BLLinearLayout. Changing the layout tag means changing
 * this type in both accessor sets.
 */
internal val Activity.llOfficialReply: BLLinearLayout
    get() = (this as ViewFinder).findViewById(this, R.id.llOfficialReply)

internal val Fragment.llOfficialReply: BLLinearLayout
    get() = (this as ViewFinder).findViewById(this, R.id.llOfficialReply)

/**
 * Each lookup runs fresh on every read. Callers that touch the list repeatedly may want to hold
 * the result in a local.
 */
internal val Activity.rvImage: RecyclerView
    get() = (this as ViewFinder).findViewById(this, R.id.rvImage)

internal val Fragment.rvImage: RecyclerView
    get() = (this as ViewFinder).findViewById(this, R.id.rvImage)

/**
 * tvComment and tvLike are typed AppCompatTextView, not TextView. The layout must produce that
 * class.
 */
internal val Activity.tvComment: AppCompatTextView
    get() = (this as ViewFinder).findViewById(this, R.id.tvComment)

internal val Fragment.tvComment: AppCompatTextView
    get() = (this as ViewFinder).findViewById(this, R.id.tvComment)

internal val Activity.tvContent: TextView
    get() = (this as ViewFinder).findViewById(this, R.id.tvContent)

internal val Fragment.tvContent: TextView
    get() = (this as ViewFinder).findViewById(this, R.id.tvContent)

internal val Activity.tvLike: AppCompatTextView
    get() = (this as ViewFinder).findViewById(this, R.id.tvLike)

internal val Fragment.tvLike: AppCompatTextView
    get() = (this as ViewFinder).findViewById(this, R.id.tvLike)

internal val Activity.tvMobile: TextView
    get() = (this as ViewFinder).findViewById(this, R.id.tvMobile)

internal val Fragment.tvMobile: TextView
    get() = (this as ViewFinder).findViewById(this, R.id.tvMobile)

internal val Activity.tvOfficialReply: TextView
    get() = (this as ViewFinder).findViewById(this, R.id.tvOfficialReply)

internal val Fragment.tvOfficialReply: TextView
    get() = (this as ViewFinder).findViewById(this, R.id.tvOfficialReply)

/**
 * These ViewFinder forms mirror the Activity and Fragment pairs above. Keep the id and type of
 * every pair in step when one changes.
 */
internal val ViewFinder.tvOfficialReply: TextView
    get() = findViewById(this, R.id.tvOfficialReply)

internal val ViewFinder.tvPublishTime: TextView
    get() = findViewById(this, R.id.tvPublishTime)

internal val ViewFinder.tvType: BLTextView
    get() = findViewById(this, R.id.tvType)

internal val ViewFinder.tvType2: BLTextView
    get() = findViewById(this, R.id.tvType2)

internal val ViewFinder.cvImage: CardView
    get() = findViewById(this, R.id.cvImage)

internal val ViewFinder.ivAvatar: SimpleDraweeView
    get() = findViewById(this, R.id.ivAvatar)

internal val ViewFinder.llOfficialReply: BLLinearLayout
    get() = findViewById(this, R.id.llOfficialReply)

internal val ViewFinder.rvImage: RecyclerView
    get() = findViewById(this, R.id.rvImage)

internal val ViewFinder.tvComment: AppCompatTextView
    get() = findViewById(this, R.id.tvComment)

internal val ViewFinder.tvContent: TextView
    get() = findViewById(this, R.id.tvContent)

internal val ViewFinder.tvLike: AppCompatTextView
    get() = findViewById(this, R.id.tvLike)

internal val ViewFinder.tvMobile: TextView
    get() = findViewById(this, R.id.tvMobile)
