package com.gardevik.user.dialog

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.widget.BottomSheetDialogFx
import com.gardevik.user.R
import com.gardevik.user.entity.BuyVipChooseCityListResp
import databinding.BuyVipSelectCityBinding
import app.density.dpToPx
import kotlin.math.roundToInt

/**
 * Bottom sheet listing cities; the entry whose cityId equals selectedCityId is drawn highlighted,
 * and tapping any entry reports it and closes the sheet.
 */
class BuyVipSelectCityDialog(
    private val activity: FragmentActivity,
    private val selectedCityId: String,
    private val cities: List<BuyVipChooseCityListResp.City>
) : BottomSheetDialogFx(activity) {
    private lateinit var binding: BuyVipSelectCityBinding

    /**
     * Optional; when unset, a tap still dismisses the sheet without reporting anything.
     */
    var cityClickListener: ((BuyVipChooseCityListResp.City) -> Unit)? = null

    private val cityAdapter: CityAdapter = CityAdapter(selectedCityId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BuyVipSelectCityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.adapter = cityAdapter
        cityAdapter.setNewData(cities)
        // Reads from the adapter's current data, so the position must index the list passed to
        // setNewData.
        cityAdapter.setOnItemClickListener { _, _, position ->
            cityClickListener?.invoke(cityAdapter.data[position])
            // Dismiss runs after the callback, so the callback sees the sheet still showing.
            dismiss()
        }
    }

    class CityAdapter(private var selectedCityId: String) :
        BaseQuickAdapter<BuyVipChooseCityListResp.City, BaseViewHolder>(R.layout.item_buy_vip_select_city) {
        override fun convert(helper: BaseViewHolder, item: BuyVipChooseCityListResp.City) {
            helper.setText(R.id.text1, item.name)
            val tv = helper.getView<TextView>(R.id.text1)
            // Casts the row background to GradientDrawable; the item layout must give text1 a
            // shape background or this cast throws.
            val bg = tv.background as GradientDrawable
            // Both branches set text color, stroke and fill, because recycled rows keep the last
            // state written to them.
            if (selectedCityId == item.cityId) {
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.red_ff3e33))
                // Stroke width is 1 dp rounded to whole pixels, e.g. 3 px at density 3.0.
                bg.setStroke(1.dpToPx().roundToInt(), ContextCompat.getColor(mContext, R.color.red_ff3e33))
                bg.setColor(ContextCompat.getColor(mContext, R.color.color_FFF3F3))
            } else {
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                bg.setStroke(1.dpToPx().roundToInt(), ContextCompat.getColor(mContext, R.color.color_f5f5f5))
                bg.setColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5))
            }
        }
    }
}
