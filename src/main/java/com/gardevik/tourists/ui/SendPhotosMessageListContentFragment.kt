/*
 * One paged record list whose source is chosen by the type argument: 0 calls openPackageCall, any
 * other value calls openPackageRecord, and both answer with OpenPackageRecordResp. Pages hold 20
 * rows and are requested with the "P" and "S" params. Page 1 comes from the first load or a
 * pull-to-refresh and replaces the list. Later pages come from the adapter's load-more and are
 * appended. The field page holds the last page that loaded successfully, so a failed load-more
 * asks for the same next page again.
 */
package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.tourists.api.TouristsService
import app.ui.binding.FragmentSendPhotosMessageListContentBinding
import com.trello.rxlifecycle2.components.support.RxFragment
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.OpenPackageRecordAdapter
import com.gardevik.tourists.entity.OpenPackageRecordResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.bravelin.BaseObserver
import network.api.ApiConfig

/**
 * 房源包客户的一页：type 0 通话记录（openPackageCall），1 开通记录（openPackageRecord），分页加载。
 */
class SendPhotosMessageListContentFragment : RxFragment() {

    companion object {
        private const val PAGE_SIZE = 20

        /**
         * The type goes into arguments so it survives the fragment being recreated by the system.
         */
        fun newInstance(type: Int) = SendPhotosMessageListContentFragment().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }

    private lateinit var binding: FragmentSendPhotosMessageListContentBinding

    /**
     * lazy defers reading type until onViewCreated, after newInstance has set the arguments;
     * reading it at construction would always give 0.
     */
    private val adapter by lazy { OpenPackageRecordAdapter(type) }

    /**
     * Without arguments the page falls back to type 0, the call records.
     */
    private val type get() = arguments?.getInt("type") ?: 0

    /**
     * Last page that loaded successfully; it is 1 before any answer arrives.
     */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSendPhotosMessageListContentBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRecords.layoutManager = LinearLayoutManager(context)
        binding.rvRecords.adapter = adapter
        // Asks for the page after the last good one, for example page 4 once pages 1 to 3 are
        // shown.
        adapter.setOnLoadMoreListener({ load(page + 1) }, binding.rvRecords)
        binding.refreshLayout.setOnRefreshListener { load(1) }
        load(1)
    }

    /**
     * The parameter page shadows the field, so the field is reached only through the qualified
     * this below.
     */
    private fun load(page: Int) {
        // For page 2 this sends P=2 and S=20.
        val params = mapOf("P" to page.toString(), "S" to PAGE_SIZE.toString())
        val api = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
        (if (type == 0) api.openPackageCall(params) else api.openPackageRecord(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<OpenPackageRecordResp>() {
                override fun onData(data: OpenPackageRecordResp?) {
                    binding.refreshLayout.isRefreshing = false
                    // The field is only advanced on success, so a failed page is requested again
                    // by the next load-more.
                    this@SendPhotosMessageListContentFragment.page = page
                    val list = data?.list ?: emptyList()
                    if (page == 1) {
                        adapter.setNewData(list)
                        // The empty view is attached once, after the first answer, so "no data" is
                        // not shown while page 1 is still loading.
                        if (adapter.emptyView == null) adapter.setEmptyView(R.layout.part_no_data, binding.rvRecords)
                    } else {
                        adapter.addData(list)
                        adapter.loadMoreComplete()
                    }
                    // A short page ends paging: a page 1 with 7 rows shows the end at once, while
                    // 20 rows lets load-more ask for page 2, and if that returns 0 rows paging
                    // ends there.
                    if (list.size < PAGE_SIZE) adapter.loadMoreEnd()
                }

                override fun onFailure(resp: CommonResp<OpenPackageRecordResp>?) {
                    ToastUtil.showError(resp?.msg)
                    binding.refreshLayout.isRefreshing = false
                    // A failed page 1 only stops the spinner; a failed later page marks the
                    // load-more footer as failed so it can be retried.
                    if (page > 1) adapter.loadMoreFail()
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    binding.refreshLayout.isRefreshing = false
                    if (page > 1) adapter.loadMoreFail()
                }
            })
    }
}
