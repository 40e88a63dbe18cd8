// The views of layout activity_push_clue_detail that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_push_clue_detail

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.tourists.R

/**
 * Finds the push clue detail screen's content block, time, address and other-houses texts, house
 * list and customer service link by id on every read.
 */
val Activity.ll_content: LinearLayout get() = findViewById(R.id.ll_content)
val Activity.tvTime: TextView get() = findViewById(R.id.tvTime)
val Activity.tvAddress: TextView get() = findViewById(R.id.tvAddress)
val Activity.tvOtherHouses: TextView get() = findViewById(R.id.tvOtherHouses)
/**
 * rvHouses is also declared in activity_nearby_house_list2 and
 * activity_renter_viewing_paln_house_list; wildcard imports of two of these collide.
 */
val Activity.rvHouses: RecyclerView get() = findViewById(R.id.rvHouses)
val Activity.llLinkCustomerService: LinearLayout get() = findViewById(R.id.llLinkCustomerService)
