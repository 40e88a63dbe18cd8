package app.views.commute

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.CommuteCompanyLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Names keep the layout ids' snake case, so each property matches its id exactly.
 */
val View.tv_call_status: BltTextView
    get() = findViewById(R.id.tv_call_status)

val View.tv_grob_status: BltTextView
    get() = findViewById(R.id.tv_grob_status)

val View.tv_grob: BltTextView
    get() = findViewById(R.id.tv_grob)

val View.iv_head_portrait: ImageView
    get() = findViewById(R.id.iv_head_portrait)

val View.ll_title: CommuteCompanyLayout
    get() = findViewById(R.id.ll_title)

val View.tv_title: MediumBoldTextView
    get() = findViewById(R.id.tv_title)

val View.tv_date: TextView
    get() = findViewById(R.id.tv_date)

val View.tv_address: BltTextView
    get() = findViewById(R.id.tv_address)

/**
 * Every access searches the whole subtree again; cache the result when binding many rows.
 */
val View.cl_container: ConstraintLayout
    get() = findViewById(R.id.cl_container)
