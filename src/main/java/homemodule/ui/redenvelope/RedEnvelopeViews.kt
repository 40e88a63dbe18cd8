package homemodule.ui.redenvelope

import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import com.gardevik.homemodule.R

/**
 * Each access calls findViewById again, and returns null when this tree lacks the id.
 */
val View.ivRedEnvelope: ImageView?
    get() = findViewById(R.id.ivRedEnvelope)

val View.tvRedEnvelopeAmount: TextView?
    get() = findViewById(R.id.tvRedEnvelopeAmount)

/**
 * This tvTips resolves against the homemodule R.id, separate from the task package's own
 * extension.
 */
val View.tvTips: TextView?
    get() = findViewById(R.id.tvTips)

val View.space: Space?
    get() = findViewById(R.id.space)

val View.ivCanBigger: ImageView?
    get() = findViewById(R.id.ivCanBigger)
