package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.tourists.api.TouristsService
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.AuthInfoSucc
import com.gardevik.tourists.entity.CluePageInfoBean
import app.ui.common.LoadingStatusController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_clues.*
import network.api.ApiConfig
import net.bravelin.LoadingCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CluesFragment : RxFragment(), View.OnClickListener {
    private var needsLoad: Boolean = true
    private val helper = LoadingStatusController()
    private fun loadCluePage() {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchCluePage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(object : LoadingCallback<CluePageInfoBean>(helper) {
                override fun onData(bean: CluePageInfoBean?) {
                    super.onData(bean)
                    // Partners go straight to the clue tabs, others see the certification guide
                    if (bean?.is_partner == "1") {
                        selectTab(0)
                        fl_guide_content.visibility = View.GONE
                    } else if (bean != null) {
                        val fragment =
                            GuideCertificationFragment.createFragment(bean.show_text, bean.auth_page)
                        // Each non-partner response replaces the guide fragment under the same
                        // tag. A reload after login or a city change therefore swaps in a new one
                        // for the previous one.
                        childFragmentManager.beginTransaction().replace(R.id.fl_guide_content, fragment, "certification").commitAllowingStateLoss()
                        fl_guide_content.visibility = View.VISIBLE
                    }
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthSuccess(event: AuthInfoSucc) {
        loadCluePage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonBean) {
        // All three keys trigger a full reload of the clue page. Unknown keys are ignored.
        when (event.key) {
            "city_change" -> {
                loadCluePage()
            }
            "login_in" -> {
                loadCluePage()
            }
            "push_clues_auth" -> {
                loadCluePage()
            }
        }
    }

    private var mode = 0
    private fun selectTab(value: Int) {
        // A detached fragment has no context for resolving colors, so the whole switch is skipped
        // and mode stays unchanged.
        val activity = activity ?: return
        when (value) {
            0 -> {
                tv_push_clues
                    ?.let {
                        it.setMediumBold(true)
                        it.setTextColor(ContextCompat.getColor(activity, R.color.color_f7323f))
                    }
                tv_history_clues
                    ?.let {
                        it.setMediumBold(false)
                        it.setTextColor(ContextCompat.getColor(activity, R.color.color_333333))
                    }
                view_push_clues
                    ?.visibility = View.VISIBLE
                view_history_clues
                    ?.visibility = View.GONE
                showTabFragment(0)
            }
            1 -> {
                tv_push_clues
                    ?.let {
                        it.setMediumBold(false)
                        it.setTextColor(ContextCompat.getColor(activity, R.color.color_333333))
                    }
                tv_history_clues
                    ?.let {
                        it.setMediumBold(true)
                        it.setTextColor(ContextCompat.getColor(activity, R.color.color_f7323f))
                    }
                view_push_clues
                    ?.visibility = View.GONE
                view_history_clues
                    ?.visibility = View.VISIBLE
                showTabFragment(1)
            }
        }
        // mode is updated even for values other than 0 or 1. In that case no UI changes, and a
        // later reloadTab repeats the same no-op.
        mode = value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cl_history_clues.setOnClickListener(this)
        cl_push_clues.setOnClickListener(this)
        // The retry action from the error view re-runs the same clue page request.
        helper.bindTargetView(ll_container) {
            loadCluePage()
        }
    }

    /**
     * Reapplies the current tab's styling and fragment, then switches the controller back to the
     * content view.
     */
    fun reloadTab() {
        selectTab(mode)
        helper.onStop()
    }

    fun showError(msg: String) {
        helper.onResult(msg)
        helper.onRetry()
    }

    // Adds the tab's fragment on first use, afterwards only shows it and hides the other one
    private fun showTabFragment(tabIndex: Int) {
        val pushCluesFragment = childFragmentManager.findFragmentByTag("push_clues")
        val historyFragment = childFragmentManager.findFragmentByTag("clues_history")
        when (tabIndex) {
            0 -> {
                val transaction = childFragmentManager.beginTransaction()
                if (pushCluesFragment == null) {
                    transaction.add(R.id.fl_container, PushCluesFragment(), "push_clues")
                } else {
                    transaction.show(pushCluesFragment)
                }
                if (historyFragment != null) {
                    transaction.hide(historyFragment)
                }
                transaction.commitAllowingStateLoss()
            }
            else -> {
                val transaction = childFragmentManager.beginTransaction()
                if (historyFragment == null) {
                    transaction.add(R.id.fl_container, HistoryCluesFragment(), "clues_history")
                } else {
                    transaction.show(historyFragment)
                }
                if (pushCluesFragment != null) {
                    transaction.hide(pushCluesFragment)
                }
                transaction.commitAllowingStateLoss()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cl_history_clues -> {
                selectTab(1)
            }
            R.id.cl_push_clues -> {
                selectTab(0)
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_clues, container, false)
    }

    /**
     * Checking isRegistered first matters because registration only happens in onResume. A view
     * destroyed before any resume would otherwise be unregistered without ever having been
     * registered.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        needsLoad = true
        super.onDestroyView()
    }

    /**
     * Loading and EventBus registration happen on the first resume after each view creation.
     * onDestroyView resets needsLoad, so the unregister there is undone when the fragment later
     * resumes again.
     */
    override fun onResume() {
        super.onResume()
        if (needsLoad) {
            needsLoad = false
            loadCluePage()
            EventBus.getDefault().register(this)
        }
    }
}
