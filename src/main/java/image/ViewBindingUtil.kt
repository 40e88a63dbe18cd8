package image

import android.view.View
import com.elvalio.baseui.R
import androidx.viewbinding.ViewBinding

@Suppress("UNCHECKED_CAST")
inline fun <reified VB : ViewBinding> View.getOrCreateBinding(binding: (View) -> VB): VB {
    // The binding is cached in a view tag so repeated calls return the same instance.
    val tag = getTag(R.id.viewBinding) as VB?
    if (tag != null) return tag

    val vb = binding(this)
    setTag(R.id.viewBinding, vb)
    return vb
}
