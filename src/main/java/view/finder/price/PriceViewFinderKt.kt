package view.finder.price

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * Each read repeats the findViewById search rather than caching. A view found under this id whose
 * class differs from the declared type fails with ClassCastException at the call site instead of
 * returning null.
 */
val View.clNewGrab: ConstraintLayout?
    get() = findViewById(R.id.clNewGrab)
val View.priceSplit: View?
    get() = findViewById(R.id.priceSplit)
/**
 * Same name as other finder files; import the right package so the id matches the inflated layout.
 */
val View.rv: RecyclerView?
    get() = findViewById(R.id.rv)
val View.timeSplit: View?
    get() = findViewById(R.id.timeSplit)
val View.tvAdd: BLTextView?
    get() = findViewById(R.id.tvAdd)
val View.tvClear: BLTextView?
    get() = findViewById(R.id.tvClear)
val View.tvCount1: TextView?
    get() = findViewById(R.id.tvCount1)
val View.tvCountTitle: TextView?
    get() = findViewById(R.id.tvCountTitle)
val View.tvDelete: BLTextView?
    get() = findViewById(R.id.tvDelete)
val View.tvPrice: TextView?
    get() = findViewById(R.id.tvPrice)
val View.tvPriceTitle: TextView?
    get() = findViewById(R.id.tvPriceTitle)
val View.tvSubTitle: TextView?
    get() = findViewById(R.id.tvSubTitle)
val View.tvTime: TextView?
    get() = findViewById(R.id.tvTime)
val View.tvTimeTitle: TextView?
    get() = findViewById(R.id.tvTimeTitle)
val View.tvTitle: TextView?
    get() = findViewById(R.id.tvTitle)
