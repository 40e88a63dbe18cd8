package baseui.dialog.views

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.elvalio.baseui.widget.RoundedImageView
import app.view.host.ViewFinder

// Activities and fragments are expected to implement ViewFinder; every lookup goes through it.
val Activity.baseui_dialog_iv_advertisement get() = (this as ViewFinder).findView(this, com.gardevik.base.R.id.baseui_dialog_iv_advertisement) as RoundedImageView
/**
 * Ids here come from the base module's R class; a fragment without ViewFinder fails the cast
 * rather than returning null.
 */
val Fragment.baseui_dialog_iv_advertisement get() = (this as ViewFinder).findView(this, com.gardevik.base.R.id.baseui_dialog_iv_advertisement) as RoundedImageView
val ViewFinder.baseui_dialog_iv_advertisement get() = this.findView(this, com.gardevik.base.R.id.baseui_dialog_iv_advertisement) as RoundedImageView
/**
 * The close view is typed as plain ImageView, so any ImageView subclass under this id still passes
 * the cast.
 */
val Activity.baseui_dialog_iv_close get() = (this as ViewFinder).findView(this, com.gardevik.base.R.id.baseui_dialog_iv_close) as ImageView
val Fragment.baseui_dialog_iv_close get() = (this as ViewFinder).findView(this, com.gardevik.base.R.id.baseui_dialog_iv_close) as ImageView
val ViewFinder.baseui_dialog_iv_close get() = this.findView(this, com.gardevik.base.R.id.baseui_dialog_iv_close) as ImageView
