/*
 * Uses a bare vertical RecyclerView as its view and fills it once from its arguments: clues_type
 * picks the adapter's mode, and the data list becomes its rows.
 */
package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.tourists.entity.CustomerSquareBean
import com.trello.rxlifecycle2.components.support.RxFragment

/**
 * Absent from the tree; written from its caller, CustomersSquareFragment's pager: one page of the
 * customers' square, its rows (CustomersSquareAdapter of the page's clues_type) the users the
 * square hands it in "data".
 */
class CustomersSquareContentFragment : RxFragment() {

    /**
     * Built lazily on first use, after the arguments are set; a missing clues_type gives 0.
     */
    val adapter by lazy { CustomersSquareAdapter(arguments?.getInt("clues_type") ?: 0) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because onCreateView returns the RecyclerView itself.
        adapter.bindToRecyclerView(view as RecyclerView)
        // A missing data list passes null to setNewData, which BaseQuickAdapter treats as an empty
        // list.
        adapter.setNewData(arguments?.getParcelableArrayList<CustomerSquareBean.User>("data"))
    }
}
