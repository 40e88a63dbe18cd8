// The views of layout activity_renter_deal_record that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_renter_deal_record

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.tourists.R

/**
 * Finds the deal record list and the deal count text of layout activity_renter_deal_record by id,
 * repeating the lookup on every read.
 */
val Activity.rvRecord: RecyclerView get() = findViewById(R.id.rvRecord)
val Activity.tvDealCount: TextView get() = findViewById(R.id.tvDealCount)
