package ui.filter3

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.gardevik.trace.R

/**
 * All ids here come from com.gardevik.trace.R; a view from another module's layout will return null
 * for them.
 */
val View.rb_house_type_full get() = findViewById<RadioButton>(R.id.rb_house_type_full)
val View.rb_house_type_share get() = findViewById<RadioButton>(R.id.rb_house_type_share)
/**
 * Returns the EditText only; reading the price from it yields whatever text was typed, possibly
 * empty.
 */
val View.et_price_min get() = findViewById<EditText>(R.id.et_price_min)
val View.et_price_max get() = findViewById<EditText>(R.id.et_price_max)
val View.tv_filter_location get() = findViewById<TextView>(R.id.tv_filter_location)
/**
 * The four buttons are found one by one; the checked one among them is held by rg_house_number,
 * not by these getters.
 */
val View.rb_house_number_1 get() = findViewById<RadioButton>(R.id.rb_house_number_1)
val View.rb_house_number_2 get() = findViewById<RadioButton>(R.id.rb_house_number_2)
val View.rb_house_number_3 get() = findViewById<RadioButton>(R.id.rb_house_number_3)
val View.rb_house_number_4 get() = findViewById<RadioButton>(R.id.rb_house_number_4)
val View.tv_bottom_tips get() = findViewById<TextView>(R.id.tv_bottom_tips)
val View.rg_house_type get() = findViewById<RadioGroup>(R.id.rg_house_type)
val View.rg_house_number get() = findViewById<RadioGroup>(R.id.rg_house_number)
val View.tv_title_where get() = findViewById<TextView>(R.id.tv_title_where)
val View.iv_location get() = findViewById<ImageView>(R.id.iv_location)
val View.tv_title_type get() = findViewById<TextView>(R.id.tv_title_type)
val View.ll_house_type get() = findViewById<LinearLayout>(R.id.ll_house_type)
val View.tv_title_money get() = findViewById<TextView>(R.id.tv_title_money)
val View.ll_money_interval get() = findViewById<LinearLayout>(R.id.ll_money_interval)
val View.iv_top_bg get() = findViewById<ImageView>(R.id.iv_top_bg)
/**
 * The same name is declared in ui.homemap with a different R class; importing both makes tool_bar
 * ambiguous.
 */
val View.tool_bar get() = findViewById<com.gardevik.base.widget.BltToolbar>(R.id.tool_bar)
val View.iv_clear_filter get() = findViewById<ImageView>(R.id.iv_clear_filter)
val View.iv_down_arrow get() = findViewById<ImageView>(R.id.iv_down_arrow)
val View.ll_where_looking_for get() = findViewById<LinearLayout>(R.id.ll_where_looking_for)
val View.tv_save_edit get() = findViewById<TextView>(R.id.tv_save_edit)
val View.sv_container get() = findViewById<androidx.core.widget.NestedScrollView>(R.id.sv_container)
