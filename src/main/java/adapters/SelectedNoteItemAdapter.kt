/*
 * Shows each chosen item as a single line, with title and text joined by a colon. If either field
 * is null, Kotlin string concatenation writes it as the text "null".
 */
package adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.NoteItem

/** The chosen items as "title:text" lines, in the form they are copied. */
class SelectedNoteItemAdapter(data: MutableList<NoteItem>) :
    BaseQuickAdapter<NoteItem, BaseViewHolder>(R.layout.item_note_selected, data) {
    override fun convert(holder: BaseViewHolder, item: NoteItem) {
        holder.setText(R.id.tvNoteLine, item.title + ":" + item.text)
    }
}
