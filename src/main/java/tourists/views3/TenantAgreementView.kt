package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.TenantAgreementBean

/**
 * Both the agreement data and the error message may be null, so each must be checked before use.
 */
interface TenantAgreementView : Refreshable {

    fun showTenantAgreement(data: TenantAgreementBean?)

    fun showAgreementError(message: String?)
}
