package tourists.view

import androidx.fragment.app.Fragment
import android.widget.ImageView
import android.widget.TextView
import app.view.host.ViewFinder
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/* ---------------------- Activity 获取 ---------------------- */
val android.app.Activity.btn_confirm: BLTextView get() = (this as ViewFinder).let { it.findView(it, R.id.btn_confirm) }
/**
 * The cast to ViewFinder is unchecked, so an Activity that does not implement ViewFinder throws
 * ClassCastException on first access rather than at compile time.
 */
val android.app.Activity.iv_avatar: ImageView get() = (this as ViewFinder).let { it.findView(it, R.id.iv_avatar) }
val android.app.Activity.et_nickname: BLEditText get() = (this as ViewFinder).let { it.findView(it, R.id.et_nickname) }
val android.app.Activity.tv_avatar: TextView get() = (this as ViewFinder).let { it.findView(it, R.id.tv_avatar) }

/* ---------------------- Fragment 获取 ---------------------- */
val Fragment.btn_confirm: BLTextView get() = (this as ViewFinder).let { it.findView(it, R.id.btn_confirm) }
/**
 * Same cast rule as the Activity getters; every access goes through findView again, so hold the
 * result in a local when it is used repeatedly.
 */
val Fragment.iv_avatar: ImageView get() = (this as ViewFinder).let { it.findView(it, R.id.iv_avatar) }
val Fragment.et_nickname: BLEditText get() = (this as ViewFinder).let { it.findView(it, R.id.et_nickname) }
val Fragment.tv_avatar: TextView get() = (this as ViewFinder).let { it.findView(it, R.id.tv_avatar) }

/* ---------------------- ViewFinder 获取 ---------------------- */
val ViewFinder.btn_confirm: BLTextView get() = findView(this, R.id.btn_confirm)
/**
 * The declared type is the one findView infers here, so a layout whose iv_avatar is a different
 * view class fails at the call, not at inflation.
 */
val ViewFinder.iv_avatar: ImageView get() = findView(this, R.id.iv_avatar)
val ViewFinder.et_nickname: BLEditText get() = findView(this, R.id.et_nickname)
val ViewFinder.tv_avatar: TextView get() = findView(this, R.id.tv_avatar)
