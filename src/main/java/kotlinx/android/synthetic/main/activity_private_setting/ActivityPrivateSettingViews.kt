// The views of layout activity_private_setting that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_private_setting

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.widget.BltSwitch
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R

/**
 * Finds the private settings screen's toolbar, two BltSwitch toggles and permission list by id,
 * anew on every read.
 */
val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
/**
 * The switches' on or off state belongs to the BltSwitch views; these properties only find them.
 */
val Activity.bltSwitchMsg: BltSwitch get() = findViewById(R.id.bltSwitchMsg)
val Activity.bltSwitchRec: BltSwitch get() = findViewById(R.id.bltSwitchRec)
val Activity.rv_permission_list: RecyclerView get() = findViewById(R.id.rv_permission_list)
