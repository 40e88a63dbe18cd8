/*
 * Supplies the right, check-mark column of the area filter from Area rows. Its constructor takes
 * the list before the context, the reverse of the level-two adapters.
 */
package adapter

import android.content.Context
import com.gardevik.base.greendao.Area

/** 区域筛选的右列（商圈） */
class AreaLevelThreeAdapter(list: List<Area>, context: Context) : LevelListAdapter<Area>(context, list, false) {
    override fun nameOf(item: Area): String? = item.name

    override fun isChecked(item: Area): Boolean = item.checked == true
}
