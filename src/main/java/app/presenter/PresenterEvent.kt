/*
 * Only two values, so lifecycle bindings can end streams at creation or destruction.
 */
package app.presenter

/**
 * Presenter 的生命周期事件。
 */
enum class PresenterEvent {
    CREATE,
    DESTROY
}
