package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gardevik.user.R

/** The views of dialog_buy_vip_before, the price check before a VIP purchase. */
class DialogBuyVipBeforeBinding private constructor(private val rootView: View) : ViewBinding {
    val priceText: TextView = find(R.id.priceText)
    val cityLayout: View = find(R.id.cityLayout)
    val cityText: TextView = find(R.id.cityText)
    val couponLayout: View = find(R.id.couponLayout)
    val couponText: TextView = find(R.id.couponText)
    val cancelButton: View = find(R.id.cancelButton)
    val confirmButton: View = find(R.id.confirmButton)

    private fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            DialogBuyVipBeforeBinding(inflater.inflate(R.layout.dialog_buy_vip_before, null, false))
    }
}
