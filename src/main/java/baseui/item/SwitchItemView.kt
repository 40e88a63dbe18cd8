package baseui.item

import android.view.View
import com.elvalio.baseui.widget.BltSwitch

class SwitchItemView : ItemView<BltSwitch>() {

    var onCheckedChange: ((Boolean) -> Unit)? = null

    /**
     * Equal values are skipped. Before createView this only stores the value for the switch to
     * pick up later.
     */
    var checked: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // Setting this in code does not invoke onCheckedChange directly.
            this.view?.setCheckedAnimated(value, false)
        }

    override fun createView(parentView: View): BltSwitch? {
        val context = parentView.context
        return BltSwitch(context).apply {
            // A switch created later starts from whatever value was already stored.
            setCheckedAnimated(checked, false)
            onStatusChangeListener = {
                this@SwitchItemView.checked = it
                onCheckedChange?.invoke(it)
            }
        }
    }
}
