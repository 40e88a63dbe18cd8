package com.gardevik.homemodule.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.api.HomeApiService
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.BackgroundLibrary
import com.gardevik.base.entity.ShareEntity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.ChoicePicAdapter
import com.gardevik.homemodule.bean.SharePicEntity
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.common.LoadingStatusController
import network.api.ApiConfig
import net.bravelin.LoadingCallback
import net.bravelin.LoadingObserver
import app.util2.StringUtil
import app.util2.WeChatShare

@StabilityInferred(parameters = 0)
class ChoiceSharePicActivity : AppCompatActivity(), View.OnClickListener, ViewLookup {

    private var houseId: String? = null
    private val picAdapter: ChoicePicAdapter = ChoicePicAdapter()
    private val loadingHelper = LoadingStatusController()
    private var viewFinder = CachedViewLookup()

    private fun onPicItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        // Tapping a child view flips that picture's checked flag; the payload 1 asks for a partial
        // rebind rather than a full one.
        val item = adapter.data[position] as SharePicEntity.SharePicBean
        item.is_checked = !item.is_checked
        adapter.notifyItemChanged(position, 1)

        // "Select all" is checked only when no unchecked picture remains; an empty list also
        // counts as all checked.
        val isCheckAll = adapter.data.findLast {
            !(it as SharePicEntity.SharePicBean).is_checked
        } == null
        findViewById<BltTextView>(R.id.ctvAll).setChecked(isCheckAll)
    }

    private fun loadSharePics() {
        // Without a house id there is nothing to load, so the request is skipped.
        if (!StringUtil.isNotEmpty(houseId)) {
            return
        }
        ApiConfig.getApiRetrofit()
            .create(HomeApiService::class.java)
            .getHousePhoto(houseId!!)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : LoadingCallback<SharePicEntity>(loadingHelper) {
                override fun onData(entity: SharePicEntity?) {
                    super.onData(entity)
                    if (entity != null) {
                        // A null entity leaves the current list as it is.
                        picAdapter.setNewData(entity.house_photo_list)
                    }
                }
            })
    }

    private fun submitShare() {
        if (!StringUtil.isNotEmpty(houseId)
            || !StringUtil.isNotEmptyList(picAdapter.data)
        ) {
            return
        }
        // Ids are joined with a trailing comma, e.g. pictures 3 and 7 give "3,7,".
        var ids = ""
        for (datum in picAdapter.data) {
            if (datum.is_checked) {
                ids += "${datum.agency_house_photo_id},"
            }
        }
        // An empty id string means nothing is checked, so the user is warned and no request is
        // sent.
        if (!StringUtil.isNotEmpty(ids)) {
            ToastUtil.showWarning("请选择图片")
            return
        }
        val params = HashMap<String, Any>()
        params["house_id"] = houseId!!
        // When "select all" is checked, photo_ids is left out of the request entirely instead of
        // listing every id.
        if (!findViewById<BltTextView>(R.id.ctvAll).isChecked()) {
            params["photo_ids"] = ids
        }
        // Flags go to the server as the strings "1" and "0".
        if (findViewById<BltTextView>(R.id.ctvCommunityName).isChecked()) {
            params["show_subdistrict"] = "1"
        } else {
            params["show_subdistrict"] = "0"
        }
        if (findViewById<BltTextView>(R.id.ctvHousePrice).isChecked()) {
            params["show_price"] = "1"
        } else {
            params["show_price"] = "0"
        }
        ApiConfig.getApiRetrofit()
            .create(HomeApiService::class.java)
            .sendHousePhotoMap(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                LoadingObserver<ShareEntity>(this@ChoiceSharePicActivity) {
                override fun onData(entity: ShareEntity?) {
                    super.onData(entity)
                    // Sharing needs the image URL; without it the user is warned and no share is
                    // started.
                    if (!StringUtil.isNotEmpty(entity?.share_info?.hd_image_url)) {
                        ToastUtil.showWarning("暂无房源图片")
                        return
                    }
                    WeChatShare.shareMiniProgram(this@ChoiceSharePicActivity, entity)
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ctvAll -> {
                // The option views act as toggles: each click flips their own checked state.
                findViewById<BltTextView>(R.id.ctvAll).setChecked(
                    !findViewById<BltTextView>(
                        R.id.ctvAll
                    ).isChecked()
                )
                // Toggling "select all" pushes the new state onto every picture in the adapter.
                picAdapter.setAllChecked(findViewById<BltTextView>(R.id.ctvAll).isChecked())
            }
            R.id.ctvCommunityName -> {
                findViewById<BltTextView>(R.id.ctvCommunityName).setChecked(
                    !findViewById<BltTextView>(
                        R.id.ctvCommunityName
                    ).isChecked()
                )
            }
            R.id.ctvHousePrice -> {
                findViewById<BltTextView>(R.id.ctvHousePrice).setChecked(
                    !findViewById<BltTextView>(
                        R.id.ctvHousePrice
                    ).isChecked()
                )
            }
            R.id.bltSend -> {
                submitShare()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // BackgroundLibrary.inject runs before super.onCreate so it is in place before the layout
        // is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choice_share_pic)
        houseId = intent.getStringExtra("house_id")
        BltStatusBarManager(this)
            .applyStatusBarPadding(findViewById<BltToolbar>(R.id.toolBar))
        BltStatusBarManager(this@ChoiceSharePicActivity)
            .enableLightStatusBarCompat(this@ChoiceSharePicActivity)

        // The loading controller retries through loadSharePics from the content view.
        loadingHelper.bindTargetView(findViewById<LinearLayout>(R.id.clContent)) { loadSharePics() }

        // All three options start checked, so by default every picture is shared with the
        // community name and price shown.
        findViewById<BltTextView>(R.id.ctvAll).setChecked(true)
        findViewById<BltTextView>(R.id.ctvCommunityName).setChecked(true)
        findViewById<BltTextView>(R.id.ctvHousePrice).setChecked(true)
        findViewById<BltTextView>(R.id.ctvAll).setOnClickListener(this)
        findViewById<BltTextView>(R.id.ctvCommunityName).setOnClickListener(this)
        findViewById<BltTextView>(R.id.ctvHousePrice).setOnClickListener(this)
        findViewById<BltTextView>(R.id.bltSend).setOnClickListener(this)

        // Pictures are shown in a two-column grid.
        findViewById<RecyclerView>(R.id.rvPic).layoutManager = GridLayoutManager(this, 2)
        picAdapter.bindToRecyclerView(findViewById(R.id.rvPic))
        picAdapter.setOnItemChildClickListener { adapter, view, position ->
            onPicItemChildClick(adapter, view, position)
        }
        loadSharePics()
    }

    override fun <T : View?> findView(owner: ViewFinder, id: Int): T? {
        return this.viewFinder.findView(owner, id)
    }
}
