package baseui.item

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.R
import app.density.dp

/**
 * A horizontal row of read-only labels. It reuses the radio list's spacing, so a label gets a 10
 * left inset unless it is first.
 */
class LabelListItemView : ItemView<RecyclerView>() {

    val adapter = LabelAdapter()

    override fun createView(parentView: View): RecyclerView? = parentView.context.let { context ->
        RecyclerView(context).apply {

            addItemDecoration(RadioListItemView.SpacingDecoration())
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@LabelListItemView.adapter
        }
    }

    class LabelAdapter : RecyclerView.Adapter<LabelViewHolder>() {

        /**
         * Null means no data, and the row then reports zero items.
         */
        private var items: List<CharSequence>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder = parent
            .context
            .let {
            RadioButton(it).apply {
                // Removing the button drawable makes each RadioButton render as a plain label with
                // a background.
                buttonDrawable = null
                textSize = 12f
                gravity = Gravity.CENTER
                minWidth = 40.dp().toInt()
                minHeight = 21.dp().toInt()
                setPadding(8.dp().toInt(), 2.dp().toInt(), 8.dp().toInt(), 2.dp().toInt())

                setBackgroundResource(R.drawable.baseui_bg_single_item_label)
                setTextColor(Color.parseColor("#4F8BCB"))
            }
        }.run {
            LabelViewHolder(this)
        }

        override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
            // Safe only while getItemCount is nonzero, which needs items to be non-null.
            holder.textView.text = items!![position]
        }

        override fun getItemCount(): Int = items?.size ?: 0

        /**
         * A full refresh; passing null clears the row.
         */
        fun setNewData(newData: List<CharSequence>?) {
            items = newData
            notifyDataSetChanged()
        }
    }

    class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Works only because onCreateViewHolder always creates a RadioButton, which is a TextView.
         */
        val textView: TextView = itemView as TextView
    }

}
