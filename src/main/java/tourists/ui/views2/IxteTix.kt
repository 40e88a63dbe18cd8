package tourists.ui.views2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Each access walks the view tree anew; hoist into a local when reading repeatedly, e.g. in
 * binding code.
 */
val View.ivPhoto get() =  findViewById<ImageView>(R.id.iv_photo)
/**
 * Typed as MediumBoldTextView, so the layout's tv_house_title must be that class or the cast
 * fails.
 */
val View.tvHouseTitle get() =  findViewById<MediumBoldTextView>(R.id.tv_house_title)
val View.tvMonthRent get() =  findViewById<TextView>(R.id.tv_month_rent)
