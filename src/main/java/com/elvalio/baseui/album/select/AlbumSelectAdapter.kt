package com.elvalio.baseui.album.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import album.AlbumViewHolder

import baseui.binding.RecycleItemAlbumBinding
import baseui.binding.RecycleItemAlbumTakePhotoBinding

import com.elvalio.baseui.R
import com.elvalio.baseui.entity.AlbumFile
import com.bumptech.glide.Glide

import photo.group.model.ItemWithType

/**
 * Rows are compared by equality alone, so a changed item counts as removed and re-added; a stable
 * item reused across lists is what keeps its row in place.
 */
internal class AlbumSelectAdapter(private var checkedFiles: List<AlbumFile>?) : ListAdapter<ItemWithType<Any>, AlbumViewHolder>(
    AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<ItemWithType<Any>>() {
        override fun areItemsTheSame(oldItem: ItemWithType<Any>, newItem: ItemWithType<Any>): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: ItemWithType<Any>, newItem: ItemWithType<Any>): Boolean = oldItem == newItem
    }).build()
) {
    companion object {
        const val TYPE_TAKE_PHOTO = 1
        const val TYPE_ITEM = 2
    }

    private var recyclerView: RecyclerView? = null
    private var checkListener: OnCheckListener? = null
    private var itemClickListener: OnItemClickListener? = null
    var takePhotoListener: OnTakePhotoListener? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val layoutRes = when (viewType) {
            TYPE_ITEM -> R.layout.baseui_recycle_item_ablum
            TYPE_TAKE_PHOTO -> R.layout.baseui_recycle_item_ablum_take_photo
            else -> throw IllegalStateException("ItemType=$viewType is not support")
        }
        val itemView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return AlbumViewHolder(itemView)
    }

    // A null item maps to type 0, which onCreateViewHolder rejects with an exception.
    override fun getItemViewType(position: Int): Int = getItem(position)?.itemType ?: 0

    private fun bindItem(holder: AlbumViewHolder, file: AlbumFile) {
        // The binding is cached in the view tag so each row binds its views once and reuses them
        // on rebind.
        val binding = holder.itemView.getTag(R.id.viewBinding) as? RecycleItemAlbumBinding ?: RecycleItemAlbumBinding.bind(holder.itemView).also {
            holder.itemView.setTag(R.id.viewBinding, it)
        }

        Glide.with(holder.itemView.context).load(file.uri).into(binding.ivPhoto)

        // 媒体类型为2（视频）时显示播放标识
        binding.ivPlay.setVisibility(if (file.mediaType == 2) View.VISIBLE else View.GONE)
        with(binding.tvChoiceStatus) {
            // The badge shows the position in checkedFiles plus one, so the third selected file
            // reads "3"; a file not in the list yields -1 and shows unchecked with no text.
            val indexWhenChecked = checkedFiles?.indexOf(file)
            isChecked = indexWhenChecked != null && indexWhenChecked > -1
            text = if (isChecked) indexWhenChecked?.plus(1).toString() else null
            // adapterPosition is read at click time, not bind time, so the callback gets the
            // current position after the list shifts.
            setOnClickListener { checkListener?.onCheck(this@AlbumSelectAdapter, holder.adapterPosition, file) }
        }
        binding.root.setOnClickListener { itemClickListener?.onItemClick(this@AlbumSelectAdapter, holder.adapterPosition, file) }
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
         when (getItem(position)?.itemType ?: 0) {
             TYPE_ITEM -> {
                 // A non-null item whose value is null is skipped and the row keeps whatever it
                 // showed before.
                 val file = getItem(position)?.item as AlbumFile? ?: return
                 bindItem(holder, file)
             }
             TYPE_TAKE_PHOTO -> {
                 val binding = holder.itemView.getTag(R.id.viewBinding) as? RecycleItemAlbumTakePhotoBinding ?: RecycleItemAlbumTakePhotoBinding.bind(holder.itemView).also {
                     holder.itemView.setTag(R.id.viewBinding, it)
                 }
                 binding.ivTakePhoto.setOnClickListener { takePhotoListener?.onTakePhoto(this@AlbumSelectAdapter ) }
             }
         }
    }

    /**
     * 选择列表发生变化，更新已选择列表
     */
    fun setCheckedFiles(files: List<AlbumFile>?) {
        checkedFiles = files
        // An empty adapter has no range to refresh, so the notify is skipped.
        if (itemCount <= 0) return
        // A non-null payload requests a partial rebind of every row, so selection badges update
        // without a full item change.
        notifyItemRangeChanged(0, itemCount, true)
    }

    fun setOnCheckListener(callback: OnCheckListener) {
        checkListener = callback
    }

    fun setOnItemClickListener(callback: OnItemClickListener) {
        itemClickListener = callback
    }

    /**
     * 条目点击事件回调
     */
    interface OnItemClickListener {
        fun onItemClick(adapter: AlbumSelectAdapter, position: Int, file: AlbumFile)
    }

    interface OnCheckListener {
        fun onCheck(adapter: AlbumSelectAdapter, position: Int, file: AlbumFile)
    }

    /**
     * 拍照条目点击事件
     */
    interface OnTakePhotoListener {
        fun onTakePhoto(adapter: AlbumSelectAdapter)
    }
}
