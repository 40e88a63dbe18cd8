package tourists.views6

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

/**
 * Ids come from the tourists module's R. Every getter searches the receiver's subtree again on
 * each access and yields null when the id is missing.
 */
val View.refresh_layout get() = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
val View.blt_charge get() = findViewById<BltTextView>(R.id.blt_charge)
val View.rv_list get() = findViewById<RecyclerView>(R.id.rv_list)
val View.rg_type get() = findViewById<RadioGroup>(R.id.rg_type)
/**
 * The four buttons are looked up separately from rg_type; checking one through the group relies on
 * them being its children in the layout.
 */
val View.rb_type1 get() = findViewById<RadioButton>(R.id.rb_type1)
val View.rb_type2 get() = findViewById<RadioButton>(R.id.rb_type2)
val View.rb_type3 get() = findViewById<RadioButton>(R.id.rb_type3)
val View.rb_type4 get() = findViewById<RadioButton>(R.id.rb_type4)
