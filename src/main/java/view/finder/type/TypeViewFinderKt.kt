package view.finder.type

import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.gardevik.tourists.R

/**
 * Each getter searches this view and its descendants on every read and is null when the id is
 * absent, so cache results used often.
 */
val View.fl_content: FrameLayout?
    get() = findViewById(R.id.fl_content)

val View.rb_type1: RadioButton?
    get() = findViewById(R.id.rb_type1)

val View.rb_type2: RadioButton?
    get() = findViewById(R.id.rb_type2)

val View.rb_type3: RadioButton?
    get() = findViewById(R.id.rb_type3)

val View.rb_type4: RadioButton?
    get() = findViewById(R.id.rb_type4)

val View.rg_type: RadioGroup?
    get() = findViewById(R.id.rg_type)
