package app.views.house3

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalio.baseui.widget.RoundedImageView
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

val View.tvTitle: TextView
    get() = findViewById(R.id.tvTitle)

val View.tvHouseDesc: TextView
    get() = findViewById(R.id.tvHouseDesc)

val View.tvHousePrice: TextView
    get() = findViewById(R.id.tvHousePrice)

val View.tvPublishInfo: TextView
    get() = findViewById(R.id.tvPublishInfo)

val View.tvLocation: BltTextView
    get() = findViewById(R.id.tvLocation)

val View.ivHouseImage: RoundedImageView
    get() = findViewById(R.id.ivHouseImage)

/**
 * The property name is camel case but it reads the snake-case id cl_container.
 */
val View.clContainer: ConstraintLayout
    get() = findViewById(R.id.cl_container)

/**
 * Resolves tv_rmb_unit even though the property is named tvRmbUnit.
 */
val View.tvRmbUnit: TextView
    get() = findViewById(R.id.tv_rmb_unit)
