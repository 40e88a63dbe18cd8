package app.filter.provider

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.elvalio.coremodule.filter.FilterItem
import com.bradevik.elvalio.coremodule.filter.ui.FilterItemAdapter

class RentRangeWatcher(private val adapter: FilterItemAdapter, private val helper: BaseViewHolder,
                       private val view: View, private val data: FilterItem,
                       private val etRentStart: EditText, private val etRentEnd: EditText)
    : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Runs after every keystroke in either field.
     */
    override fun afterTextChanged(s: Editable?) {
        // 执行字符变更的业务逻辑
        data.value = "${(etRentStart.text ?: "0")}" +
                "-${etRentEnd.text ?: ""}"

        // Reports the edit as a click on this row, using its position in the adapter at this
        // moment.
        adapter.onItemClickListener?.onItemClick(adapter, view, helper.bindingAdapterPosition)
    }
}
