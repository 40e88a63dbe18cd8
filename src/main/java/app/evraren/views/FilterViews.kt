package app.evraren.views

import android.view.View
import android.widget.Button
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

/**
 * Each access runs a fresh findViewById over the receiver's subtree; nothing is cached.
 */
val View.house_area_or_metro_cover:View get()=findViewById(R.id.house_area_or_metro_cover)
val View.lv_level_two:ListView get()=findViewById(R.id.lv_level_two)
val View.lv_level_three:ListView get()=findViewById(R.id.lv_level_three)
val View.cl_operate:ConstraintLayout get()=findViewById(R.id.cl_operate)
val View.filter_clean: BltTextView get()=findViewById(R.id.filter_clean)
val View.filter_sure:Button get()=findViewById(R.id.filter_sure)
