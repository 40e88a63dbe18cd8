package com.gardevik.tourists.im

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.HeaderViewListAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.gardevik.tourists.R

import io.rong.imkit.fragment.ConversationFragment
import io.rong.imkit.widget.AutoRefreshListView
import io.rong.imkit.widget.adapter.MessageListAdapter

/**
 * Replaces the message list adapter that the parent fragment creates with ReadReceiptListAdapter,
 * so read receipts use the custom look.
 */
class MyConversationFragment2 : ConversationFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run after super.onViewCreated, which sets up the list and its adapter. The
        // list adapter is wrapped in a HeaderViewListAdapter, so the real adapter is unwrapped
        // first.
        val listView: AutoRefreshListView = view.findViewById(R.id.rc_list)
        val adapter = (listView.adapter as HeaderViewListAdapter)
        val originAdapter = adapter.wrappedAdapter as MessageListAdapter
        val target = ReadReceiptListAdapter(activity)

        val originAdapterCls = originAdapter.javaClass
        val superClass = MyConversationFragment2::class.java.superclass

        // Swap in the custom adapter, reusing the original item listener,
        // and point the parent fragment's adapter field at it
        try {
            // getItemHandlerListener is not public, so reflection reads it from the original
            // adapter. This keeps the same item handling on the new adapter.
            val method = originAdapterCls.getDeclaredMethod("getItemHandlerListener")
            method.isAccessible = true
            val lis = method.invoke(originAdapter) as MessageListAdapter.OnItemHandlerListener
            target.setOnItemHandlerListener(lis)
            listView.adapter = target

            if (superClass != null) {
                // The parent's mListAdapter field must point at the new adapter. Otherwise the
                // parent keeps updating the adapter that is no longer shown.
                val field = superClass.getDeclaredField("mListAdapter")
                field.isAccessible = true
                field.set(this, target)
            }
        } catch (e: Exception) {
            // On any reflection failure, the error is only logged. The list may then already show
            // the new adapter, or still show the original.
            e.printStackTrace()
        }
    }

    class ReadReceiptListAdapter(context: Context?) : MessageListAdapter(context) {
        override fun newView(context: Context, position: Int, group: ViewGroup): View {
            val view = super.newView(context, position, group)
            val btnReadReceipt = view.findViewById<TextView>(R.id.rc_read_receipt)
            // Only views whose layout has rc_read_receipt are changed. The drawables are cleared
            // so that only the text and colour show.
            if (btnReadReceipt != null) {
                btnReadReceipt.setCompoundDrawables(null, null, null, null)
                btnReadReceipt.text = "已读"
                btnReadReceipt.setTextColor(
                    ContextCompat.getColor(
                        btnReadReceipt.context,
                        R.color.rc_notice_text
                    )
                )
            }
            return view
        }
    }
}
