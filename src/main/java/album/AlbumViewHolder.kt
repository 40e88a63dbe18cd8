package album

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 存放适配器视图
 */
class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
