package com.gardevik.tourists.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ClueResultBean
import com.gardevik.tourists.entity.CustomerSquareBean
import com.gardevik.tourists.entity.MatchHouseResultBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import com.trello.rxlifecycle2.android.ActivityEvent
import network.api.ApiConfig
import app.navigation.Router
import app.tourists.api.TouristsService
import app.util2.UserPrefs
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup
import app.ui.common.LoadingStatusController
import app.density.DisplayUnits
import net.bravelin.BaseObserver

/**
 * Shows one clue's detail and a paged list of matched houses, and opens the web page where more
 * houses are matched to this clue.
 */
class CluesSettleDetailActivity : RxAppCompatActivity(), View.OnClickListener, ViewLookup {
    companion object {
        const val PAGE_SIZE = 20
    }
    private var custId :String?=null
    private var applyStatus:String?=null
    private val houseAdapter = HouseListAdapter()
    private var pageNo = 1
    private val loadingHelper = LoadingStatusController()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cluse_settle_detail)
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)
        custId = intent.getStringExtra("cust_id")
        applyStatus = intent.getStringExtra("apply_status")
        // Sets the button's visibility before any request returns. bindClueDetail sets it again
        // from the server's apply_status.
        if(applyStatus=="2") {
            findView<BltTextView>(this, R.id.tv_settle)!!.visibility = View.VISIBLE
        }else{
            findView<BltTextView>(this, R.id.tv_settle)!!.visibility = View.GONE
        }
        // Retrying from the loading or error view always starts over from page 1.
        loadingHelper.bindTargetView(findView<Space>(this, R.id.space_loading)!!) {
            loadHouses(1)
        }
        houseAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // pageNo holds the last page that loaded, so a failed load-more leaves it unchanged
            // and the next attempt asks for the same page again.
            loadHouses(pageNo +1)
        }, findView<RecyclerView>(this, R.id.rv_houses))
        findView<RecyclerView>(this, R.id.rv_houses)!!.adapter = houseAdapter
        houseAdapter.setOnItemClickListener { adapter, view, position ->

            val houseSource = houseAdapter.getItem(position)
            if(houseSource!=null){
                val url = "${ApiConfig.getResolvedBaseUrl()}" +"m/realtorwell/otherdetail?id="+houseSource.house_id+"&pageFrom=3&user_id=${UserPrefs.getUserId(this)}"
                val bundle = Bundle()
                bundle.putString("web_url",url)
                Router.openWithBundle(this,"/OARWebModule/generalWebViewPage",bundle)
            }
        }
        // The empty view is inflated with the list as parent but not attached (false), so it gets
        // the list's layout params while the adapter decides when to show it.
        val emptyListView = layoutInflater.inflate(R.layout.empty_view,findView<RecyclerView>(this, R.id.rv_houses),false)
        val emptyHint = emptyListView.findViewById<TextView>(R.id.tv_msg)
        emptyHint.text = "审核中房源暂不展示\n房源已下架或删除"
        houseAdapter.setEmptyView(emptyListView)
        loadHouses(1)
        findView<SwipeRefreshLayout>(this, R.id.refresh_layout)!!.setOnRefreshListener {
            loadHouses(1)
        }
        findView<BltTextView>(this, R.id.tv_settle)!!.setOnClickListener(this)
        loadClueDetail()
    }

    private fun loadClueDetail() {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchClueInfo(
            "42",custId!!
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object: BaseObserver<ClueResultBean>(){
            override fun onFailure(resp: CommonResp<ClueResultBean>?) {
            }

            override fun onData(the: ClueResultBean?) {
                bindClueDetail(the)
            }
        })
    }

    /**
     * One callback per request. It keeps the page number it asked for, so replies are handled by
     * that page and not by activity.pageNo at reply time.
     */
    private class HouseListCallback(
        private val pageNo: Int,
        private val activity: CluesSettleDetailActivity) : BaseObserver<MatchHouseResultBean>() {
        override fun onFailure(resp: CommonResp<MatchHouseResultBean>?){
            // A failure on page 1 replaces the whole list's status with an error. A failure on a
            // later page only marks load-more as failed and keeps the rows already shown.
            if (pageNo == 1) {
                activity.findView<SwipeRefreshLayout>(activity, R.id.refresh_layout)!!
                    .setRefreshing(false)
                activity.loadingHelper.onResult(resp?.msg)
                activity.loadingHelper.showError()
            } else {
                activity.houseAdapter.loadMoreFail()
            }
        }
        /**
         * Transport errors show a network error view, while server-side failures (onFailure) show
         * the server's message.
         */
        override fun onError(throwable: Throwable){
            super.onError(throwable)
            if (pageNo == 1) {
                activity.findView<SwipeRefreshLayout>(activity, R.id.refresh_layout)!!
                    .setRefreshing(false)
                activity.loadingHelper.showError()
            } else {
                activity.houseAdapter.loadMoreFail()
            }
        }
        override fun onData(the: MatchHouseResultBean?){
            if (pageNo == 1) {
                activity.findView<SwipeRefreshLayout>(activity, R.id.refresh_layout)!!
                    .setRefreshing(false)
                activity.loadingHelper.showContent()
                // A refresh replaces the data. A null list clears the adapter, so the empty view
                // appears.
                activity.houseAdapter.setNewData(the?.list)
                if(the?.list.isNullOrEmpty()){
                    activity.findView<View>(activity, R.id.space_center)!!.visibility = View.VISIBLE
                }else{
                    activity.findView<View>(activity, R.id.space_center)!!.visibility = View.GONE
                }
                // The button reads "start matching" when nothing is matched yet and "continue
                // matching" otherwise.
                if(the?.list.isNullOrEmpty()){
                    activity.findView<BltTextView>(activity, R.id.tv_settle)!!.text = "开始配房"
                }else{
                    activity.findView<BltTextView>(activity, R.id.tv_settle)!!.text = "继续配房"
                }
            } else {
                activity.houseAdapter.addData(the?.list ?: emptyList())
                activity.houseAdapter.loadMoreComplete()
            }
            // A short page ends paging. For example, 13 items with PAGE_SIZE 20 means no further
            // load-more. A null list counts as 0 and also ends it.
            val listSize = the?.list?.size ?: 0
            if (listSize < PAGE_SIZE) {
                activity.houseAdapter.loadMoreEnd()
            }
            // Updated only on success, so the next load-more asks for pageNo + 1 based on the last
            // page that loaded.
            activity.pageNo = pageNo
        }

        override fun onSubscribe(disposable: Disposable){
            super.onSubscribe(disposable)
            // The full-screen loading state is shown only for first-page loads. Load-more uses the
            // adapter's footer.
            if (pageNo == 1) {
                activity.loadingHelper.showLoading()
            }
        }

    }

    private fun loadHouses(pageNo:Int){
        ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchMatchHouseList(
            "42",custId!!,pageNo,PAGE_SIZE
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(CluesSettleDetailActivity.HouseListCallback(pageNo,this))
    }

    private fun createLabelView(label: CustomerSquareBean.Label): View {
        val vTag = BltTextView(this).apply {
            // Color.parseColor throws IllegalArgumentException on a malformed colour string from
            // the server.
            setSolidColor(Color.parseColor(label.bg_color))
            setRadius(DisplayUnits.dpToPx(2))
            setTextColor(Color.parseColor(label.text_color))
            setTextSize(10f)
            text = label.text
            setPadding(
                DisplayUnits.dpToPx(6).toInt(),
                DisplayUnits.dpToPx(1.5f).toInt(),
                DisplayUnits.dpToPx(6).toInt(),
                DisplayUnits.dpToPx(1.5f).toInt()
            )
            layoutParams =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        DisplayUnits.dpToPx(2).toInt(),
                        DisplayUnits.dpToPx(1).toInt(),
                        DisplayUnits.dpToPx(2).toInt(),
                        DisplayUnits.dpToPx(1).toInt()
                    )
                }
        }
        return vTag
    }
    private fun setRichLabel(view:TextView,label:String,value:String){
        RichTextHelper
            .createFromText(this,"$label: ${if(value.isEmpty()) "暂无" else value}").appendText(value)
            .setForegroundColorRes(R.color.color_666666)
            .applyTo(view)
    }

    private fun bindClueDetail(the:ClueResultBean?){
        if(the?.detail==null) return
        if(!the.detail?.head_img.isNullOrEmpty()) {
            findView<SimpleDraweeView>(this, R.id.draweeView_avatar)!!.setImageURI(the.detail?.head_img)
        }
        findView<MediumBoldTextView>(this, R.id.tv_address)!!.text = the.detail?.bhc_title
        findView<TextView>(this, R.id.tv_special)!!.setText("特色需求:"+the.detail?.special)
        findView<TextView>(this, R.id.tv_area)!!.setText("找房商圈:"+the.detail?.area_name)
        findView<TextView>(this, R.id.tv_code)!!.setText("客户编码:"+the.detail?.customer_user_id)
        findView<TextView>(this, R.id.tv_dis_count)!!.setText("已配房: ${the.detail?.allot_count}")
        // A missing budget shows as "0元".
        setRichLabel(findView<TextView>(this, R.id.tv_budget)!!,"客户预算","${the.detail?.month_amount_hundred?:"0"}元")
        setRichLabel(findView<TextView>(this, R.id.tv_consult_time)!!,"咨询时间","${the.detail?.create_time?:""}")
        if(the.apply_status=="2") {
            findView<BltTextView>(this, R.id.tv_settle)!!.visibility = View.VISIBLE
        }else{
            findView<BltTextView>(this, R.id.tv_settle)!!.visibility = View.GONE
        }
        // The logo is made visible first so that a known clue_flag shows its icon. Any other flag,
        // or null, hides it.
        findView<ImageView>(this, R.id.iv_commission_logo)!!.visibility = View.VISIBLE
        when(the.detail?.clue_flag){
            "0"->{findView<ImageView>(this, R.id.iv_commission_logo)!!.setImageResource(R.drawable.ic_customer_state_find)}
            "3"->{findView<ImageView>(this, R.id.iv_commission_logo)!!.setImageResource(R.drawable.ic_customer_state_no)}
            "4"->{findView<ImageView>(this, R.id.iv_commission_logo)!!.setImageResource(R.drawable.ic_customer_state_end)}
            else->{findView<ImageView>(this, R.id.iv_commission_logo)!!.visibility = View.GONE}
        }
    }
    /**
     * View lookups go through a shared cache, so repeated findView calls for the same id don't
     * search the layout again.
     */
    override fun <T : View?> findView(owner: ViewFinder, viewId: Int): T? {
        return viewFinder.findView(owner, viewId)
    }
    private var viewFinder = CachedViewLookup()
    @SensorsDataInstrumented
    override fun onClick(v: View) {
       if(v.id==R.id.tv_settle){
           val url = "${ApiConfig.getResolvedBaseUrl()}"+"m/realtorwell/cluepunch?cust_id=${custId}&user_id=${UserPrefs.getUserId(this)}"
           val bundle = Bundle()
           bundle.putString("web_url",url)
           // Request code 1 must match the check in onActivityResult.
           Router.openForResultWithBundle(this,"/OARWebModule/generalWebViewPage",bundle,1)
       }
       // Tracks every click, whichever view was clicked.
       SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On return from the matching page, page 1 is reloaded whatever the result code. This
        // picks up newly matched houses and resets paging.
        if(requestCode==1){
            loadHouses(1)
        }
    }
}
