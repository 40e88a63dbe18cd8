/*
 * Lets the user pick one device video from a two-column grid and returns its path and thumbnail to
 * the caller through setResult. loadVideos runs the query on the IO scheduler and delivers the
 * list on the main thread to LocalVideoAdapter. The LoadingStatusController bound to a Space view
 * calls loadVideos again as its callback, and it is stopped when data arrives. The choice lives in
 * adapter.selectedPosition: item taps toggle it and the confirm button reads it.
 */
package com.gardevik.hire.main.ui.player

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Space

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.common.LoadingStatusController
import app.util2.VideoQuery
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.entity.VideoInfoEntity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltTextView
import com.gardevik.hire.R

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LocalVideoActivity : RxAppCompatActivity(), View.OnClickListener,
    ViewLookup by CachedViewLookup() {

    /**
     * Created on first use; the grid, the item-click handler and the confirm handler all share
     * this one instance.
     */
    private val adapter by lazy { LocalVideoAdapter() }

    /**
     * Emits one list per subscription; loadVideos makes it run off the main thread.
     */
    private fun queryVideos(emitter: ObservableEmitter<List<VideoInfoEntity>>) {
        val data =
            VideoQuery.queryVideos(this, 30, 10)
        emitter.onNext(data)
    }

    /**
     * Bound to the loading Space in onCreate, with loadVideos as its callback.
     */
    private val spaceLoader = LoadingStatusController()

    private fun onAdapterItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Tapping the selected item clears the choice, and tapping any other item moves it there.
        // With 2 selected, a tap on 2 gives NO_POSITION and a tap on 5 gives 5.
        if (position == this.adapter.selectedPosition) {
            this.adapter.selectedPosition = RecyclerView.NO_POSITION
        } else {
            this.adapter.selectedPosition = position
        }
        // A full refresh redraws both the old and the new checkbox, since convert works out each
        // checkbox from selectedPosition.
        this.adapter.notifyDataSetChanged()
    }

    private fun loadVideos() {
        // A new Observable is built on every call, so each call runs a fresh query.
        Observable.create<List<VideoInfoEntity>> { emitter -> queryVideos(emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<VideoInfoEntity>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: List<VideoInfoEntity>) {
                    // The loading state is stopped before the list is shown.
                    spaceLoader.onStop()
                    adapter.setNewData(t)

                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only tvConfirm is handled; with nothing selected the tap does nothing and the activity
        // stays open. The tracking call below runs for every click.
        when (v?.id) {
            R.id.tvConfirm -> {
                if (adapter.selectedPosition != RecyclerView.NO_POSITION) {
                    val videoInfoEntity = adapter.getItem(adapter.selectedPosition)
                    val intent = Intent()
                    // If getItem yields null, both extras are put as null.
                    intent.putExtra("video_path", videoInfoEntity?.path)
                    intent.putExtra("video_image_path", videoInfoEntity?.thumbnailData)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_video)
        BltStatusBarManager(this).applyStatusBarPadding(findView(this@LocalVideoActivity, R.id.toolbar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
        spaceLoader.bindTargetView(findView<Space>(this@LocalVideoActivity, R.id.space_loading)!!) {
            loadVideos()
        }
        findView<RecyclerView>(this@LocalVideoActivity, R.id.rvLocalVideo)!!.layoutManager =
            GridLayoutManager(this, 2)
        findView<RecyclerView>(this@LocalVideoActivity, R.id.rvLocalVideo)!!.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onAdapterItemClick(adapter, view, position)
        }
        // The first load starts here, apart from the loader's callback.
        loadVideos()
        findView<BltTextView>(this@LocalVideoActivity, R.id.tvConfirm)!!.setOnClickListener(this)
    }

}
