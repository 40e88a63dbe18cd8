package viewbind.tourists.topcard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * The function is clTopCard but the layout id is cl_top_card, so renaming one does not rename the
 * other.
 */
@JvmName("findClTopCard")
fun View.clTopCard(): ConstraintLayout? {
    return findViewById(R.id.cl_top_card)
}

@JvmName("findIvTopImg")
fun View.ivTopImg(): ImageView? {
    return findViewById(R.id.ivTopImg)
}

@JvmName("findLlSearch")
fun View.llSearch(): BLLinearLayout? {
    return findViewById(R.id.llSearch)
}

@JvmName("findTvMobile")
fun View.tvMobile(): TextView? {
    return findViewById(R.id.tvMobile)
}

@JvmName("findTvStartSearch")
fun View.tvStartSearch(): BLTextView? {
    return findViewById(R.id.tvStartSearch)
}

/**
 * The three tab text lookups match the three tab indicator views by number, so adding a tab needs
 * both a text and a view function.
 */
@JvmName("findTvTab1")
fun View.tvTab1(): MediumBoldTextView? {
    return findViewById(R.id.tvTab1)
}

@JvmName("findTvTab2")
fun View.tvTab2(): MediumBoldTextView? {
    return findViewById(R.id.tvTab2)
}

@JvmName("findTvTab3")
fun View.tvTab3(): MediumBoldTextView? {
    return findViewById(R.id.tvTab3)
}

/**
 * The declared type is BLView, so the layout must use that class or a subclass for this id.
 */
@JvmName("findViewTab1")
fun View.viewTab1(): BLView? {
    return findViewById(R.id.viewTab1)
}

@JvmName("findViewTab2")
fun View.viewTab2(): BLView? {
    return findViewById(R.id.viewTab2)
}

@JvmName("findViewTab3")
fun View.viewTab3(): BLView? {
    return findViewById(R.id.viewTab3)
}
