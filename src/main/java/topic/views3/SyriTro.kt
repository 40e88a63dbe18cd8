package topic.views3

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.view.BLRadioButton
import com.noober.background.view.BLRadioGroup
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.topic.R

/**
 * Each getter runs findViewById on every read and walks this view's subtree again. If the id is
 * absent, it returns null, which only fails when the result is first used.
 */
val View.tvTitle get() = findViewById<MediumBoldTextView>(R.id.tvTitle)

val View.tvPublish get() = findViewById<BltTextView>(R.id.tvPublish)

val View.clToolbar get() = findViewById<ConstraintLayout>(R.id.clToolbar)

val View.etOther get() = findViewById<EditText>(R.id.etOther)

val View.tvOtherTitle get() = findViewById<MediumBoldTextView>(R.id.tvOtherTitle)

val View.llOther get() = findViewById<LinearLayout>(R.id.llOther)

val View.llRegion get() = findViewById<LinearLayout>(R.id.llRegion)

val View.tvImageTips get() = findViewById<MediumBoldTextView>(R.id.tvImageTips)

val View.rvImage get() = findViewById<RecyclerView>(R.id.rvImage)

/**
 * Typed as LinearLayout, so the view with this id must be a LinearLayout or subclass, or the cast
 * fails where the result is used.
 */
val View.clEdit get() = findViewById<LinearLayout>(R.id.clEdit)

val View.tvRegionTitle get() = findViewById<MediumBoldTextView>(R.id.tvRegionTitle)

val View.tvRegion get() = findViewById<TextView>(R.id.tvRegion)

val View.filter_ll get() = findViewById<LinearLayout>(R.id.filter_ll)

val View.tvAddressTitle get() = findViewById<MediumBoldTextView>(R.id.tvAddressTitle)

val View.etAddress get() = findViewById<EditText>(R.id.etAddress)

val View.etMsg get() = findViewById<EditText>(R.id.etMsg)

val View.ivClose get() = findViewById<ImageView>(R.id.ivClose)

val View.rgTypesGroup get() = findViewById<BLRadioGroup>(R.id.rgTypesGroup)


val View.rbTopicType1 get() = findViewById<BLRadioButton>(R.id.rbTopicType1)

val View.rbTopicType2 get() = findViewById<BLRadioButton>(R.id.rbTopicType2)

val View.rbTopicType3 get() = findViewById<BLRadioButton>(R.id.rbTopicType3)

val View.llPrice get() = findViewById<LinearLayout>(R.id.llPrice)

val View.tvPriceTitle get() = findViewById<MediumBoldTextView>(R.id.tvPriceTitle)

val View.etPrice get() = findViewById<EditText>(R.id.etPrice)

val View.tvTypesTitle get() = findViewById<MediumBoldTextView>(R.id.tvTypesTitle)

val View.llAddress get() = findViewById<LinearLayout>(R.id.llAddress)

val View.llZu get() = findViewById<LinearLayout>(R.id.llZu)
