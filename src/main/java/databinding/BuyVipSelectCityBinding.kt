package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gardevik.user.R

/** The views of buy_vip_select_city, the city list of a VIP purchase. */
class BuyVipSelectCityBinding private constructor(private val rootView: RecyclerView) : ViewBinding {
    val recyclerView: RecyclerView = rootView

    override fun getRoot(): RecyclerView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            BuyVipSelectCityBinding(inflater.inflate(R.layout.buy_vip_select_city, null, false) as RecyclerView)
    }
}
