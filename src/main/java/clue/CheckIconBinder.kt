package clue

import android.widget.ImageView

import com.gardevik.tourists.R

/**
 * Swaps an ImageView between the checked and unchecked drawables.
 */
object CheckIconBinder {
    fun setCheckedIcon(iv: ImageView, isChecked: Boolean) {
        val checkRes = if (isChecked) {
            R.drawable.checked
        } else {
            R.drawable.unchecked
        }
        iv.setImageResource(checkRes)
    }
}
