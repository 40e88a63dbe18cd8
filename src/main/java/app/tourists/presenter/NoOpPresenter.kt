package app.tourists.presenter

import app.base.BaseModel

/**
 * Model whose release step does nothing.
 */
class NoOpPresenter : BaseModel() {
    fun release() {
    }
}
