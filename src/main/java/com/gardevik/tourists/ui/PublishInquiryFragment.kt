package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiService
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.MyPublishInquiryAdapter
import com.gardevik.tourists.entity.MyNeedListInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.imkit.RongIM
import kotlinx.android.synthetic.main.fragment_my_publish_inquiry.*
import app.navigation.Router
import network.api.ApiConfig
import net.bravelin.BaseObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.tourists.presenter.NeedListContract
import app.tourists.presenter.NeedListPresenter
import tourists.views3.MyNeedView

class PublishInquiryFragment : BaseFragment<NeedListContract>(), MyNeedView, View.OnClickListener {

    private var page = 1
    private var type = 0
    private val adapter = MyPublishInquiryAdapter()

    companion object {
        fun newInstance(type: Int): PublishInquiryFragment {
            val f = PublishInquiryFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            f.arguments = bundle
            return f
        }
    }

    override fun createPresenter() = NeedListPresenter(this)

    override fun getLayoutId() = R.layout.fragment_my_publish_inquiry

    override fun refresh() {

    }

    override fun initViews() {
        // Registered here and unregistered in onDestroy, so the fragment gets refresh events for
        // its whole lifetime.
        EventBus.getDefault().register(this)
        // The type comes from newInstance; without that argument the value read here is 0.
        type = requireArguments().getInt("type")
        tvTips.visibility = if (type == 1) View.VISIBLE else View.GONE

        srlLayout.setOnRefreshListener { reload() }
        rvInquiry.layoutManager = LinearLayoutManager(context)
        adapter.bindToRecyclerView(rvInquiry)
        adapter.setOnLoadMoreListener({
            // The page number is raised before the request, so showNeedList sees page > 1 and
            // appends rather than replaces.
            page++
            presenter.loadNeedList(page, type, false)
        }, rvInquiry)

        adapter.setOnItemChildClickListener { _, view, position ->
            val info = adapter.getItem(position)
            when (view.id) {
                // 删除
                R.id.ivDelete -> {
                    val dialog = BltMessageDialog()
                    dialog.setStyle(1)
                    dialog.setTitle("提示")
                    dialog.setNatureText("确定")
                    dialog.setMessage("确认删除该需求吗？")
                    dialog.setCancelable(true)
                    dialog.setSelectListener { _: BltBaseDialog?, _: Int ->
                        info?.need_id?.let {
                            presenter.deleteNeed(it)
                        }
                        dialog.dismiss()
                    }
                    dialog.showDialog((context as FragmentActivity).supportFragmentManager)
                }
                // 匹配
                R.id.flPublish -> Router.openWithBundle(activity, "/OARRenterSourceModule/matchHouseForDemand", Bundle().apply {
                    putSerializable("demandId", info?.need_id)
                })
                // 沟通
                R.id.flChat -> {
                    if (info?.im_uid.isNullOrEmpty()) {
                        ToastUtil.showNormal("用户未找到")
                    } else {
                        // This message request and the chat opened below run side by side; the
                        // chat opens whatever the outcome of the request.
                        ApiConfig.getApiRetrofit().create(ApiService::class.java)
                            .autoSendImMsg(mapOf("source" to "6", "need_id" to (info?.need_id ?: "")))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : BaseObserver<String>() {
                                override fun onFailure(resp: CommonResp<String>?) {

                                }

                                override fun onData(data: String?) {

                                }

                            })
                        RongIM.getInstance().startPrivateChat(requireActivity(), info?.im_uid, "")
                    }
                }
            }
        }
        presenter.loadNeedList(page, type, true)
    }

    override fun showNeedList(type: Int, result: MyNeedListInfo) {
        val list = result.need_list
        // Page 1 replaces the list and ends the pull-to-refresh spinner; later pages append and
        // finish the load-more footer.
        if (page == 1) {
            srlLayout?.isRefreshing = false
            adapter.setEditMode(type)
            adapter.setNewData(list)
            // The empty view is set once; the rvInquiry null check guards the synthetic view after
            // the view is gone.
            if (adapter.emptyView == null && rvInquiry != null) {
                adapter.setEmptyView(R.layout.part_no_data, rvInquiry)
            }
        } else {
            adapter.addData(list ?: emptyList())
            adapter.loadMoreComplete()
        }
        // A page shorter than 10 items is treated as the last one; for example 7 items ends
        // paging. A null list counts as 0.
        if (list?.size ?: 0 < 10) {
            adapter.loadMoreEnd()
        }
    }

    override fun onClick(v: View?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        // Only value "1" on this key reloads; other values are ignored.
        if (event.key == "refresh_publish_inquiry_house" && event.value == "1") {
            // Resetting to page 1 makes the next result replace the list, not append to it.
            page = 1
            presenter.loadNeedList(page, type, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onNeedDeleted() = reload()

    fun reload() {
        page = 1
        presenter.loadNeedList(page, type, false)
    }

}
