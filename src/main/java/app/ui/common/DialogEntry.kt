package app.ui.common

import com.gardevik.base.component.BaseDialogFragment

/**
 * @Description: DialogQueue弹窗对象实体
 */
@Suppress("unused")
class DialogEntry(
    val dialog: BaseDialogFragment,
    val tag: String?,
    val priority: Int,
    val order: Int,
) {

    /**
     * Convenience form that builds an entry with no tag.
     */
    constructor(dialog: BaseDialogFragment, priority: Int, order: Int) :
            this(dialog, null, priority, order)
}
