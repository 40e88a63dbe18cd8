package city.list.views

import android.view.View
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.user.R

// 城市列表
fun View.findRvCitys() = findViewById<NoScrollRecyclerView>(R.id.rvCitys)
