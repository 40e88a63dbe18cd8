package app.tourists.presenter

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.entity.TenantAgreementBean
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import tourists.views3.TenantAgreementView

/**
 * Presenter that loads the tenant agreement list.
 */
class AgreementPresenter(private val v: TenantAgreementView) : BasePresenter<TenantAgreementView>(v), AgreementView {
    /**
     * The flag only decides whether the loading indicator appears. It does not affect the request.
     */
    override fun fetchProtocolList(data: Boolean) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchProtocolList()
            .compose(bindToLifecycle())
            .subscribe(AgreementObserver(data, this@AgreementPresenter, getActivity2()))
    }

    private class AgreementObserver(
        private val showLoading: Boolean,
        private val presenter: AgreementPresenter,
        context: Context?,
    ) : LoadingObserver<TenantAgreementBean>(context as Activity) {
        override fun onFailure(tenantAgreementBeanCommonResp: CommonResp<TenantAgreementBean>?) {
            super.onFailure(tenantAgreementBeanCommonResp)
            // The view is read at callback time and may already be gone, so both callbacks use
            // null-safe access.
            val agreementView: TenantAgreementView? = presenter.view
            agreementView?.showAgreementError(tenantAgreementBeanCommonResp?.msg)
        }

        override fun onData(t: TenantAgreementBean?) {
            super.onData(t)
            if (t != null) {
                val agreementView: TenantAgreementView? = presenter.view
                agreementView?.showTenantAgreement(t)
            }
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            presenter.view?.showAgreementError(throwable.message)
        }

        /**
         * If the loading indicator was not requested, the base subscribe step is skipped, so no
         * loading indicator is attached for this request.
         */
        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }
    }
}
