package com.elvalio.baseui.widget.item

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import baseui.binding.ItemInputBinding
import com.elvalio.baseui.R
import app.density.dp

class InputItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DividerItemView(context, attrs, defStyleAttr) {

    private val binding: ItemInputBinding

    private var clearWatcher: TextWatcher? = null

    var title: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    var inputContent: CharSequence?
        get() = binding.input.text
        set(value) {
            binding.input.setText(value)
        }

    var inputType: Int
        get() = binding.input.inputType
        set(value) {
            binding.input.inputType = value
        }

    /**
     * Setting the current value returns early, so the watcher is never added twice.
     */
    var showClear = false
        set(value) {
            if (field == value) return
            field = value
            if (value) {
                attachClearWatcher()
            } else {
                // Removing the watcher leaves the clear button at whatever visibility it last had.
                clearWatcher?.apply { binding.input.removeTextChangedListener(this) }
            }
        }

    var hint: CharSequence?
        get() = binding.input.hint
        set(value) {
            binding.input.hint = value
        }

    private fun attachClearWatcher() {
        // One watcher instance is created and reused, so it can later be removed by reference
        // after repeated toggling.
        if (clearWatcher == null) {
            clearWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The clear button is shown only while the field holds text; an empty or null
                    // text hides it.
                    if (s.isNullOrEmpty()) {
                        binding.close.visibility = View.GONE
                    } else {
                        binding.close.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding.input.addTextChangedListener(clearWatcher)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.baseui_view_input_item, this, true)
        // reuse the binding cached in the view's tag, or bind and cache it
        binding = getTag(R.id.viewBinding) as? ItemInputBinding
            ?: ItemInputBinding.bind(this).also { setTag(R.id.viewBinding, it) }
        minHeight = 62.dp().toInt()
        // Clearing goes through setText, so an attached watcher sees empty text and hides the
        // button.
        binding.close.setOnClickListener { binding.input.setText(null) }
        if (attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.InputItemView)
            val title = typedArray.getString(R.styleable.InputItemView_blt_title)
            val content = typedArray.getString(R.styleable.InputItemView_blt_content)
            val hint = typedArray.getString(R.styleable.InputItemView_blt_hint)
            val showClear = typedArray.getBoolean(R.styleable.InputItemView_blt_showClear, false)
            val inputType = typedArray.getInt(R.styleable.InputItemView_android_inputType, 0)
            // Unlike the sibling views the default here is 0 (STYLE_HIDDEN), so without the
            // attribute the divider is hidden; the -1 check below never skips.
            val dividerStyle = typedArray.getInt(R.styleable.InputItemView_blt_itemDividerStyle, 0)
            typedArray.recycle()
            this@InputItemView.title = title
            this@InputItemView.inputContent = content
            this@InputItemView.hint = hint
            // Set before any later text change, but content was already set above, so the button's
            // visibility is not updated for the XML content until the text changes again.
            this@InputItemView.showClear = showClear
            // 0 is read as "not given", keeping the inflated layout's inputType.
            if (inputType != 0) this@InputItemView.inputType = inputType
            if (dividerStyle > -1) {
                this@InputItemView.dividerStyle = dividerStyle
            }
        }
    }
}
