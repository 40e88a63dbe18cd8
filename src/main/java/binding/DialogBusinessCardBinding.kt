/*
 * Looks up the dialog's eight views with findViewById while the instance is being constructed, so
 * each view is fetched once from the root and then kept. Unlike the Java bindings, it has no bind
 * method; inflate is the only way to get an instance.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.gardevik.homemodule.R

/** Binding for dialog_business_card: the views BusinessCardDialog looks up. */
class DialogBusinessCardBinding private constructor(private val rootView: View) : ViewBinding {
    val ivAvatar: ImageView = rootView.findViewById(R.id.ivAvatar)
    val tvName: TextView = rootView.findViewById(R.id.tvName)
    val tvScore: TextView = rootView.findViewById(R.id.tvScore)
    val tvVisitCount: TextView = rootView.findViewById(R.id.tvVisitCount)
    val tvEvalCount: TextView = rootView.findViewById(R.id.tvEvalCount)
    val flTags: LinearLayout = rootView.findViewById(R.id.flTags)
    val tvCancel: TextView = rootView.findViewById(R.id.tvCancel)
    val tvConfirm: TextView = rootView.findViewById(R.id.tvConfirm)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogBusinessCardBinding =
            DialogBusinessCardBinding(inflater.inflate(R.layout.dialog_business_card, parent, attachToParent))
    }
}
