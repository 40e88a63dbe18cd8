package com.bradevik.elvalio.coremodule.filter.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import binding.BaseProxy
import com.elvalio.baseui.album.AlbumListenerFragment
import com.gardevik.base.R
import com.gardevik.base.utils.RichTextHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.density.dp
import app.util2.StringUtil
import kotlin.math.roundToInt

/**
 * Filter panel for choosing a company address and a commute mode; mode 0 is the nearby (distance)
 * mode and mode 1 is the transit (minutes) mode.
 */
class CompanyFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {
    private val scope = MainScope()

    private val binding = BaseProxy.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts at 0, so spinner picks made before any mode button is tapped are stored as distances.
     */
    private var mode = 0
    var commuteMin: String? = null
        private set
    var commuteDistance: String? = null
        private set
    var lat: String? = null
        private set
    var lon: String? = null
        private set
    /** The chosen company's place name, shown again by [restoreSelection]. */
    private var placeName: String? = null

    init {
        binding.tvAddress.setOnClickListener(this)
        binding.tvCompanyNearby.setOnClickListener(this)
        binding.tvTransportation.setOnClickListener(this)
        binding.tvClearCompany.setOnClickListener(this)
        // Only one of commuteMin and commuteDistance is ever set by a selection, picked by the
        // current mode, so callers can tell which filter applies by which one is non-null.
        binding.commuteSpinner.onItemSelectedListener = { parent, item ->
            if (mode == 0) {
                commuteMin = null
                commuteDistance = item.toString()
            } else {
                commuteMin = item.toString()
                commuteDistance = null
            }
        }
        RichTextHelper.createFromText(
            context,
            "＋添加公司地址\n设置公司地址，查找附近/通勤房源"
        )
            .appendText(
                "设置公司地址，查找附近/通勤房源"
            ).setTextSizeSp(11).setForegroundColorRes(R.color.color_666666)
            .applyTo(binding.tvAddress)
        RichTextHelper.createFromText(
            context,
            "公司附近\n该距离为直线距离"
        )
            .appendText(
                "该距离为直线距离"
            ).setTextSizeSp(11).setForegroundColorRes(R.color.color_666666)
            .applyTo(binding.tvCompanyNearby)
        RichTextHelper.createFromText(
            context,
            "公交通勤\n不包含步行时间"
        )
            .appendText(
                "不包含步行时间"
            ).setTextSizeSp(11).setForegroundColorRes(R.color.color_666666)
            .applyTo(binding.tvTransportation)
        launchPlaceholder()
    }

    /**
     * Returns the panel to its empty state. lat, lon, mode and the commute values keep their old
     * values, so readers of those properties still see the previous selection after a clear.
     */
    private fun clearCompany(binding: BaseProxy) {
        binding.tvClearCompany.visibility = View.GONE
        binding.tvHint.visibility = View.GONE
        binding.tvCompanyNearby.visibility = View.GONE
        binding.tvTransportation.visibility = View.GONE
        binding.commuteSpinner.visibility = View.GONE
        binding.tvAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            0,
            0
        )
        // Rebuilds the two-line prompt, because showCompany overwrote tvAddress with the plain
        // place name.
        RichTextHelper.createFromText(
            context,
            "＋添加公司地址\n设置公司地址，查找附近/通勤房源"
        )
            .appendText(
                "设置公司地址，查找附近/通勤房源"
            ).setTextSizeSp(11).setForegroundColorRes(R.color.color_666666)
            .applyTo(binding.tvAddress)
    }

    // Unwraps context wrappers until the hosting activity is reached
    private val activity: Activity
        get() {
            // Walks the wrapper chain, because a view inflated under a themed wrapper does not get
            // the Activity as its context directly.
            var context = context
            while (true) {
                when (context) {
                    is Activity -> return context
                    is ContextWrapper -> context = context.baseContext
                    else -> throw IllegalArgumentException("")
                }
            }
        }

    /**
     * A blank or null name leaves the panel unchanged, so the commute controls only appear once a
     * real address is known.
     */
    private fun showCompany(binding: BaseProxy, placeName: String?) {
        if (placeName.isNullOrBlank()) {
            return
        }
        binding.tvAddress.text = placeName
        binding.tvAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.icon_location_nor,
            0,
            R.drawable.arrow_right_red_small,
            0
        )
        binding.tvClearCompany.visibility = View.VISIBLE
        binding.tvHint.visibility = View.VISIBLE
        binding.tvCompanyNearby.visibility = View.VISIBLE
        binding.tvTransportation.visibility = View.VISIBLE
        binding.commuteSpinner.visibility = View.VISIBLE
    }

    /**
     * Highlights the chosen button with the pink stroke and fill and greys the other one, then
     * switches the spinner's option set to match. The mode is stored before the styling so later
     * spinner picks use it.
     */
    private fun setCommuteMode(binding: BaseProxy, mode: Int) {
        this.mode = mode
        if (mode == 0) {
            binding.tvCompanyNearby.setStroke(
                ContextCompat.getColor(context, R.color.color_ffb0ac),
                1.dp().roundToInt()
            )
            binding.tvCompanyNearby.setSolidColorRes(R.color.color_fff6f6)
            binding.tvTransportation.setStroke(
                ContextCompat.getColor(context, R.color.color_F8F8F8),
                1.dp().roundToInt()
            )
            binding.tvTransportation.setSolidColorRes(R.color.color_F8F8F8)
            binding.commuteSpinner.setScaleType(0)
        } else {
            binding.tvTransportation.setStroke(
                ContextCompat.getColor(context, R.color.color_ffb0ac),
                1.dp().roundToInt()
            )
            binding.tvTransportation.setSolidColorRes(R.color.color_fff6f6)
            binding.tvCompanyNearby.setStroke(
                ContextCompat.getColor(context, R.color.color_F8F8F8),
                1.dp().roundToInt()
            )
            binding.tvCompanyNearby.setSolidColorRes(R.color.color_F8F8F8)
            binding.commuteSpinner.setScaleType(1)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvAddress -> {
                if (StringUtil.checkLogin(context)) {
                    val data = Bundle()
                    data.putString("title", "公司位置")
                    data.putString("search_hint", "请输入公司地址")
                    // A cast failure happens here if the hosting activity is not a
                    // FragmentActivity.
                    AlbumListenerFragment.getInstance(activity as FragmentActivity)
                        .apply {
                            requestCode = 0x119
                            // Accepts a result only when the code is RESULT_OK and both lat and
                            // lon extras are present. A blank place name still discards the
                            // result, leaving the stored coordinates unchanged.
                            resultCallback = { resultCode, intent ->
                                if (Activity.RESULT_OK == resultCode &&
                                    intent != null &&
                                    intent.hasExtra("lat") &&
                                    intent.hasExtra("lon")
                                ) {
                                    val lat = intent.getStringExtra("lat")
                                    val lon = intent.getStringExtra("lon")
                                    val placeName = intent.getStringExtra(("place_name"))
                                    if (!placeName.isNullOrBlank()) {
                                        // Qualified with the outer class, because inside apply the
                                        // bare names would resolve to the local vals of the same
                                        // name.
                                        this@CompanyFilterView.lat = lat
                                        this@CompanyFilterView.lon = lon
                                        this@CompanyFilterView.placeName = placeName
                                        showCompany(binding, placeName)
                                        scope.launch {
                                            withContext(Dispatchers.Main) { }
                                        }
                                    }
                                }
                            }
                        }
                }
            }
            // The ids here are snake_case, while tvAddress above uses camelCase; both must match
            // the ids in the inflated layout for the clicks to be handled.
            R.id.tv_company_nearby -> {
                setCommuteMode(binding, 0)
            }
            R.id.tv_transportation -> {
                setCommuteMode(binding, 1)
            }
            R.id.tv_clear_company -> {
                clearCompany(binding)
            }
        }
    }

    /**
     * Public entry for clearing the panel, with the same partial-reset behaviour as the clear
     * button.
     */
    fun reset() {
        clearCompany(binding)
    }

    /**
     * Shows the kept company address and commute mode again (the location popup calls it when the
     * checked location group holds a commute time or distance); the kept commute value stays.
     */
    fun restoreSelection() {
        val min = commuteMin
        val distance = commuteDistance
        showCompany(binding, placeName)
        setCommuteMode(binding, if (min.isNullOrEmpty()) 0 else 1)
        commuteMin = min
        commuteDistance = distance
    }

    private fun launchPlaceholder() {
        scope.launch {

        }
    }
}
