package home.views2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.banner.Banner
import com.gardevik.homemodule.R

/**
 * The id is spelled rvMoudle and must match the layout exactly.
 */
fun View.findRvMoudle(): RecyclerView? = findViewById(R.id.rvMoudle)

fun View.findHomeBanner(): Banner? = findViewById(R.id.homeBanner)
