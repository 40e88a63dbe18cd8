package com.gardevik.tourists.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.tourists.presenter.ClueView
import app.tourists.presenter.SearchHistoryPresenter
import com.elvalio.baseui.toast.ToastUtil
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.CustomerNumberHistoryAdapter
import kotlinx.android.synthetic.main.activity_customer_number_search.*
import tourists.views3.ContractPhotoView

/**
 * Returns the search text to the caller as the "search_customer" extra with RESULT_OK. The caller
 * chooses the mode with the "type" extra: 2 means WeChat names, and anything else keeps the number
 * input from the layout.
 */
class CustomerNumberSearchActivity : BaseMvpActivity<ClueView>(), ContractPhotoView,
    View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_number_search
    }

    override fun createPresenter(): SearchHistoryPresenter {
        return SearchHistoryPresenter(this)
    }

    override fun refresh() {

    }

    var searchType = 1;

    private val historyAdapter by lazy { CustomerNumberHistoryAdapter() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).applyStatusBarPadding(clToolbar)
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
        // Must be read before initView, which changes the input type and hint by this value.
        searchType = intent.getIntExtra("type", 1)

        initView()
        //初始化数据
        presenter.loadHistory()
    }

    private val editorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Only the IME "next" action starts a search. The listener returns true for every
            // action, so the keyboard never handles other actions itself.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val searchStr = etNumber.text.toString().trim()
                // Text that is empty or only spaces is not searched or saved; the user gets a
                // toast instead.
                if (searchStr.length > 0) {
                    saveAndReturn(searchStr)
                } else {
                    ToastUtil.showNormal("搜索内容不能为空")
                }
            }
            return true
        }

    }

    private fun createFlexboxLayoutManager(): FlexboxLayoutManager {
        return FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW // 主轴. 从左到右
            flexWrap = FlexWrap.WRAP         // 换行.
            alignItems =
                AlignItems.STRETCH
        }
    }

    private fun initView() {
        if (searchType == 2) {
            // Mode 2 swaps to plain text input so WeChat names can be typed.
            etNumber.inputType = InputType.TYPE_CLASS_TEXT
            etNumber.hint = "请输入微信名"
        }
        rvHistory.adapter = historyAdapter
        rvHistory.layoutManager = createFlexboxLayoutManager()
        // Tapping a history entry returns it at once. It is not saved again, because it is already
        // in the list.
        historyAdapter.setOnItemClickListener { _, _, position ->

            historyAdapter.getItem(position)?.let {
                val intent = Intent()
                intent.putExtra("search_customer", it)
                setResult(RESULT_OK, intent)
                finish()
            }

        }

        ivClear.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        ivDelete.setOnClickListener(this)

        etNumber.setOnEditorActionListener(editorActionListener)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClear -> {
                etNumber.setText("")
            }
            R.id.tvCancel -> {
                finish()
            }
            R.id.ivDelete -> {
                presenter.clearHistory()
            }
        }

    }

    private fun saveAndReturn(search: String) {
        // A search is stored only if it is not already in the history, so repeated searches do not
        // make duplicate entries. The text is returned either way.
        if (historyAdapter.data.none { it == search }) {
            presenter.saveHistory(search)
        }
        val intent = Intent()
        intent.putExtra("search_customer", search)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Receives the history list from the presenter and replaces everything the adapter showed
     * before.
     */
    override fun showSearchHistory(result: MutableList<String>) {
        historyAdapter.setNewData(result)
    }
}
