package app.message.views2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

val View.ivLogo:ImageView get() = findViewById(R.id.ivLogo)
val View.tv_message: TextView get()=findViewById(R.id.tv_message)
/**
 * Ids come from the tourists module R and are searched inside the receiver only.
 */
val View.tvCreate: BLTextView get()=findViewById(R.id.tvCreate)
