// The views of layout activity_setting that the code reads through this package (Kotlin Android
// Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R

/**
 * Finds the settings screen's toolbar, version text and its six LinearLayout rows by id, one
 * lookup per read, nothing cached.
 */
val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Activity.tvVersion: TextView get() = findViewById(R.id.tvVersion)
/**
 * The six rows are typed LinearLayout, so the layout must declare that class under each id or
 * reading the property fails its cast.
 */
val Activity.llPrivateAgreement: LinearLayout get() = findViewById(R.id.llPrivateAgreement)
val Activity.llPrivateService: LinearLayout get() = findViewById(R.id.llPrivateService)
val Activity.llUserService: LinearLayout get() = findViewById(R.id.llUserService)
val Activity.llUserAccount: LinearLayout get() = findViewById(R.id.llUserAccount)
val Activity.llPrivateSetting: LinearLayout get() = findViewById(R.id.llPrivateSetting)
val Activity.llVersion: LinearLayout get() = findViewById(R.id.llVersion)
