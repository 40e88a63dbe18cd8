package viewbind.homecontent

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/** Views looked up through the host, which must implement [ViewFinder]. */
val Activity.tvContent: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_content)
/**
 * R here comes from the home module, so these ids resolve only in layouts of that module's
 * resources.
 */
val Activity.tvIndex: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_index)

val Fragment.tvContent: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_content)
val Fragment.tvIndex: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_index)

/**
 * Lookup goes through findView with no cast; the result type is inferred from the declared
 * property type.
 */
val ViewFinder.tvContent: TextView
    get() = findView(this, R.id.tv_content)
val ViewFinder.tvIndex: TextView
    get() = findView(this, R.id.tv_index)
