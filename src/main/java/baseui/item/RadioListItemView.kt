package baseui.item

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.density.dp

class RadioListItemView : ItemView<RecyclerView>() {

    val adapter = RadioAdapter()
    var onSelectedChange: ((Int) -> Unit)? = null

    /**
     * -1 means nothing is selected. Only indexes inside the current item range are redrawn.
     */
    var selectedIndex = -1
        set(value) {
            // Re-selecting the same index is ignored, so onSelectedChange fires only on a real
            // change.
            if (field == value) {
                return
            }
            val oldValue = field
            field = value
            if (oldValue > -1 && oldValue < adapter.itemCount) {
                // The true payload makes this a partial rebind of the old row so it shows as
                // unchecked.
                adapter.notifyItemChanged(oldValue, true)
            }
            if (value > -1 && value < adapter.itemCount) {
                adapter.notifyItemChanged(value, true)
            }
            // Runs even when the new index is out of range, such as -1 or a value past the end.
            onSelectedChange?.invoke(selectedIndex)
        }

    override fun createView(parentView: View): RecyclerView? = parentView.context.let { context ->
        RecyclerView(context).apply {

            addItemDecoration(SpacingDecoration())
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@RadioListItemView.adapter
        }
    }

    class SpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            // Every item except the first gets a 10 left gap, so spacing falls only between items.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.left = 10.dp().toInt()
            }
        }
    }

    /**
     * An inner class, because binding reads and writes the outer selectedIndex.
     */
    inner class RadioAdapter : RecyclerView.Adapter<RadioViewHolder>() {

        private var items: List<CharSequence>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioViewHolder = parent
            .context
            .let {
            RadioButton(it).apply {
                buttonDrawable = null
                textSize = 13f
                gravity = Gravity.CENTER
                minWidth = 59.dp().toInt()
                minHeight = 26.dp().toInt()
                setPadding(15.dp().toInt(), 4.dp().toInt(), 15.dp().toInt(), 4.dp().toInt())

                setBackgroundResource(R.drawable.baseui_bg_single_item_radio)
                setTextColor(ContextCompat.getColorStateList(it, R.color.baseui_single_item_radio))
            }
        }.run {
            RadioViewHolder(this)
        }

        override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
            holder.radioButton.text = items!![position]
            // The checked state is driven by selectedIndex rather than the button's own state, so
            // recycled holders show correctly.
            holder.radioButton.isChecked = position == selectedIndex
            // The listener is replaced on every bind, so a recycled holder reports its current
            // adapter position.
            holder.radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // Only a check selects; an uncheck leaves the selection unchanged.
                    selectedIndex = holder.adapterPosition
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        }

        override fun getItemCount(): Int = items?.size ?: 0

        /**
         * Keeps selectedIndex as it is, so the caller must reset it if the indexes no longer
         * match.
         */
        fun setNewData(newData: List<CharSequence>?) {
            items = newData
            notifyDataSetChanged()
        }
    }

    class RadioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val radioButton: RadioButton = itemView as RadioButton
    }
}
