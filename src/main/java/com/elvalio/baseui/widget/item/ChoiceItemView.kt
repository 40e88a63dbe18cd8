package com.elvalio.baseui.widget.item

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import baseui.binding.ChoiceItemViewBinding
import com.elvalio.baseui.R
import app.density.dp

class ChoiceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DividerItemView(context, attrs, defStyleAttr), Checkable {

    private val binding: ChoiceItemViewBinding

    private var listeners: MutableList<((Boolean) -> Unit)>? = null

    var title: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    var subtitle: CharSequence?
        get() = binding.subtitle.text
        set(value) {
            binding.subtitle.text = value
            binding.subtitle.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    private var checkedIconRes = R.drawable.baseui_dialog_item_checked

    private var uncheckedIconRes = R.drawable.baseui_dialog_item_unchecked

    var radioStyle = false
        set(value) {
            if (field == value) return
            field = value
            if (value) {
                checkedIconRes = R.drawable.baseui_ic_choice_view_radio_checked
                uncheckedIconRes = R.drawable.baseui_ic_choice_view_radio_unchecked
            } else {
                checkedIconRes = R.drawable.baseui_dialog_item_checked
                uncheckedIconRes = R.drawable.baseui_dialog_item_unchecked
            }
            // Redraws the current state with the new icon pair; the checked state itself and the
            // listeners are left untouched.
            binding.iconLeft.setImageResource(
                if (checked) checkedIconRes else uncheckedIconRes
            )
        }

    fun addOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        // The list is created lazily on the first add, so a view with no listeners holds none.
        if (listeners == null) listeners = mutableListOf()
        listeners!!.add(listener)
    }

    fun removeOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        // Removal matches by equality, so the same lambda instance passed to add must be passed
        // here.
        listeners?.remove(listener)
    }

    private var checked: Boolean = false

    override fun setChecked(checked: Boolean) {
        // Repeating the current state returns early, so listeners fire only on an actual change.
        if (this.checked == checked) return
        this.checked = checked
        binding.iconLeft.setImageResource(
            if (checked) checkedIconRes else uncheckedIconRes
        )
        // Listeners run after the icon update, each receiving the new state.
        listeners?.forEach { it.invoke(checked) }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabled items are drawn at half opacity, and the XML enabled attribute goes through
        // here too.
        alpha = if (enabled) 1F else 0.5F
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        isChecked = !checked
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.baseui_view_choice_item, this, true)
        // reuse the binding cached in the view's tag, or bind and cache it
        binding = getTag(R.id.viewBinding) as? ChoiceItemViewBinding
            ?: ChoiceItemViewBinding.bind(this).also { setTag(R.id.viewBinding, it) }
        minHeight = 62.dp().toInt()
        setOnClickListener {
            // Toggling needs both flags; a disabled item ignores clicks and keeps its state.
            if (isEnabled && isClickable) {
                toggle()
            }
        }
        if (attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ChoiceItemView)
            val title = typedArray.getString(R.styleable.ChoiceItemView_blt_title)
            val subTitle = typedArray.getString(R.styleable.ChoiceItemView_blt_subtitle)
            val checked = typedArray.getBoolean(R.styleable.ChoiceItemView_android_checked, false)
            val enabled = typedArray.getBoolean(R.styleable.ChoiceItemView_android_enabled, true)
            val radioStyle = typedArray.getBoolean(R.styleable.ChoiceItemView_blt_radioStyle, false)
            val dividerStyle = typedArray.getInt(R.styleable.ChoiceItemView_blt_itemDividerStyle, -1)
            typedArray.recycle()
            this@ChoiceItemView.title = title
            this@ChoiceItemView.subtitle = subTitle
            // Runs after the binding exists; since checked starts false, an XML value of false
            // changes nothing and notifies no listener.
            this@ChoiceItemView.isChecked = checked
            this@ChoiceItemView.isEnabled = enabled
            // Applied after isChecked so the icon refresh in radioStyle picks the right image for
            // the already-set state.
            this@ChoiceItemView.radioStyle = radioStyle
            // -1 is the default when the attribute is absent, so the divider keeps its initial
            // style unless the XML sets one.
            if (dividerStyle > -1) {
                this@ChoiceItemView.dividerStyle = dividerStyle
            }
        }
    }
}
