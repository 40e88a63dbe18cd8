package com.elvalio.baseui.album.preview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import album.AlbumViewHolder
import baseui.binding.AlbumPreviewGalleryBinding
import com.elvalio.baseui.R
import com.elvalio.baseui.entity.AlbumFile
import com.bumptech.glide.Glide

internal class PreviewAdapter(

) : ListAdapter<AlbumFile, AlbumViewHolder>(
    AsyncDifferConfig.Builder(
        object : DiffUtil.ItemCallback<AlbumFile>() {
            /**
             * Identity comparison: two distinct AlbumFile objects are always treated as different
             * items, even with equal fields.
             */
            @SuppressLint("DiffUtilEquals")
            override fun areItemsTheSame(oldItem: AlbumFile, newItem: AlbumFile): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: AlbumFile, newItem: AlbumFile): Boolean {
                return oldItem === newItem
            }
        })
        .build()
) {

    var listener: OnItemClickListener? = null
    var selectedPosition = -1
        set(value) {
            val oldPosition = field
            field = value
            if (oldPosition > -1) {
                notifyItemChanged(oldPosition, true)
            }
            if (value > -1) {
                notifyItemChanged(value, true)
            }
        }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        // The binding is cached on the item view, so each recycled view is bound once rather than
        // on every bind.
        val binding =
            holder.itemView.getTag(R.id.viewBinding) as? AlbumPreviewGalleryBinding
                ?: AlbumPreviewGalleryBinding.bind(holder.itemView)
                    .apply { holder.itemView.setTag(R.id.viewBinding, this) }
        val data = getItem(position)
        binding.photo.checkedColor =
            ContextCompat.getColor(
                binding.photo.context,
                R.color.baseui_album_galley_checked_color
            )
        Glide.with(binding.photo.context)
            .load(data?.uri)
            .centerCrop()
            .into(binding.photo)
        binding.photo.isChecked = selectedPosition == position
        binding.photo.setOnClickListener {
            // adapterPosition is read at click time, not captured at bind time, so the position
            // stays correct after items move.
            listener?.onItemSelected(this, getItem(holder.adapterPosition), holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.baseui_album_preview_gallery, parent, false)
        return AlbumViewHolder(itemView)
    }

    interface OnItemClickListener {
        fun onItemSelected(adapter: PreviewAdapter, item: AlbumFile, position: Int)
    }

}
