package app.filter.provider

import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.bradevik.elvalio.coremodule.filter.FilterItem
import com.bradevik.elvalio.coremodule.filter.ui.FilterItemAdapter
import com.gardevik.base.R

class RentCustomFilterProvider(private val adapter: FilterItemAdapter) :
    BaseItemProvider<FilterItem, BaseViewHolder>() {
    override fun viewType(): Int = FilterViewTypes.RENT_CUSTOM

    override fun layout(): Int = R.layout.item_filter_child_rent_custom

    override fun convert(helper: BaseViewHolder, data: FilterItem, position: Int) {
        val rentStartEdit = helper.getView<EditText>(R.id.etRentStart)
        val rentEndEdit = helper.getView<EditText>(R.id.etRentEnd)

        // Watchers from a previous bind are kept in the tags; detach them before setting the text
        val rentStartWatcher = rentStartEdit.tag as TextWatcher?
        val rentEndWatcher = rentEndEdit.tag as TextWatcher?

        if (rentStartWatcher != null) rentStartEdit.removeTextChangedListener(rentStartWatcher)
        if (rentEndWatcher != null) rentEndEdit.removeTextChangedListener(rentEndWatcher)

        // data.value holds "start-end"; for example "1000-3000" fills 1000 and 3000, and "1000"
        // leaves the end empty.
        val arrays = data.value.split('-')
        // split always returns at least one element, so this branch always runs.
        if (arrays.isNotEmpty()) {
            rentStartEdit.setText(arrays[0])
            // Puts the cursor at the end of the restored text.
            rentStartEdit.setSelection(rentStartEdit.length())
        } else {
            rentStartEdit.setText(null)
        }

        if (arrays.size > 1) {
            rentEndEdit.setText(arrays[1])
            rentEndEdit.setSelection(rentEndEdit.length())
        } else {
            rentEndEdit.setText(null)
        }

        // Both watchers read both fields, so either edit rebuilds the whole range.
        val newRentStartWatcher = RentRangeWatcher(
            adapter = adapter,
            view = rentStartEdit,
            helper = helper,
            data = data,
            etRentStart = rentStartEdit,
            etRentEnd = rentEndEdit
        )
        val newRentEndWatcher = RentRangeWatcher(
            adapter = adapter,
            view = rentEndEdit,
            helper = helper,
            data = data,
            etRentStart = rentStartEdit,
            etRentEnd = rentEndEdit
        )
        rentStartEdit.addTextChangedListener(newRentStartWatcher)
        rentEndEdit.addTextChangedListener(newRentEndWatcher)

        // Stored so the next bind of this recycled holder can detach them.
        rentStartEdit.tag = newRentStartWatcher
        rentEndEdit.tag = newRentEndWatcher
    }
}
