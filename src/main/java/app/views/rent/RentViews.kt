package app.views.rent

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.gardevik.base.R

/**
 * Both fields are nullable; read their text only after a null check.
 */
fun View.findEtRentEnd(): EditText? = findViewById(R.id.etRentEnd)
fun View.findEtRentStart(): EditText? = findViewById(R.id.etRentStart)
fun View.findLlRents(): LinearLayout? = findViewById(R.id.llRents)
