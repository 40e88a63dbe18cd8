package com.gardevik.homemodule.adapter

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.home.api.HomeApiService
import app.navigation.Router
import app.util2.LoadingDialogs
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.entity.CommonResp
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseFaqListInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.bravelin.BaseObserver

class HouseFaqListAdapter : BaseQuickAdapter<HouseFaqListInfo, BaseViewHolder>(
    R.layout.item_house_faq_list) {

    override fun convert(
        holder: BaseViewHolder?,
        info: HouseFaqListInfo?
    ) {
        if (holder != null && info != null) {
            holder.setText(R.id.tvQuestion, info.title)
                .setText(R.id.tvAnswer, info.answer)
                .setText(R.id.tvTime, info.create_day)
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
            // Rented items hide the answer and the dealt group and show only the rented tag.
            if (info.is_rent == "1") { // 已租赁
                holder.setVisible(R.id.tvRented, true)
                    .setGone(R.id.tvAnswer, false)
                    .setGone(R.id.groupDealed, false)
            } else if (info.is_jump == "2") {
                // 已成单 可点击跳转房源详情
                holder.setVisible(R.id.tvRented, false)
                    .setGone(R.id.tvAnswer, false)
                    .setGone(R.id.groupDealed, true)
                holder.itemView.setOnClickListener {
                    val extra = Bundle()
                    // The house detail route reads house_id and an entrance code. This list passes
                    // "28".
                    extra.putString("house_id", info.house_id)
                    extra.putString("entrance", "28")
                    Router.openWithBundle(mContext, "/OARHouseModule/goToHouseDetail", extra)
                }
            }else{ // 未租赁
                holder.setVisible(R.id.tvRented, false)
                    .setGone(R.id.tvAnswer, true)
                    .setGone(R.id.groupDealed, false)
            }
            holder.getView<ImageView>(R.id.ivClose).setOnClickListener {
                val blDialog = BltMessageDialog().apply {
                    setStyle(1)
                    setTitle("提示")
                    setNatureText("确认")
                    setMessage("确认删除？")
                    setCancelable(true)
                    // Deletion starts only after the user confirms in the dialog. A loading dialog
                    // covers the request.
                    setSelectListener { _, _ -> // 弹框点击事件
                        val ld: Dialog =
                            LoadingDialogs.createLoadingDialog(mContext)
                        ld.show()// 加载弹框
                        HomeApiService.provider().deleteWorkOrder(info.task_id).subscribeOn(Schedulers.io()).observeOn(
                            AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<String>() {

                            override fun onData(data: String?) {
                                // The row is removed only on success, using the holder's current
                                // layoutPosition. On failure or error the dialogs are closed and a
                                // toast explains why.
                                remove(holder.layoutPosition)
                                ld.dismiss()
                                dismiss()
                            }

                            override fun onFailure(resp: CommonResp<String>?) {
                                ToastUtil.showNormal(resp?.msg)
                                ld.dismiss()
                                dismiss()
                            }

                            override fun onError(t: Throwable) {
                                super.onError(t)
                                ld.dismiss()
                                dismiss()
                                ToastUtil.showNormal(describeError(mContext, t))
                            }
                        })
                    }
                }
                // mContext must be an AppCompatActivity, because the dialog needs its
                // supportFragmentManager.
                blDialog.showDialog((mContext as AppCompatActivity).supportFragmentManager)
            }
        }
    }

}
