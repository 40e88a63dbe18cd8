package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gardevik.user.R

/** The views of my_info, the screen where the agent edits the profile. */
class MyInfoBinding private constructor(private val rootView: View) : ViewBinding {
    val nsvContainer: NestedScrollView = find(R.id.nsv_container)
    val llAvatar: LinearLayout = find(R.id.ll_avatar)
    val ivAvatar: ImageView = find(R.id.iv_avatar)
    val llName: LinearLayout = find(R.id.ll_name)
    val tvRealName: TextView = find(R.id.tv_real_name)
    val tvRealNameHint: TextView = find(R.id.tv_real_name_hint)
    val etPosition: EditText = find(R.id.et_position)
    val etSelfDesc: EditText = find(R.id.et_self_desc)
    val flBottom: FrameLayout = find(R.id.fl_bottom)
    val btnSubmit: Button = find(R.id.btn_submit)

    private fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = MyInfoBinding(inflater.inflate(R.layout.my_info, null, false))
    }
}
