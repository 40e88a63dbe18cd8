// The views of layout activity_inquiry_house that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_inquiry_house

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.tourists.R

/**
 * Finds the inquiry form's views by id on every read: toolbar, back button, the subdistrict, area
 * and hire-way texts, the rent input, two commission texts and the confirm text.
 */
val Activity.clToolbar: View get() = findViewById(R.id.clToolbar)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.tvSubdistrict: TextView get() = findViewById(R.id.tvSubdistrict)
val Activity.tvArea: TextView get() = findViewById(R.id.tvArea)
val Activity.etRent: EditText get() = findViewById(R.id.etRent)
val Activity.tvHireWay: TextView get() = findViewById(R.id.tvHireWay)
val Activity.tvSetCommission: TextView get() = findViewById(R.id.tvSetCommission)
val Activity.tvDiscussCommission: TextView get() = findViewById(R.id.tvDiscussCommission)
/**
 * tvConfirm is also declared, with the same type, for activity_house_survey, so importing both
 * packages by wildcard makes the name ambiguous.
 */
val Activity.tvConfirm: TextView get() = findViewById(R.id.tvConfirm)
