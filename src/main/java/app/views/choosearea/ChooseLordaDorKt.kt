package app.views.choosearea

import android.view.View
import android.widget.Button

import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

/**
 * The id comes from the tourists module's R, so the layout must come from that module.
 */
val View.btn_choose_area get() = findViewById<Button>(R.id.btn_choose_area)

val View.tv_tip_one get() = findViewById<BltTextView>(R.id.tv_tip_one)

val View.tv_tip_two get() = findViewById<BltTextView>(R.id.tv_tip_two)
