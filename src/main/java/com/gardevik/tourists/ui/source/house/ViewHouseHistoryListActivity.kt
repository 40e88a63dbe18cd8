package com.gardevik.tourists.ui.source.house

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.baseui.widget.RoundedImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.config.BaseActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.LabelsRow
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.HouseResBean
import com.gardevik.tourists.entity.TripHouseListResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.trello.rxlifecycle2.android.ActivityEvent
import network.api.ApiConfig
import net.bravelin.BaseObserver
import app.navigation.Router
import app.util2.ImageLoader
import app.util2.StringUtil
import app.util2.UserPrefs
import app.tourists.api.TouristsService

/**
 * Lists the houses seen for the clue passed as "clue_id"; tapping one opens house detail, through
 * login first when no user id is stored.
 */
class ViewHouseHistoryListActivity : BaseActivity() {

    private var clueId: String? = null

    private lateinit var recyclerView: RecyclerView
    private val adapter: HouseAdapter = HouseAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_renter_viewing_paln_house_list)
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)

        clueId = intent.getStringExtra("clue_id")
        recyclerView = findViewById(R.id.rvHouses)

        findViewById<BltToolbar>(R.id.toolbar).apply {
            setCustomTitle("租客看过的房源")
        }

        recyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            val bundle = Bundle()
            bundle.putString("house_id", item.house_id)
            // Position tag wraps every 10 rows, so row 0 gives "1-1", row 9 "1-10" and row 12
            // "1-3".
            bundle.putString("position_info", "1-${position % 10 + 1}")
            bundle.putString("entrance", "21")
            // Logged-in users open the detail page directly, others go through login first
            if (StringUtil.isNotEmpty(UserPrefs.getUserId(this@ViewHouseHistoryListActivity))) {
                Router.openWithBundle(this@ViewHouseHistoryListActivity, "/OARHouseModule/goToHouseDetail", bundle)
            } else {
                // Login page gets the detail path so it can continue there, with house_id still in
                // the same bundle.
                bundle.putString("next_page_path", "/OARHouseModule/goToHouseDetail")
                Router.openWithBundle(this@ViewHouseHistoryListActivity, "/OARUserInfoModule/presentLoginPage", bundle)
            }
        }

        // The retry action on the data helper's status view reloads through the same path as the
        // first load.
        dataHelper.bindTargetView(recyclerView) {
            loadHouseList()
        }

        loadHouseList()
    }

    fun loadHouseList() {
        dataHelper.showLoading()
        val touristsService = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
        touristsService.fetchClueSellHouseList(
            clueId ?: ""
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<TripHouseListResp>() {
                override fun onFailure(baseResp: CommonResp<TripHouseListResp>?) {
                    dataHelper.showContent()
                    // A null response or null msg still shows a toast, with an empty message.
                    val msg: String = baseResp?.msg ?: ""
                    ToastUtil.showError(msg)
                }

                override fun onData(resp: TripHouseListResp?) {
                    // setNewData with a null list clears the rows; the empty view is only attached
                    // when there is nothing to show.
                    adapter.setNewData(resp?.houseList)
                    if (resp?.houseList.isNullOrEmpty()) {
                        adapter.setEmptyView(R.layout.empty_view, recyclerView)
                    }
                    dataHelper.showContent()
                }

                override fun onError(e: Throwable) {
                    // The base handling runs first, then the loading state is hidden so the screen
                    // is not left spinning.
                    super.onError(e)
                    dataHelper.showContent()
                }
            })
    }

    class HouseAdapter : BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_renter_viewing_plan_house_list) {
        override fun convert(helper: BaseViewHolder, item: HouseResBean) {
            bindHouseItem(helper, item)
        }

        /**
         * Every optional view is set both ways, visible and hidden, because recycled holders keep
         * the state of the previous item.
         */
        fun bindHouseItem(holder: BaseViewHolder, bean: HouseResBean) {
            // When the URL is not valid the old image is cleared, so a recycled row shows no
            // other house's picture.
            if (StringUtil.isValidUrl(bean.house_main_image)) {
                ImageLoader.loadUrl(
                    mContext, bean.house_main_image,
                    holder.getView<RoundedImageView>(R.id.iv_house_image)
                )
            } else {
                holder.getView<RoundedImageView>(R.id.iv_house_image).setImageDrawable(null)
            }
            holder.setGone(R.id.tvTitle, false)

            val brandTag: ImageView = holder.getView(R.id.iv_brand_label)
            if (StringUtil.isValidUrl(bean.brand_tag_img_url)) {
                brandTag.visibility = View.VISIBLE
                ImageLoader.loadUrlFixedHeight(
                    mContext,
                    bean.brand_tag_img_url,
                    brandTag,
                    StringUtil.dpToPx(mContext, 15f)
                )
            } else {
                brandTag.visibility = View.GONE
            }

            // Flags come as strings; only exactly "1" counts as true, so null or "0" hides the
            // views.
            holder.setVisible(R.id.iv_vedio, bean.is_has_video == "1")

            // Header row is shown only on items marked is_first_res.
            holder.getView<View>(R.id.llHead).visibility = if (bean.is_first_res) View.VISIBLE else View.GONE

            if (StringUtil.isNotEmpty(bean.house_image_desc)) {
                holder.setVisible(R.id.tv_provider, true)
                holder.setText(R.id.tv_provider, bean.house_image_desc)
            } else {
                holder.setGone(R.id.tv_provider, false)
            }

            holder.setText(R.id.tv_title, bean.house_title)
            holder.setText(R.id.tv_publish_time, bean.publish_time)
            if ("1" == bean.is_charter) {
                holder.setVisible(R.id.tv_sublet_label, true)
            } else {
                holder.setGone(R.id.tv_sublet_label, false)
            }
            holder.setText(R.id.tv_desc, bean.house_desc)

            holder.setText(R.id.tv_subway_desc, bean.house_address_desc)
            holder.setText(R.id.tv_house_price, bean.month_rent)
            val tvPerMoney = holder.getView<TextView>(R.id.tvPerMoney)
            val llPerMoney = holder.getView<LinearLayout>(R.id.llPerMoney)
            if (StringUtil.isNotEmpty(bean.rent_type)) {
                llPerMoney.visibility = View.VISIBLE
                tvPerMoney.text = bean.rent_type
            } else {
                llPerMoney.visibility = View.GONE
            }

            val ll_house_labels = holder.getView<LabelsRow>(R.id.ll_house_labels)
            ll_house_labels.setLabels(bean.house_tags)

            val isMember = TextUtils.equals(bean.is_member, "1")
            holder.setVisible(R.id.tv_exclusive_house, isMember)

            // Null commute is treated as empty so the row hides instead of showing blank text.
            val commuteMinute = bean.commute_minute ?: ""
            if (!TextUtils.isEmpty(commuteMinute)) {
                holder.setGone(R.id.llCommute, true)
                    .setText(R.id.tvCommute, commuteMinute)
            } else {
                holder.setGone(R.id.llCommute, false)
            }
        }


    }


}
