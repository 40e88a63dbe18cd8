package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * The image list goes over as a single string.
 */
interface ImageUploadContract : PresenterLifecycle {
    // 上传图片
    fun uploadImages(pushId: String, imageArray: String)
}
