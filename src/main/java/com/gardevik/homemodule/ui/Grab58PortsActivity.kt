package com.gardevik.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.home.api.HomeApiService
import app.navigation.SchemeRouter
import app.util2.ImageLoader
import app.util2.StringUtil
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.RobPortPageData
import com.gardevik.homemodule.view.ScrollLinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.tbruyelle.rxpermissions2.RxPermissions
import net.bravelin.BaseObserver
import net.bravelin.LoadingObserver
import network.api.ApiConfig

/**
 * Screen for grabbing a 58 port. Status "1", "2" and "3" show the grab button and the scrolling
 * user list, and "4" shows the assigned house and its QR code.
 */
class Grab58PortsActivity : RxAppCompatActivity() {
    var status: String? = null
    var moduleUrl: String? = null
    var wxQrUrl: String? = null
    val robUserAdapter = RobUserAdapter()
    /**
     * Shared observer with a loading indicator. It is used for the first load and after a
     * successful grab, so both of them rebind the page.
     */
    private val pageObserver by lazy {
        object : LoadingObserver<RobPortPageData>(this@Grab58PortsActivity) {
            override fun onData(data: RobPortPageData?) {
                super.onData(data)
                bindData(data)
            }
        }
    }

    /**
     * Only the first onResume shows the loading indicator. Later resumes refresh quietly.
     */
    var firstLoad = true
    @SuppressLint("CheckResult")
    fun saveQrImage(url: String?) {
        RxPermissions(this).request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe {
                if (it) {
                    val ivQrcode = findViewById<ImageView>(R.id.ivQrcode)
                    // Saves only when the QR image has already loaded as a bitmap. Otherwise
                    // nothing is saved.
                    val bitmap = (ivQrcode.drawable as? BitmapDrawable)?.bitmap ?: return@subscribe
                    StringUtil.saveBitmap(
                        this,
                        bitmap,
                        System.currentTimeMillis().toString() + ".jpg",
                        true
                    )
                    StringUtil.notifyGallery(this)
                } else {
                    ToastUtil.showWarning("请开启读写权限")
                }
            }
    }

    fun openModuleUrl() {
        if (!TextUtils.isEmpty(moduleUrl)) {
            SchemeRouter.getInstance().openUrl(this, moduleUrl)
        }
    }


    /**
     * After the grab succeeds, the page is fetched again so the new status drives the UI. The
     * response body is ignored.
     */
    fun requestRobPort() {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java).clickRobPort()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<String>(this@Grab58PortsActivity) {
                override fun onData(data: String?) {
                    super.onData(data)
                    requestPage(pageObserver)
                }
            })
    }

    fun requestPage(
        observer: BaseObserver<RobPortPageData>
    ) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java).getRobPortPage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * A null response leaves the current UI and stored fields unchanged.
     */
    fun bindData(data: RobPortPageData?) {
        if (data == null) {
            return
        }
        status = data.status
        moduleUrl = data.moduleUrl
        wxQrUrl = data.wxQrUrl
        // The grab group and the house-info group are mutually exclusive, and only status "4"
        // shows the house info. The set-info button shows only for "3".
        findViewById<Group>(R.id.groupGrab).isVisible = data.status != "4"
        findViewById<Group>(R.id.groupHouseInfo).isVisible = data.status == "4"
        findViewById<BLLinearLayout>(R.id.llSetHouseInfo).isVisible = data.status == "3"
        if (data?.status == "4") {
            val info = data.houseInfo
            // With status "4" but no house info, the groups are already switched but the house
            // views stay unfilled.
            if (info == null)
                return
            findViewById<SimpleDraweeView>(R.id.ivCover)
                .setImageURI(info.house_main_image ?: "")
            findViewById<BLTextView>(R.id.tvLabel).isVisible = info.house_status == "0"
            findViewById<BLTextView>(R.id.tvBottomTips).apply {
                text = info.house_image_desc
                isVisible = !TextUtils.isEmpty(info.house_image_desc)
            }
            findViewById<TextView>(R.id.tvSubdistrictName).setText(info.subdistrict_name)

            // The text gets "/月" twice. For rent 2000 it reads "2000/月/月", and the appended part
            // is sized at 12dp.
            RichTextHelper.createFromText(this, "${info.month_rent}/月")
                .appendText("/月")
                .setTextSizeDp(12)
                .applyTo(findViewById<TextView>(R.id.tvMonthRent))
            val url = data?.wxQrUrl
            ImageLoader.loadUrl(this, url, findViewById<ImageView>(R.id.ivQrcode))

            findViewById<TextView>(R.id.tvDisplayDate).text =
                "房源设置后不可修改\n房源在58端口展示时间:${data.showTime}"
        } else {
            // Any status other than "1"–"3" keeps the previous button image.
            when (data.status) {
                "1" -> findViewById<ImageView>(R.id.ivButton).setImageResource(R.drawable.ic_grab_58_ports_button1)
                "2" -> findViewById<ImageView>(R.id.ivButton).setImageResource(R.drawable.ic_grab_58_ports_button2)
                "3" -> findViewById<ImageView>(R.id.ivButton).setImageResource(R.drawable.ic_grab_58_ports_button3)
            }
            robUserAdapter.submitList(data?.robUserList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grab_58_ports)
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)
        val linearLayoutManager = ScrollLinearLayoutManager(this);
        // Sets a custom scroll speed on the manager so the user list scrolls at a controlled pace.
        linearLayoutManager.setScrollSpeed(3000f)
        findViewById<NoScrollRecyclerView>(R.id.rvData)
            .layoutManager = linearLayoutManager
        findViewById<NoScrollRecyclerView>(R.id.rvData)
            .adapter = robUserAdapter

        // Only status "1" starts a grab and "3" opens the module URL. Other statuses ignore the
        // tap.
        findViewById<ImageView>(R.id.ivButton).setOnClickListener {
            if (status == "1") {
                requestRobPort()
            } else if (status == "3") {
                openModuleUrl()
            }
        }
        findViewById<BLLinearLayout>(R.id.llSetHouseInfo).setOnClickListener {
            openModuleUrl()
        }
        findViewById<BLLinearLayout>(R.id.llSaveQrcode).setOnClickListener {
            if (!TextUtils.isEmpty(wxQrUrl)) {
                saveQrImage(wxQrUrl)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstLoad) {
            firstLoad = false
            requestPage(pageObserver)
        } else {
            // Background refresh. Failures are swallowed so a resume does not show an error.
            requestPage(object : BaseObserver<RobPortPageData>() {
                override fun onFailure(resp: CommonResp<RobPortPageData>?) {}

                override fun onData(data: RobPortPageData?) {
                    bindData(data)
                }

            })
        }
    }

    class RobUserAdapter :
        ListAdapter<RobPortPageData.RobUser, BaseViewHolder>(object :
            DiffUtil.ItemCallback<RobPortPageData.RobUser>() {
            /**
             * Identity and content both use full equality, so any changed field is treated as a
             * new item rather than an update.
             */
            override fun areItemsTheSame(
                oldItem: RobPortPageData.RobUser,
                newItem: RobPortPageData.RobUser
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: RobPortPageData.RobUser,
                newItem: RobPortPageData.RobUser
            ): Boolean {
                return oldItem == newItem
            }

        }) {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_grab_58_ports_text, parent, false)
            return BaseViewHolder(view)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // The index wraps modulo the list size. With 3 items, position 4 binds item 1. An
            // empty list would divide by zero here, so the reported count must be nonzero whenever
            // binding happens.
            val item = currentList[position % currentList.size]
            holder.setText(R.id.tvText, item.content)
                .setTextColor(
                    R.id.tvText,
                    Color.parseColor(if (item.isRed == "1") "#F7323F" else "#666666")
                )
        }

    }

}
