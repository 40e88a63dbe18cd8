package ui.snackbar.views

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.gardevik.base.R

/**
 * Uses ids from the base module's resources, so the view must come from a layout that defines
 * them.
 */
fun View.findSnackbarAction() : Button? = findViewById(R.id.snackbar_action)
fun View.findSnackbarText(): TextView? = findViewById(R.id.snackbar_text)
