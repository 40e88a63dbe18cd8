package tourists.listviews

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.IconTextView
import com.gardevik.base.widget.IconView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 *  @className: QuataRaKt
 */

fun View.getLlHouseLabels() = findViewById<LabelsRow>(R.id.ll_house_labels)

fun View.getTvHouseTitle() = findViewById<MediumBoldTextView>(R.id.tv_house_title)

fun View.getTvLocation() = findViewById<IconTextView>(R.id.tv_location)

/**
 * This shares its name with the house card getTvDesc, so importing both packages into one file
 * needs an alias.
 */
fun View.getTvDesc() = findViewById<TextView>(R.id.tv_desc)

fun View.getTvMonthRentUnit() = findViewById<TextView>(R.id.tv_month_rent_unit)

fun View.getTvMonthRent() = findViewById<MediumBoldTextView>(R.id.tv_month_rent)

fun View.getLlContainer() = findViewById<BLLinearLayout>(R.id.ll_container)

fun View.getIconCheckBox() = findViewById<IconView>(R.id.icon_check_box)

/**
 * The id llPerMoney is reused from the house card file with the same view type.
 */
fun View.getLlPerMoney() = findViewById<BLLinearLayout>(R.id.llPerMoney)

fun View.getTvPerMoney() = findViewById<TextView>(R.id.tvPerMoney)

//=======================================================图片，视频==================================================

fun View.getIvHouseImage() = findViewById<ImageView>(R.id.iv_house_image)

/**
 * The lookup resolves the id spelled iv_vedio, so renaming it in the layout breaks this getter.
 */
fun View.getIvVedio() = findViewById<ImageView>(R.id.iv_vedio)

fun View.getIvBrandLabel() = findViewById<ImageView>(R.id.iv_brand_label)
