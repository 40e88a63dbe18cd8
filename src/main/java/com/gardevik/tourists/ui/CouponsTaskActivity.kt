package com.gardevik.tourists.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tourists.api.TouristsService
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.config.BaseActivity
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.CouponDiscountListResp
import com.gardevik.tourists.entity.CouponDiscountListResp.Coupon
import com.gardevik.tourists.entity.CouponDiscountListResp.Task
import com.gardevik.tourists.entity.CouponDiscountListResp.TaskItem
import app.density.DisplayUnits
import com.bumptech.glide.RequestManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.trello.rxlifecycle2.android.ActivityEvent
import app.navigation.SchemeRouter
import network.api.ApiConfig
import net.bravelin.LoadingCallback
import app.util2.ImageLoader
import app.ui.binding.ActivityCouponsTaskBinding
import app.ui.binding.FooterCouponseTaskBinding
import kotlin.math.roundToInt

class CouponsTaskActivity : BaseActivity() {

    private lateinit var binding: ActivityCouponsTaskBinding

    private val footerBinding by lazy {
        FooterCouponseTaskBinding.inflate(layoutInflater, binding.rvTask, false)
    }

    private var isHistory: String = "0" // "0"查看可用优惠券，“1”查看历史优惠券
    private var fromScene: String = "0"// 不为“0”且不是历史页面时可选择优惠券
    private var buyType: String = ""
    private var buyCityId: String? = null
    private var clueMeanType: String? = null
    private var isPayOriginPrice: String? = null//是否支付原价
    private var demandPushId: String? = null //	查询要去优惠券信息时所需的 demand_push_id

    /**
     * Lazy, so enableSelect is read only after onCreate has set fromScene and isHistory. The
     * adapter must not be touched before those fields are assigned.
     */
    private val adapter by lazy {
        CouponAdapter(
            Glide.with(this),
            fromScene != "0" && isHistory == "0"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponsTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restored state takes priority over the intent extras. The checked* extras are always
        // read from the intent, so the selection shown after recreation is the one passed in at
        // launch.
        val bundle = savedInstanceState ?: intent.extras
        isHistory = bundle?.getString("is_history") ?: "0"
        fromScene = bundle?.getString("from_scene") ?: "0"
        buyCityId = bundle?.getString("buy_city_id")
        clueMeanType = bundle?.getString("clue_mean_type")
        buyType = bundle?.getString("buy_type") ?: ""
        isPayOriginPrice = bundle?.getString("is_pay_origin_price")
        demandPushId = bundle?.getString("demand_push_id")

        val checkedCouponId = intent.getStringExtra("checkedCouponId")
        val checkedCouponAmount = intent.getStringExtra("checkedCouponAmount")
        val checkedCouponType = intent.getStringExtra("checkedCouponType")
        // A preselection is applied only when an id is present; amount and type follow that id.
        if (!checkedCouponId.isNullOrEmpty()) {
            adapter.couponId = checkedCouponId
            adapter.amount = checkedCouponAmount
            adapter.discountType = checkedCouponType
        }

        // Registers loadData as the retry action for the loading or error views in clContainer.
        dataHelper.bindTargetView(binding.clContainer) { loadData() }
        loadData()
        binding.rvTask.adapter = adapter
        // The history list does not get the footer link, which avoids opening history from within
        // history.
        if (isHistory != "1") {
            adapter.addFooterView(footerBinding.root)
            footerBinding.root.setOnClickListener(::onHistoryClick)
        }
        binding.rvTask.addItemDecoration(TopSpacingDecoration())
        adapter.setOnItemChildClickListener(::onItemChildClick)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("is_history", isHistory)
        outState.putString("from_scene", fromScene)
        outState.putString("buy_city_id", buyCityId)
        outState.putString("clue_mean_type", clueMeanType)
        outState.putString("is_pay_origin_price", isPayOriginPrice)
        outState.putString("demand_push_id", demandPushId)
        outState.putString("buy_type", buyType)
    }


    @SensorsDataInstrumented
    fun onHistoryClick(view: View) {
        // The history page gets only is_history and from_scene. City, buy type and the other
        // filters are left empty there.
        val intent = Intent(this, CouponsTaskActivity::class.java)
        intent.putExtra("is_history", "1")
        intent.putExtra("from_scene", fromScene)
        startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Returns early when there is no item at this position, for example if the click lands on
        // the footer.
        val item = this.adapter.getItem(position) ?: return
        if (item.data is Coupon) {
            when (view.id) {
                R.id.clContainer -> if (this.adapter.enableSelect) onCouponClick(item.data)

                // The use button navigates only when selection is off; in selection mode a tap on
                // the row picks the coupon instead.
                R.id.tvUse -> if (item.data.status == "1" && !this.adapter.enableSelect) {
                    if (!item.data.jump_url.isNullOrEmpty()) {
                        SchemeRouter.getInstance().openUrl(this, item.data.jump_url)
                    }
                }
            }
        } else if (item.data is Task) {
            when (view.id) {
                R.id.clContainer -> if (!item.data.jump_url.isNullOrEmpty()) {
                    SchemeRouter.getInstance().openUrl(this, item.data.jump_url)
                }
            }
        }
    }

    private fun onCouponClick(itemData: Coupon) {
        // 该逻辑似乎一直是单选
        if (adapter.couponId == itemData.discount_coupon_id) {
            adapter.couponId = null
            adapter.amount = null
            adapter.discountType = null
            setResult(RESULT_OK, Intent())
        } else if (itemData.status == "1") {
            adapter.couponId = itemData.discount_coupon_id
            adapter.amount = itemData.amount
            adapter.discountType = itemData.discount_type
            val intent = Intent()
            intent.putExtra("checkedCouponId", itemData.discount_coupon_id)
            intent.putExtra("checkedCouponAmount", itemData.amount)
            intent.putExtra("checkedCouponType", itemData.discount_type)
            setResult(RESULT_OK, intent)
        } else if (itemData.status == "5") {
            ToastUtil.showNormal("该优惠券暂不可使用")
        }
        // A full refresh is needed because both the old and the new selection rows must redraw
        // their check state.
        adapter.notifyDataSetChanged()
    }

    private fun renderCoupons(resp: CouponDiscountListResp) {
        binding.ivTop.visibility = if (resp.topPicUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Called even when the url is empty; the view is already hidden in that case.
        ImageLoader.loadUrl(this, resp.topPicUrl, binding.ivTop)

        val data = ArrayList<ItemWrapper<*>>()

        // Order matters: tasks first, then usable coupons, then the temporarily unusable "5"
        // coupons last. Both the task numbering and isUnusefulFlagVisible depend on this order.
        data.addAll(resp.taskList?.map { ItemWrapper(R.layout.item_coupons_task, it) } ?: emptyList())

        val list = ArrayList<ItemWrapper<*>>()
        val updateList = ArrayList<ItemWrapper<*>>()// 暂不可使用
        resp.couponList?.forEach {
            if (it.status == "5") {
                updateList.add(ItemWrapper(R.layout.item_coupons_task_unlock, it))
            } else {
                list.add(ItemWrapper(R.layout.item_coupons_task_unlock, it))
            }
        }

        data.addAll(list)
        data.addAll(updateList)

        adapter.setNewData(data)
    }

    private fun loadData() {
        // Null filters are sent as empty strings so the request always carries every key.
        val params = mapOf(
            "from_scene" to fromScene,
            "buy_city_id" to (buyCityId ?: ""),
            "is_history" to isHistory,
            "buy_type" to buyType,
            "clue_mean_type" to (clueMeanType ?: ""),
            "is_pay_origin_price" to (isPayOriginPrice ?: ""),
            "demand_push_id" to (demandPushId ?: ""),
        )
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchCouponDiscountList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : LoadingCallback<CouponDiscountListResp>(dataHelper) {
                override fun onData(resp: CouponDiscountListResp?) {
                    super.onData(resp)
                    resp?.let(::renderCoupons)
                }
            })
    }

    class ItemWrapper<T>(private val type: Int, val data: T) : MultiItemEntity {
        override fun getItemType(): Int = type
    }

    class CouponAdapter(val glideRequest: RequestManager, val enableSelect: Boolean) :
        BaseMultiItemQuickAdapter<ItemWrapper<*>, BaseViewHolder>(null) {

        var couponId: String? = null
        var amount: String? = null
        var discountType: String? = null // 折扣类型

        init {
            addItemType(R.layout.item_coupons_task, R.layout.item_coupons_task)
            addItemType(R.layout.item_coupons_task_unlock, R.layout.item_coupons_task_unlock)
        }

        override fun convert(helper: BaseViewHolder, item: ItemWrapper<*>) {
            when (item.itemType) {
                R.layout.item_coupons_task -> {
                    // The label uses the adapter position, so it assumes task rows come first in
                    // the list with no header before them. The first task is therefore "任务一".
                    helper.setText(R.id.tvNumber, "任务" + toChineseNumber(helper.bindingAdapterPosition + 1))
                        .addOnClickListener(R.id.clContainer)
                    val itemData = item.data
                    val rvSubitems = helper.getView<RecyclerView>(R.id.rvSubitems)
                    // Rows are recycled, so the nested adapter is created once per view holder and
                    // reused. Each bind only replaces its data.
                    if (rvSubitems.adapter == null) {
                        rvSubitems.adapter = TaskItemAdapter(glideRequest)
                    }
                    val subitemAdapter = rvSubitems.adapter as TaskItemAdapter
                    if (itemData is Task) {
                        subitemAdapter.setNewData(itemData.list)
                        helper.setText(R.id.tvItemTitle, itemData.title)
                            .setText(R.id.tvStatus, itemData.status_desc?.toCharArray()?.joinToString("\n"))
                    }
                }

                R.layout.item_coupons_task_unlock -> {
                    val itemData = item.data
                    if (itemData is Coupon) {
                        if (itemData.discount_type == "1") {
                            // A discount_type of "1" means amount is a rate in tenths, for example
                            // "85" shows as "8.5折". A non-numeric amount would throw in toFloat.
                            val value = itemData.amount?.let { String.format("%.1f", it.toFloat() / 10) }
                            RichTextHelper.createFromText(mContext, "$value" + "折")
                                .appendText("折")
                                .setTextSizeSp(16)
                                .applyTo(helper.getView<TextView>(R.id.tvAmount))
                        } else {
                            // Fixed amounts drop a trailing ".00", so "20.00" shows as "¥20" but
                            // "20.50" stays as it is.
                            RichTextHelper.createFromText(mContext, "¥" + itemData.amount?.replace(".00", ""))
                                .appendText("¥")
                                .setTextSizeSp(16)
                                .applyTo(helper.getView<TextView>(R.id.tvAmount))
                        }

                        helper.setText(R.id.tvLimitDesc, itemData.amount_limit_desc)
                            .setText(R.id.tvCouponType, itemData.type_desc)
                            .setText(R.id.tvValidTime, itemData.valid_time_desc)
                            .setText(R.id.tvOtherTips, itemData.bottom_desc)
                            .setGone(R.id.tvUnusefulFlag, isUnusefulFlagVisible(helper, itemData))

                        // The visibility of every status view is set in each branch, because
                        // recycled rows keep the state from their previous bind. A status outside
                        // 1 to 5 leaves that old state in place.
                        when (itemData.status) {
                            "1" -> helper.setGone(R.id.tvUse, !enableSelect)
                                .setGone(R.id.ivChoice, enableSelect)
                                .setChecked(R.id.ivChoice, couponId == itemData.discount_coupon_id)
                                .addOnClickListener(R.id.clContainer)
                                .addOnClickListener(R.id.tvUse)
                                .setVisible(R.id.ivCouponStatus, false)
                                .setVisible(R.id.tvCover, false)
                            // 2=已使用 3=已失效
                            "2" -> helper.setGone(R.id.tvUse, false)
                                .setGone(R.id.ivChoice, false)
                                .setVisible(R.id.ivCouponStatus, true)
                                .setVisible(R.id.tvCover, false)
                                .setImageResource(R.id.ivCouponStatus, R.drawable.ic_coupons_task_unlock_used)

                            "3" -> helper.setGone(R.id.tvUse, false)
                                .setGone(R.id.ivChoice, false)
                                .setVisible(R.id.ivCouponStatus, true)
                                .setVisible(R.id.tvCover, false)
                                .setImageResource(R.id.ivCouponStatus, R.drawable.ic_coupons_task_unlock_invalid)

                            "4" -> helper.setGone(R.id.tvUse, true)
                                .setGone(R.id.ivChoice, false)
                                .setVisible(R.id.tvCover, true)
                                .setVisible(R.id.ivCouponStatus, false)
                            // 5=暂时无法使用
                            "5" -> helper.setGone(R.id.tvUse, false)
                                .setGone(R.id.ivChoice, enableSelect)
                                .setChecked(R.id.ivChoice, false)
                                .addOnClickListener(R.id.clContainer)
                                .setVisible(R.id.tvCover, false)
                                .setVisible(R.id.ivCouponStatus, false)
                        }
                    }
                }

                else -> {}
            }
        }

        fun isUnusefulFlagVisible(helper: BaseViewHolder, itemData: Coupon): Boolean {
            if (itemData.status == "5") {
                if (helper.bindingAdapterPosition == 0) {
                    return true
                }

                // Only reached at positions above 0, so the preceding row exists. This flag marks
                // the first status "5" coupon in a run; renderCoupons places all "5" coupons after
                // the others, so the flag normally appears once, above that trailing group.
                val prev = mData[helper.bindingAdapterPosition - 1]
                return if (prev.itemType == R.layout.item_coupons_task_unlock) {
                    val prevData = prev.data
                    prevData is Coupon && prevData.status != "5"
                } else {
                    true
                }
            }
            return false
        }

        /**
         * Converts a 1-based task index to Chinese numerals for labels like "任务一". Digits are
         * built from the lowest place upward and prepended, so 105 gives "一百零五". Runs of zeros
         * collapse to a single "零", and trailing zeros add nothing, so 20 gives "二十". The units
         * table only covers places up to thousands, so 10000 or more would index past it.
         */
        fun toChineseNumber(number: Int): String {
            if (number == 0) {
                return "零"
            }

            val units = arrayOf("", "十", "百", "千")
            val digits = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
            val result = mutableListOf<String>()
            var num = number
            var unitPos = 0

            while (num > 0) {
                val digit = num % 10
                if (digit != 0) {
                    result.add(0, digits[digit] + units[unitPos])
                } else if (result.isNotEmpty() && result[0] != "零") {
                    result.add(0, "零")
                }
                num /= 10
                unitPos++
            }

            // Special case for 10-19
            if (number in 10..19) {
                result[0] = units[1]
            }

            return result.joinToString("")
        }
    }

    class TaskItemAdapter(val glideRequest: RequestManager) :
        BaseQuickAdapter<TaskItem, BaseViewHolder>(R.layout.item_coupons_task_subitem) {

        override fun convert(helper: BaseViewHolder, item: TaskItem) {
            helper.setText(R.id.tvText, item.content)
            val imageView = helper.getView<ImageView>(R.id.ivIcon)
            glideRequest.load(item.icon).into(imageView)
        }
    }

    class TopSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // The footer also gets an adapter position, but only position 0 gets the 5dp top gap,
            // so only the first row is offset.
            if (position == 0) { // Apply top spacing only to the first item
                outRect.top = DisplayUnits.dpToPx(5).roundToInt()
            }
        }
    }

}
