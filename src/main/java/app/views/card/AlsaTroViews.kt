package app.views.card

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalio.baseui.widget.RoundedImageView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.homemodule.R

/**
 * 房源卡片布局中的控件查找方法
 */
fun View.findClContainer(): ConstraintLayout? = findViewById(R.id.cl_container)
/**
 * The receiver's subtree is searched on each call; cache results when binding list items.
 */
fun View.findIvBrandLabel(): ImageView? = findViewById(R.id.iv_brand_label)
fun View.findIvHouseImage(): RoundedImageView? = findViewById(R.id.iv_house_image)
fun View.findLlHouseLabels(): LabelsRow? = findViewById(R.id.ll_house_labels)
fun View.findTvMask(): TextView? = findViewById(R.id.tvMask)
fun View.findTvSendTiktok(): TextView? = findViewById(R.id.tvSendTiktok)
fun View.findTvSendWechat(): TextView? = findViewById(R.id.tvSendWechat)
fun View.findTvExclusiveHouse(): TextView? = findViewById(R.id.tv_exclusive_house)
fun View.findTvHouseDesc(): TextView? = findViewById(R.id.tv_house_desc)
fun View.findTvHousePrice(): TextView? = findViewById(R.id.tv_house_price)
fun View.findTvPhotoDesc(): TextView? = findViewById(R.id.tv_photo_desc)
fun View.findTvRmbUnit(): TextView? = findViewById(R.id.tv_rmb_unit)
fun View.findTvSubwayDesc(): TextView? = findViewById(R.id.tv_subway_desc)
/**
 * Same name as findTvTitle in app.views.clear, but typed TextView and using this module's id, so
 * import the right package.
 */
fun View.findTvTitle(): TextView? = findViewById(R.id.tv_title)
