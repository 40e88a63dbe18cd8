package app.vip

import android.app.Activity
import android.content.Context
import net.bravelin.LoadingObserver

/**
 * The result is not used; only the base observer's loading handling applies.
 */
class TokenCallback(context: Context?) : LoadingObserver<String>(context as Activity) {
    override fun onData(result: String?) {
        super.onData(result)

    }
}
