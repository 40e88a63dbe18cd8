package app.tourists.presenter

import android.app.Activity
import android.content.Context
import com.gardevik.base.entity.ConnectMobileEntity
import net.bravelin.LoadingObserver

/**
 * Hands the returned ConnectMobileEntity to the view; context must be an Activity or the cast
 * throws.
 */
class ConnectMobileObserver(
    private val presenter: TouristContactPresenter,
    context: Context
) : LoadingObserver<ConnectMobileEntity>(context as Activity) {

    override fun onData(data: ConnectMobileEntity?) {
        super.onData(data)
        // A null entity leaves the view unchanged.
        data ?: return

        TouristContactPresenter.requireView(presenter).showMobile(data)
    }

}
