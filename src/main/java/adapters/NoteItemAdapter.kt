/*
 * Binds each note item's title and a check icon chosen from isSelected: red when selected, grey
 * otherwise. Toggling the selection and refreshing the row are left to whoever handles the
 * llNoteItem click.
 */
package adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.NoteItem

/** The note's items, each with its selection mark; a tap on the item goes to the child click listener. */
class NoteItemAdapter : BaseQuickAdapter<NoteItem, BaseViewHolder>(R.layout.item_note_check) {
    override fun convert(holder: BaseViewHolder, item: NoteItem) {
        holder.setText(R.id.tvNoteTitle, item.title)
            .setImageResource(R.id.ivNoteCheck, if (item.isSelected) R.drawable.ic_red_sel else R.drawable.ic_gray_nor)
            .addOnClickListener(R.id.llNoteItem)
    }
}
