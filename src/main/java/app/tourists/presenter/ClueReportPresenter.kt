package app.tourists.presenter

import app.presenter.BasePresenter
import tourists.views3.TouristsDialogView

/**
 * Presenter for TouristsDialogView, which keeps the view in dialogView as a non-null reference.
 */
class ClueReportPresenter(
    v: TouristsDialogView
) : BasePresenter<TouristsDialogView>(v), ContractActions {

    val dialogView: TouristsDialogView = v

}
