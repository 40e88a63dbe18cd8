/*
 * Supplies the left, background-highlighted column of the area filter from Area rows. Any checked
 * value other than true shows as unchecked.
 */
package adapter

import android.content.Context
import com.gardevik.base.greendao.Area

/** 区域筛选的左列（区域） */
class AreaLevelTwoAdapter(context: Context, list: List<Area>) : LevelListAdapter<Area>(context, list, true) {
    override fun nameOf(item: Area): String? = item.name

    override fun isChecked(item: Area): Boolean = item.checked == true
}
