package app.tourists.presenter

import app.ui.common.LoadingStatusController
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.entity.ContactTouristsEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingCallback

/**
 * Uses LoadingCallback with a status controller, so it needs no Activity, unlike the other
 * observers.
 */
class ContactListObserver(
    private val params: HashMap<String, Any>,
    private val presenter: TouristContactPresenter,
    private val page: Int,
    loadingView: LoadingStatusController
) : LoadingCallback<ContactTouristsEntity>(loadingView) {

    override fun onFailure(resp: CommonResp<ContactTouristsEntity>?) {
        super.onFailure(resp)

        // The server message may be null, and the view must accept that.
        TouristContactPresenter.requireView(presenter).showContactNote(resp?.msg)
    }

    override fun onData(data: ContactTouristsEntity?) {
        super.onData(data)

        // Unlike the other observers, null data is forwarded, so the view gets a null list with
        // the page.
        TouristContactPresenter.requireView(presenter).showContactsPage(data?.clue_list, page)
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)

        // Network errors use the same note path as server failures; the message may be null.
        TouristContactPresenter.requireView(presenter).showContactNote(throwable.message)
    }

    /**
     * The "P" check has an empty body, so this override only suppresses the base subscribe
     * behaviour.
     */
    override fun onSubscribe(d: Disposable) {
        // super.onSubscribe is not called for this request.
        if (params.get("P") == "1") {
        }
    }

}
