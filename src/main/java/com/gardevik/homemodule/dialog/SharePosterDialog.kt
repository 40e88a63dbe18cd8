package com.gardevik.homemodule.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import app.util2.StringUtil
import app.util2.WeChatShare
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.homemodule.R
import com.gardevik.homemodule.view.CardItem
import com.gardevik.homemodule.view.HouseInfoView
import com.gardevik.homemodule.view.TinderStackLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.UUID

/**
 * Shows six poster cards built from the same house data. The share button sends the current card's
 * captured image to WeChat, and the store button saves it to the gallery.
 */
class SharePosterDialog : DialogFragment(), ViewLookup by CachedViewLookup() {

    private lateinit var tinderCardView: TinderStackLayout
    private lateinit var tvStore: TextView
    private lateinit var tvShare: TextView
    private var posterData: HouseInfoView.HouseInfoViewData? = null
    private var phoneNumber: String? = null
    private var qrCode: String? = null

    private fun onSaveClick(v: View) {

        // Only the current card's scroll content is captured. A null bitmap means nothing is
        // shared.
        val bitmap: Bitmap? =
            StringUtil.captureView(tinderCardView.currentView.scrollView)
        bitmap?.let {
            WeChatShare.shareImage(requireActivity(),it)
        }

    }

    private fun onStoreClick(v: View) {
        val rxPermissions = RxPermissions(requireActivity())
        // If storage access is not granted yet, an explanation is shown first. The system request
        // runs only when the user confirms (result 0), and the explanation is dismissed either
        // way.
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val dialog = BltMessageDialog()
            dialog.setTitle("权限提醒")
            dialog.setMessage("“出个房”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")
            dialog.setStyle(2)
            dialog.setConfirmText("同意")
            dialog.setSelectListener { _, result ->
                if (result == BltMessageDialog.CLICK_CONFIRM) {
                    requestStoragePermission(rxPermissions)
                }
                dialog.dismissSafely()
            }
            dialog.showDialog(requireActivity().supportFragmentManager)
        } else {
            // Already granted, so this goes through the same request path that saves the image.
            requestStoragePermission(rxPermissions)
        }
    }

    @SuppressLint("CheckResult")
    private fun requestStoragePermission(rxPermissions: RxPermissions) {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {
                    val bitmap = StringUtil.captureView(
                        tinderCardView.currentView.scrollView
                    )
                    ToastUtil.showNormal("图片保存成功")
                    StringUtil.saveBitmapToGallery(
                        requireActivity(),
                        bitmap,
                        UUID.randomUUID().toString().replace("-", "") + ".jpg"
                    )
                    dismiss()
                } else {
                    ToastUtil.showNormal("请开启存储权限")
                }
            }
    }

    private fun scrollToTop() {
        tinderCardView.currentView.scrollView.scrollTo(0, 0)
    }

    fun bindPoster(
        phoneNumber: String, qrCode: String, posterData: HouseInfoView.HouseInfoViewData
    ) {
        // Stored before the view check so onViewCreated can apply them if this runs before the
        // views exist.
        this.posterData = posterData
        this.phoneNumber = phoneNumber
        this.qrCode = qrCode
        // Views are not created yet; the stored data is applied in onViewCreated
        if (!::tinderCardView.isInitialized) {
            return
        }
        // There are six cards with ids 1 to 6. Each has its own background drawable and shares the
        // same posterData.
        val dataList = mutableListOf<CardItem>().apply {
            add(CardItem(1, R.drawable.house_poster1, posterData))
            add(CardItem(2, R.drawable.house_poster2, posterData))
            add(CardItem(3, R.drawable.house_poster3, posterData))
            add(CardItem(4, R.drawable.house_poster4, posterData))
            add(CardItem(5, R.drawable.house_poster5, posterData))
            add(CardItem(6, R.drawable.house_poster6, posterData))
        }
        tinderCardView.setData(phoneNumber, qrCode, dataList)
        // This stays registered and resets scroll to the top on every layout pass of the scroll
        // view that is current at bind time.
        tinderCardView.currentView.scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            scrollToTop()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity(), R.style.CustomMaxWidthDialog)
        BltStatusBarManager.makeStatusBarTransparent(dialog.window)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.layout_share_poster_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tinderCardView = view.findViewById(R.id.tinder_view)
        tvStore = view.findViewById(R.id.tv_store)
        tvShare = view.findViewById(R.id.tv_share)
        tvShare.setOnClickListener {
            onSaveClick(it)
        }
        tvStore.setOnClickListener {
            onStoreClick(it)
        }
        // Applies data passed to bindPoster before the views existed. Null phone or QR values
        // become empty strings.
        posterData?.let {
            bindPoster(phoneNumber ?: "", qrCode ?: "", it)
        }
    }
}
