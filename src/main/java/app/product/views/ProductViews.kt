package app.product.views

import android.view.View
import android.widget.TextView
import com.gardevik.base.R
import com.gardevik.base.widget.BltTextView

/**
 * If the view with this id is of another class, reading it throws ClassCastException.
 */
val View.blt_tv_fast_to_product: BltTextView get()=findViewById(R.id.blt_tv_fast_to_product)
val View.blt_tv_fast_to_test: BltTextView get()=findViewById(R.id.blt_tv_fast_to_test)
val View.tv_title: TextView get()=findViewById(R.id.tv_title)
