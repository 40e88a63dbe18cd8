package app.tourists.presenter

import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import app.ui.common.LoadingStatusController
import network.api.ApiConfig
import tourists.views3.ContactListView

/**
 * Presenter for the contact list; list requests report progress through loadingView rather than a
 * dialog.
 */
class TouristContactPresenter(
    v: ContactListView,
    loadingViewComponent: LoadingStatusController
) : BasePresenter<ContactListView>(v), RecordView {

    companion object {
        /**
         * Unlike the other presenters, this returns the stored non-null view, so observers call it
         * without a null check.
         */
        fun requireView(x: TouristContactPresenter): ContactListView = x.contactListView
    }

    val contactListView: ContactListView = v

    val loadingView: LoadingStatusController = loadingViewComponent

    /**
     * page travels with the request so the view can tell a first page from a later one when the
     * result arrives.
     */
    override fun fetchClueList(params: HashMap<String, Any>, page: Int) {
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .fetchClueList(params)
            .compose(bindToLifecycle())
            .subscribe(ContactListObserver(params, this, page, loadingView))
    }

    /**
     * The service call may return null; the safe calls then skip the request silently with no
     * error shown.
     */
    override fun editRemark(recordId: String, remark: String, remarkLabel: String) {
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .editRemark(recordId, remark, remarkLabel)
            ?.compose(bindToLifecycle())
            ?.subscribe(RemarkObserver(this, getActivity2()!!))
    }

    /**
     * The endpoint called here is setClueTop, and its result goes to onClueTopSet in
     * RecordDeleteObserver.
     */
    override fun setClueTop(recordId: String) {
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .setClueTop(recordId)
            ?.compose(bindToLifecycle())
            ?.subscribe(RecordDeleteObserver(this, getActivity2()!!))
    }

    /**
     * The endpoint result is handed to showMobile through ConnectMobileObserver.
     */
    override fun clueCall(rentUserId: String, recordId: String) {
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .clueCall(rentUserId, recordId)
            ?.compose(bindToLifecycle())
            ?.subscribe(ConnectMobileObserver(this, getActivity2()!!))
    }

    /**
     * The endpoint called here is delClue; position is kept so the view can update that row.
     */
    override fun delClue(recordId: String, position: Int) {
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .delClue(recordId)
            ?.compose(bindToLifecycle())
            ?.subscribe(RecordQueryObserver(this, position, getActivity2()!!))
    }

}
