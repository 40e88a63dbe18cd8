package com.gardevik.base.config

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDelegate
import app.presenter.PresenterLifecycle
import app.refresh.Refreshable

/**
 * Subclasses supply the layout and presenter; the presenter is created after the views exist and
 * is told about onDestroy.
 */
abstract class BaseMvpActivity<T : PresenterLifecycle> : BaseActivity(), Refreshable {

    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    lateinit var presenter: T

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A layoutId of 0 skips setContentView, so a subclass can build its content another way.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
        initViews()
        // createPresenter runs after initViews, so initViews must not touch presenter.
        presenter = createPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    open fun initViews() {

    }

    abstract fun createPresenter(): T
}
