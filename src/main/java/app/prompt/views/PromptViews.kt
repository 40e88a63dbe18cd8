package app.prompt.views

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/**
 * Lookups search only the receiver and its descendants and repeat on every access. An absent id
 * fails the declared non-null type and throws.
 */
val View.tvCancel: TextView get()=findViewById(R.id.tvCancel)
val View.tool_bar: BltToolbar get()=findViewById(R.id.tool_bar)
val View.ivTop:ImageView get() = findViewById(R.id.ivTop)
val View.tvTitle: TextView get()=findViewById(R.id.tvTitle)
val View.llContent:LinearLayout get() = findViewById(R.id.llContent)
val View.tvPrompt1: TextView get()=findViewById(R.id.tvPrompt1)
val View.llHouse:LinearLayout get() = findViewById(R.id.llHouse)
val View.tvPromptContent1: TextView get()=findViewById(R.id.tvPromptContent1)
val View.tvPrompt2: TextView get()=findViewById(R.id.tvPrompt2)
val View.llLandlord:LinearLayout get() = findViewById(R.id.llLandlord)
val View.llBottom:LinearLayout get() = findViewById(R.id.llBottom)
val View.tvPay: TextView get()=findViewById(R.id.tvPay)
