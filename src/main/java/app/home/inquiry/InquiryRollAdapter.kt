package app.home.inquiry

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseListBean
import image.applyRoundOutline

/**
 * Rolling list of inquiries; the adapter position is not a data index once the list wraps.
 */
class InquiryRollAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private var inquiries: List<HouseListBean.InquiryRollInfo>? = null
    var onItemChildClickListener: BaseQuickAdapter.OnItemChildClickListener? = null

    override fun getItemCount(): Int {
        val inquiries = inquiries
        if (inquiries.isNullOrEmpty()) {
            return 0
        }
        // More than one item scrolls endlessly; positions wrap around in onBindViewHolder
        return if (inquiries.size == 1) {
            1
        } else {
            Int.MAX_VALUE
        }
    }

    fun setNewData(data: List<HouseListBean.InquiryRollInfo>?) {
        inquiries = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val inquiries = inquiries ?: return
        // Wraps the position into the data, e.g. position 7 with 3 items gives index 1.
        val index = position % inquiries.size
        val item = inquiries[index]
        val ivAvatar = holder.getView<ImageView>(R.id.ivAvatar)
        // 设置圆形图片
        ivAvatar.applyRoundOutline(circle = true)
        ImageLoader.loadUrl(holder.itemView.context, item.avatarUrl, ivAvatar)
        holder.setText(R.id.tvNickname, item.nickname)
            .setText(R.id.tvContent, item.content)
        holder.getView<View>(R.id.llAll).setOnClickListener {
            // Reports the wrapped data index, not the adapter position; the adapter argument is
            // always null.
            onItemChildClickListener?.onItemChildClick(null, it, index)
        }
        holder.getView<View>(R.id.llChat).setOnClickListener {
            onItemChildClickListener?.onItemChildClick(null, it, index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_inquiry, parent, false)
        )
    }

    /**
     * Takes a data index; an adapter position past the data size returns null, so wrap it first.
     */
    fun getItem(position: Int): HouseListBean.InquiryRollInfo? {
        return inquiries?.getOrNull(position)
    }

    /**
     * Real number of inquiries, unlike getItemCount, which may be Int.MAX_VALUE.
     */
    fun getDataCount(): Int {
        return inquiries?.size ?: 0
    }
}
