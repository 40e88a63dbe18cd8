package homemodule.content.views

import android.view.View
import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R

/**
 * Shares its name with other findTvContent helpers; the import chooses which id and type apply.
 */
fun View.findTvContent() : BLTextView? = findViewById(R.id.tvContent)
