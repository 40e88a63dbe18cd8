package app.house3

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R

// Activity and Fragment hosts are expected to implement ViewFinder, which resolves the views.
val Activity.ivHouse: ImageView? get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_house) }


val Activity.llCardContent: LinearLayout? get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llCardContent) }

val Activity.parent: CardView? get() = (this as ViewFinder).let { it.findView<CardView?>(it, R.id.parent) }

val Activity.tvContent: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_content) }

val Activity.tvMoney: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_money) }

val Activity.tvTitle: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_title) }


val Fragment.ivHouse: ImageView? get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_house) }

val Fragment.llCardContent: LinearLayout? get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llCardContent) }

val Fragment.parent: CardView? get() = (this as ViewFinder).let { it.findView<CardView?>(it, R.id.parent) }

val Fragment.tvContent: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_content) }

val Fragment.tvMoney: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_money) }

val Fragment.tvTitle: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_title) }


val ViewFinder.ivHouse: ImageView? get() = findView(this, R.id.iv_house) as ImageView?

val ViewFinder.llCardContent: LinearLayout? get() = findView(this, R.id.llCardContent) as LinearLayout?

val ViewFinder.parent: CardView? get() = findView(this, R.id.parent) as CardView?

val ViewFinder.tvContent: TextView? get() = findView(this, R.id.tv_content) as TextView?

val ViewFinder.tvMoney: TextView? get() = findView(this, R.id.tv_money) as TextView?

val ViewFinder.tvTitle: TextView? get() = findView(this, R.id.tv_title) as TextView?
