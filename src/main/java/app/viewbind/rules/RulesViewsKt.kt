package app.viewbind.rules

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.gardevik.tourists.R.id as ViewIds

/**
 * Null until the layout holding rv_rules has been inflated into the receiver.
 */
fun View.findRvRules() = findViewById<RecyclerView>(ViewIds.rv_rules)
