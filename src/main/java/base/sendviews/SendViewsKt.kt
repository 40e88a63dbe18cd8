package base.sendviews

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.gardevik.base.R

/**
 *  @className: SendViewsKt
 */

fun View.getTvContent() = findViewById<TextView>(R.id.tv_content)
/**
 * Returns null when the inflated layout has no such button.
 */
fun View.getBtnSyriZa() = findViewById<Button>(R.id.btn_send_to_me)
fun View.getVDivider() = findViewById<View>(R.id.v_divider)
