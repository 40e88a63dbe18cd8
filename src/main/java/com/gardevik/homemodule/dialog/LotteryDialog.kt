package com.gardevik.homemodule.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.fragment.app.DialogFragment
import app.home.api.HomeApiService
import app.navigation.SchemeRouter
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.DoLotteryResp
import com.gardevik.homemodule.bean.HomePopupItemEntity
import com.gardevik.homemodule.widget.LotteryView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import network.api.ApiConfig
import net.bravelin.BaseObserver

class LotteryDialog : DialogFragment(), ViewLookup by CachedViewLookup() {

    companion object {
        fun newInstance(data: HomePopupItemEntity): LotteryDialog {
            val fragment = LotteryDialog()
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var lotteryView: LotteryView
    private lateinit var tvTips: TextView
    private lateinit var tvCustomerService: TextView
    private lateinit var textSwitcher: TextSwitcher

    private var popupItem: HomePopupItemEntity? = null
    private var disposable: Disposable? = null
    private lateinit var switcherLooper: RollRunnable

    var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Cycles a text list through a TextSwitcher by reposting itself on the switcher's own handler.
     */
    class RollRunnable(
        private val textSwitcher: TextSwitcher,
        private val delayTime: Int
    ) : Runnable {
        private var rollIndex = 0
        private var rollList: List<String>? = null
        private var stopped = false
        private var busy = false

        fun startRolling(textList: List<String>?) {
            // A null or empty list leaves the switcher unchanged and schedules nothing.
            if (textList.isNullOrEmpty() || busy) return
            rollList = textList
            rollIndex = 0
            stopped = false
            // The first text is set right away, on the calling thread. Later texts follow at the
            // delay.
            run()
        }

        override fun run() {
            // The parent check ends the loop once the switcher leaves the view tree, even if
            // stop() was never called. Returning without reposting is what breaks the postDelayed
            // chain.
            if (stopped || textSwitcher.parent == null) return
            rollList?.let {
                // The index only grows and is wrapped by the list size. With three items the texts
                // shown are 0, 1, 2, 0, 1 and so on, one every delayTime milliseconds.
                textSwitcher.setText(it[rollIndex++ % it.size])
                textSwitcher.postDelayed(this, delayTime.toLong())
            }

        }

        fun stop() {
            stopped = true
        }
    }

    /**
     * 滚动用TextView
     */
    class TextFactory(private val mContext: Context) : ViewSwitcher.ViewFactory {
        override fun makeView(): View {
            return TextView(mContext).apply {
                textSize = 13f
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_lottery, container, false)
    }

    override fun onDestroyView() {
        // The guard is needed because onViewCreated may return before the looper is created.
        if (::switcherLooper.isInitialized) switcherLooper.stop()
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The external listener runs before the fragment's own dismiss handling.
        dismissListener?.onDismiss(dialog)
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        popupItem?.let { outState.putParcelable("data", it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State saved by onSaveInstanceState takes precedence over the creation arguments. Both
        // use the same "data" key.
        val data = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<HomePopupItemEntity>("data")
        } else {
            arguments?.getParcelable<HomePopupItemEntity>("data")
        }
        this.popupItem = data
        // With no item the dialog closes before any view field is assigned. Code in later
        // callbacks must not assume those lateinit fields exist.
        if (data == null) {
            dismiss()
            return
        }
        isCancelable = false
        // A tap on the root view dismisses the dialog only once isCancelable has been set.
        view.setOnClickListener(this::onBackgroundClick)
        lotteryView = view.findViewById(R.id.lotteryView)
        tvCustomerService = view.findViewById(R.id.tvCustomerService)
        tvTips = view.findViewById(R.id.tvTips)
        textSwitcher = view.findViewById(R.id.textSwitcher)
        // The factory must be set before the first setText call in startRolling.
        textSwitcher.setFactory(TextFactory(requireActivity()))

        switcherLooper = RollRunnable(textSwitcher, 1000)
        switcherLooper.startRolling(data.roll_list)

        tvTips.text = "请点击上面按钮开始抽奖"
        lotteryView.onGameStartCallback = {
            tvTips.text = "抽奖中..."
            requestLottery()
        }
    }

    /**
     * 抽奖请求
     */
    private fun requestLottery() {
        ApiConfig.getApiRetrofit()
            .create(HomeApiService::class.java)
            .drawLottery()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<DoLotteryResp>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept so that onDestroyView can dispose a request still in flight.
                    disposable = d
                }

                override fun onData(data: DoLotteryResp?) {
                    // A missing or non-numeric level becomes 0. Zero is handled below as "no
                    // prize".
                    val level = data?.giftLevel?.toIntOrNull() ?: 0
                    lotteryView.selectPrize(level)
                    // The result text is only shown from the stop callback, once the wheel
                    // animation has landed on the selected prize.
                    lotteryView.onGameStopCallback = {
                        lotteryView.isEnabled = false
                        // The dialog becomes cancelable only after a result is shown. Until then,
                        // background clicks are ignored.
                        isCancelable = true
                        if (level != 0) {
                            tvTips.text = "恭喜您抽中${level}等奖，请联系小橙客服\n客服会把您的奖品邮寄给您"
                            tvCustomerService.visibility = View.VISIBLE
                            tvCustomerService.setOnClickListener {
                                // The customer service link opens only when the response carries a
                                // non-empty URL.
                                if (!data?.imageModuleUrl.isNullOrEmpty()) {
                                    SchemeRouter.getInstance().openUrl(requireActivity(), data?.imageModuleUrl)
                                }
                            }
                        } else {
                            tvTips.text = "很遗憾您没有抽中"
                        }
                    }
                }

                override fun onFailure(resp: CommonResp<DoLotteryResp>?) {
                    // Prize 0 still lets the animation finish before the stop callback reports the
                    // failure.
                    lotteryView.selectPrize(0)
                    lotteryView.onGameStopCallback = {
                        // The repeat-draw case is detected by exact text match on the server
                        // message. Only that case makes the dialog cancelable. Other failures keep
                        // it open so the user can retry.
                        if (resp?.msg == "不可重复抽奖") {
                            tvTips.text = "不可重复抽奖"
                            isCancelable = true
                        } else {
                            tvTips.text = "请点击上方按钮重试"
                            ToastUtil.showNormal(resp?.msg)
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    lotteryView.selectPrize(0)
                    lotteryView.onGameStopCallback = {
                        tvTips.text = "请点击上方按钮重试"
                        ToastUtil.showNormal(getString(R.string.net_err_and_retry))
                    }
                }
            })
    }

    private fun onBackgroundClick(view: View) {
        if (isCancelable) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.CustomWidthFullDialog)
    }

}
