package tourists.ui.extensions

import android.view.View
import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.tourists.R
import app.view.host.ViewFinder

// 布局文件中的View
val Activity.rg_area_select get() = (this as ViewFinder).run { findViewById<RadioGroup?>(this, R.id.rg_area_select) } as RadioGroup?
val Fragment.rg_area_select get() = (this as ViewFinder).run { findViewById<RadioGroup?>(this, R.id.rg_area_select) } as RadioGroup?
val ViewFinder.rg_area_select get() = findViewById(this, R.id.rg_area_select) as RadioGroup?

val Activity.tv_clear get() = (this as ViewFinder).run { findViewById<TextView?>(this, R.id.tv_clear) } as TextView?
val Fragment.tv_clear get() = (this as ViewFinder).run { findViewById<TextView?>(this, R.id.tv_clear) } as TextView?
val ViewFinder.tv_clear get() = findViewById(this, R.id.tv_clear) as TextView?

val Activity.tv_confirm get() = (this as ViewFinder).run { findViewById<TextView?>(this, R.id.tv_confirm) } as TextView?
val Fragment.tv_confirm get() = (this as ViewFinder).run { findViewById<TextView?>(this, R.id.tv_confirm) } as TextView?
val ViewFinder.tv_confirm get() = findViewById(this, R.id.tv_confirm) as TextView?

val Activity.view_diviler get() = (this as ViewFinder).run { findViewById<View>(this, R.id.view_diviler) }
/**
 * With no cast, this yields whatever type findViewById returns, not a specific widget type.
 */
val Fragment.view_diviler get() = (this as ViewFinder).run { findViewById<View>(this, R.id.view_diviler) }
/**
 * Callers needing a typed view must cast it themselves, unlike the other properties in this file.
 */
val ViewFinder.view_diviler get() = findViewById<View>(this, R.id.view_diviler)

/**
 * The cast makes this property a nullable RadioButton; only a missing view gives null, while a
 * view of another type throws ClassCastException.
 */
val Activity.rb_area get() = (this as ViewFinder).run { findViewById<RadioButton?>(this, R.id.rb_area) } as RadioButton?
val Fragment.rb_area: RadioButton? get() = (this as ViewFinder).run { findViewById<RadioButton?>(this, R.id.rb_area) } as RadioButton?
val ViewFinder.rb_area get() = findViewById(this, R.id.rb_area) as RadioButton?

val Activity.rb_nearby get() = (this as ViewFinder).run { findViewById<RadioButton?>(this, R.id.rb_nearby) } as RadioButton?
val Fragment.rb_nearby get() = (this as ViewFinder).run { findViewById<RadioButton?>(this, R.id.rb_nearby) } as RadioButton?
val ViewFinder.rb_nearby get() = findViewById(this, R.id.rb_nearby) as RadioButton?

val Activity.rb_sub get() = (this as ViewFinder).run { findViewById<RadioButton?>(this, R.id.rb_sub) } as RadioButton?
val Fragment.rb_sub get() = (this as ViewFinder).run { findViewById<RadioButton?>(this, R.id.rb_sub) } as RadioButton?
val ViewFinder.rb_sub get() = findViewById(this, R.id.rb_sub) as RadioButton?

val Activity.rv_middle get() = (this as ViewFinder).run { findViewById<RecyclerView?>(this, R.id.rv_middle) } as RecyclerView?
val Fragment.rv_middle get() = (this as ViewFinder).run { findViewById<RecyclerView?>(this, R.id.rv_middle) } as RecyclerView?
val ViewFinder.rv_middle get() = findViewById(this, R.id.rv_middle) as RecyclerView?

val Activity.rv_right get() = (this as ViewFinder).run { findViewById<RecyclerView?>(this, R.id.rv_right) } as RecyclerView?
val Fragment.rv_right get() = (this as ViewFinder).run { findViewById<RecyclerView?>(this, R.id.rv_right) } as RecyclerView?
val ViewFinder.rv_right get() = findViewById(this, R.id.rv_right) as RecyclerView?

val Activity.fl_content get() = (this as ViewFinder).run { findViewById<FrameLayout?>(this, R.id.fl_content) } as FrameLayout?
val Fragment.fl_content get() = (this as ViewFinder).run { findViewById<FrameLayout?>(this, R.id.fl_content) } as FrameLayout?
val ViewFinder.fl_content get() = findViewById(this, R.id.fl_content) as FrameLayout?

val Activity.ll_content get() = (this as ViewFinder).run { findViewById<LinearLayout?>(this, R.id.ll_content) } as LinearLayout?
val Fragment.ll_content get() = (this as ViewFinder).run { findViewById<LinearLayout?>(this, R.id.ll_content) } as LinearLayout?
val ViewFinder.ll_content get() = findViewById(this, R.id.ll_content) as LinearLayout?

val Activity.loadingBar get() = (this as ViewFinder).run { findViewById<ProgressBar?>(this, R.id.loadingBar) } as ProgressBar?
val Fragment.loadingBar get() = (this as ViewFinder).run { findViewById<ProgressBar?>(this, R.id.loadingBar) } as ProgressBar?
val ViewFinder.loadingBar get() = findViewById(this, R.id.loadingBar) as ProgressBar?
