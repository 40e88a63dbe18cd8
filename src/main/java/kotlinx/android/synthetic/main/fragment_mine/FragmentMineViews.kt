// The views of layout fragment_mine that the code reads through this package (Kotlin Android
// Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_mine

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.gardevik.user.R

/**
 * Three LinearLayout rows, resolved from the user module's R on every read through requireView(),
 * so they are usable only while the fragment has its view.
 */
val Fragment.ll_regional_ranking: LinearLayout get() = requireView().findViewById(R.id.ll_regional_ranking)
val Fragment.ll_server_num: LinearLayout get() = requireView().findViewById(R.id.ll_server_num)
val Fragment.ll_land_num: LinearLayout get() = requireView().findViewById(R.id.ll_land_num)
