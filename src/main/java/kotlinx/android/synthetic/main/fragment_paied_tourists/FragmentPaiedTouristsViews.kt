// The views of layout fragment_paied_tourists that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_paied_tourists

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.gardevik.base.widget.DragFloatActionButton
import com.gardevik.tourists.R
import com.google.android.material.tabs.TabLayout

/**
 * dragView is a base-module DragFloatActionButton and tab_tourists a Material TabLayout; the
 * layout views must be of these classes, and each read needs the fragment's view.
 */
val Fragment.dragView: DragFloatActionButton get() = requireView().findViewById(R.id.dragView)
val Fragment.tab_tourists: TabLayout get() = requireView().findViewById(R.id.tab_tourists)
val Fragment.vp_tourists: ViewPager get() = requireView().findViewById(R.id.vp_tourists)
