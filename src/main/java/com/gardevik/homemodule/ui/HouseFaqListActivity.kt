package com.gardevik.homemodule.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import binding.HouseFaqListBinding
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HouseFaqListAdapter
import com.gardevik.homemodule.bean.HouseFaqListData
import app.density.dp
import app.home.api.HomeApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.bravelin.BaseObserver
import app.util2.LoadingDialogs.createLoadingDialog
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup

/**
 * 房屋问题Faq
 */
class HouseFaqListActivity : AppCompatActivity(), ViewLookup {

    /**
     * Set in onCreate before any view access; touching it earlier throws because it is lateinit.
     */
    private lateinit var binding: HouseFaqListBinding
    private val mAdapter: HouseFaqListAdapter by lazy { HouseFaqListAdapter() }
    private var viewCache = CachedViewLookup()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HouseFaqListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter must be attached before loadFaqList runs so that data arriving on the main
        // thread has a list to fill.
        binding.rv.run {
            adapter = mAdapter
            addItemDecoration(SpacingDecoration())
        }

        loadFaqList()
    }


    private fun loadFaqList() {
        // One dialog per call; every callback path below dismisses it, so a new outcome handler
        // must dismiss it too.
        val loadingView = createLoadingDialog(this@HouseFaqListActivity)
        loadingView.show()
        HomeApiService.provider().getRenterWorkOrder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<HouseFaqListData>() {
                override fun onFailure(baseResp: CommonResp<HouseFaqListData>?) {
                    ToastUtil.showNormal(baseResp?.msg)
                    loadingView.dismiss()
                }

                override fun onData(data: HouseFaqListData?) {
                    mAdapter.run {
                        setNewData(data?.list)
                        // Empty view is set only when the list is null or has no items; setNewData
                        // still runs first so old rows are cleared.
                        if (data?.list.isNullOrEmpty()) {
                            setEmptyView(R.layout.empty_view, binding.rv)
                        }
                    }
                    loadingView.dismiss()
                }

                // Network or parse failures land here, while onFailure handles a response the
                // server rejected.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    loadingView.dismiss()
                    val msg = describeError(this@HouseFaqListActivity, throwable)
                    ToastUtil.showNormal(msg)
                }

            })
    }

    override fun <T : View> findCachedView(owner: ViewFinder, id: Int): T? {
        return viewCache.findCachedView(owner, id)
    }

    override fun <V : View?> findView(owner: ViewFinder, id: Int): V? = viewCache.findView(owner, id)

    /**
     * Adds 4dp above and below every item, so two neighbouring rows sit 8dp apart.
     */
    private class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            outRect.top = 4.dp().toInt()
            outRect.bottom = 4.dp().toInt()
        }
    }

}
