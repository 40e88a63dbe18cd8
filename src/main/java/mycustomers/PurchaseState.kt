package mycustomers

import android.content.Context

sealed class PurchaseState {
        object Idle : PurchaseState()
        class Pending(val buyId: String) : PurchaseState()
        class Purchased(val buyId: String) : PurchaseState()
        object Cancelled : PurchaseState()
        /**
         * This state carries a Context, so holding it longer than that context lives keeps it in
         * memory.
         */
        class PurchaseWithContext(val context: Context, val buyId: String) : PurchaseState()
    }
