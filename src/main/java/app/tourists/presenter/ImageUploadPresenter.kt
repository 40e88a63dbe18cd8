package app.tourists.presenter

import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import com.gardevik.base.entity.CommonResp
import net.bravelin.BaseObserver
import network.api.ApiConfig
import tourists.views3.ClueStatusView

class ImageUploadPresenter(v: ClueStatusView) : BasePresenter<ClueStatusView>(v),
    ImageUploadContract {

    /**
     * No loading state is shown; only the outcome callbacks reach the view.
     */
    override fun uploadImages(pushId: String, imageArray: String) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java).
        uploadLandlordSign(pushId, imageArray).
        compose(bindToLifecycle()).subscribe(object : BaseObserver<String>() {
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                // Every throwable shows the same fixed network error text.
                view?.showClueMessage("网络错误")
            }

            override fun onFailure(failure: CommonResp<String>?) {
                // super is not called here, unlike onError.
                view?.showClueMessage(failure?.msg)
            }

            override fun onData(data: String?) {
                // Success is reported to the view; the data is ignored.
                view?.onLandlordSignUploaded()
            }

        })

    }
}
