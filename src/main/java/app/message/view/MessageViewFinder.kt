package app.message.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gardevik.message.R

/**
 * Lookups run from the receiver view each time; an id absent from its layout gives null into a
 * non-null type.
 */
val View.ivHeadImage:ImageView
    get() = findViewById(R.id.ivHeadImage)

val View.tvTime:TextView
    get() = findViewById(R.id.tvTime)

val View.tvName:TextView
    get() = findViewById(R.id.tvName)

val View.tvMessage:TextView
    get() = findViewById(R.id.tvMessage)

val View.clCustomerService:ConstraintLayout
    get() = findViewById(R.id.clCustomerService)
