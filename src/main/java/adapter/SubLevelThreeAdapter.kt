/*
 * Supplies the right, check-mark column of the subway filter from Sub rows. Its constructor takes
 * the list before the context, opposite to the level-two adapters.
 */
package adapter

import android.content.Context
import com.gardevik.base.greendao.Sub

/** 地铁筛选的右列（站点） */
class SubLevelThreeAdapter(list: List<Sub>, context: Context) : LevelListAdapter<Sub>(context, list, false) {
    override fun nameOf(item: Sub): String? = item.name

    override fun isChecked(item: Sub): Boolean = item.checked == true
}
