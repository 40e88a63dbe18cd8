// The views of layout activity_house_survey that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_house_survey

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.gardevik.homemodule.R

/**
 * Finds the survey screen's views by id on every read of a property, with no caching.
 */
val Activity.toolBars: View get() = findViewById(R.id.toolBars)
val Activity.tvCancel: TextView get() = findViewById(R.id.tvCancel)
val Activity.tvConfirm: TextView get() = findViewById(R.id.tvConfirm)
/**
 * viewSurveyOne and viewSurveyTwo, like toolBars, are typed as plain View, so only View members
 * are usable on them without a cast.
 */
val Activity.viewSurveyOne: View get() = findViewById(R.id.viewSurveyOne)
val Activity.viewSurveyTwo: View get() = findViewById(R.id.viewSurveyTwo)
