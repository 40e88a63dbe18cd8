// The views of layout activity_renter_viewing_paln_house_list that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_renter_viewing_paln_house_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.tourists.R

/**
 * Finds the single house list of layout activity_renter_viewing_paln_house_list by id in the
 * activity's content view each time it is read.
 */
val Activity.rvHouses: RecyclerView get() = findViewById(R.id.rvHouses)
