package pay.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R
import app.view.host.ViewFinder

// Activities and fragments are expected to implement ViewFinder; every lookup goes through it.
val Activity.btnCancel get() = (this as ViewFinder).findView(this, R.id.btnCancel) as TextView
/**
 * Ids come from the tourists module's R class, which is imported directly rather than fully
 * qualified.
 */
val Fragment.btnCancel get() = (this as ViewFinder).findView(this, R.id.btnCancel) as TextView
val ViewFinder.btnCancel get() = this.findView(this, R.id.btnCancel) as TextView
val Activity.btnConfirm get() = (this as ViewFinder).findView(this, R.id.btnConfirm) as TextView
val Fragment.btnConfirm get() = (this as ViewFinder).findView(this, R.id.btnConfirm) as TextView
val ViewFinder.btnConfirm get() = this.findView(this, R.id.btnConfirm) as TextView
/**
 * Each pay option row is a ConstraintLayout; changing its layout root type breaks this cast at
 * runtime.
 */
val Activity.clAliPay get() = (this as ViewFinder).findView(this, R.id.clAliPay) as ConstraintLayout
val Fragment.clAliPay get() = (this as ViewFinder).findView(this, R.id.clAliPay) as ConstraintLayout
val ViewFinder.clAliPay get() = this.findView(this, R.id.clAliPay) as ConstraintLayout
val Activity.clWxPay get() = (this as ViewFinder).findView(this, R.id.clWxPay) as ConstraintLayout
val Fragment.clWxPay get() = (this as ViewFinder).findView(this, R.id.clWxPay) as ConstraintLayout
val ViewFinder.clWxPay get() = this.findView(this, R.id.clWxPay) as ConstraintLayout
/**
 * Access goes through ViewFinder on every call, so the icon is looked up again each time it is
 * read.
 */
val Activity.ivPayAli get() = (this as ViewFinder).findView(this, R.id.ivPayAli) as ImageView
val Fragment.ivPayAli get() = (this as ViewFinder).findView(this, R.id.ivPayAli) as ImageView
val ViewFinder.ivPayAli get() = this.findView(this, R.id.ivPayAli) as ImageView
val Activity.ivPayWx get() = (this as ViewFinder).findView(this, R.id.ivPayWx) as ImageView
val Fragment.ivPayWx get() = (this as ViewFinder).findView(this, R.id.ivPayWx) as ImageView
val ViewFinder.ivPayWx get() = this.findView(this, R.id.ivPayWx) as ImageView
/**
 * tvTitle also exists in the topic views package with a different R id, so the import decides
 * which one a caller resolves.
 */
val Activity.tvTitle get() = (this as ViewFinder).findView(this, R.id.tvTitle) as MediumBoldTextView
val Fragment.tvTitle get() = (this as ViewFinder).findView(this, R.id.tvTitle) as MediumBoldTextView
val ViewFinder.tvTitle get() = this.findView(this, R.id.tvTitle) as MediumBoldTextView
