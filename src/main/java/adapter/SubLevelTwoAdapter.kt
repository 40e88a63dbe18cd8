/*
 * Supplies the left, background-highlighted column of the subway filter from Sub rows. Only a
 * checked value of true counts as checked.
 */
package adapter

import android.content.Context
import com.gardevik.base.greendao.Sub

/** 地铁筛选的左列（线路） */
class SubLevelTwoAdapter(context: Context, list: List<Sub>) : LevelListAdapter<Sub>(context, list, true) {
    override fun nameOf(item: Sub): String? = item.name

    override fun isChecked(item: Sub): Boolean = item.checked == true
}
