package app.viewbind.rules

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.gardevik.tourists.R

/**
 * Null until the layout holding rv_rules has been inflated into the receiver.
 */
fun View.findRvRules() = findViewById<RecyclerView>(R.id.rv_rules)
