package wechat.dialog.views

import android.view.View
import android.widget.ImageView
import android.widget.Space
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.IconView
import com.gardevik.tourists.R

/**
 * Each lookup returns null when the id is absent from this view's tree, and the generic type is an
 * unchecked cast to the declared widget class.
 */
fun View.findLlContent() = findViewById<BLLinearLayout>(R.id.ll_content)

fun View.findIvWechatQrCode() = findViewById<ImageView>(R.id.iv_wechat_qr_code)

fun View.findSpaceIconCenter() = findViewById<Space>(R.id.space_icon_center)

fun View.findIvIcon() = findViewById<ImageView>(R.id.iv_icon)

fun View.findBtnAddWechat() = findViewById<BLTextView>(R.id.btn_add_wechat)

fun View.findIconClose() = findViewById<IconView>(R.id.iconClose)
