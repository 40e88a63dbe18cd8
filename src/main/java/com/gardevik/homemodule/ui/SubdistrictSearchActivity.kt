package com.gardevik.homemodule.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.SubdistrictSearchAdapter
import com.gardevik.homemodule.bean.SearchSubdistrictInfo
import com.gardevik.homemodule.bean.SubdistrictInfo
import api.view.SubdistrictSearchView
import app.home2.SubdistrictSearchPresenter
import app.util2.StringUtil

//小区搜索
class SubdistrictSearchActivity : BaseMvpActivity<SubdistrictSearchPresenter>(), SubdistrictSearchView, View.OnClickListener {

    private val adapter: SubdistrictSearchAdapter by lazy {
        SubdistrictSearchAdapter()
    }

    private  val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        @SuppressLint("NotifyDataSetChanged")
        override fun afterTextChanged(s: Editable) {
            val keyword = s.toString().trim { it <= ' ' }

            if (!TextUtils.isEmpty(keyword)) {
                // Every non-blank edit restarts paging at 1, which makes showSubdistrict treat the
                // next response as a fresh list.
                currentPage = 1
                adapter.setKeyword(keyword)
                presenter.searchSubdistricts(currentPage, keyword)
                findViewById<ImageView>(R.id.ivDel).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.ivDel).visibility = View.GONE
                adapter.setNewData(emptyList())
                adapter.notifyDataSetChanged()
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    //当前页码
    var currentPage = 1


    override fun refresh() {
    }

    override fun showSubdistrict(info: SearchSubdistrictInfo, page: Int, keyWord: String) {
        // A late answer for an earlier keyword or page, or one that comes after the field was
        // cleared, is dropped.
        if (page != currentPage || keyWord != findViewById<EditText>(R.id.et_house_search).text.toString().trim { it <= ' ' }) return

        // The first page replaces the whole list, so a new keyword drops results from the previous
        // one; later pages append.
        if (currentPage == 1) {
            adapter.setNewData(info.list)

            // The empty view is set only once, on the first first-page result, and reused for
            // later searches.
            if (adapter.emptyView == null) {
                findViewById<RecyclerView>(R.id.rvList)?.let {
                    adapter.setEmptyView(R.layout.part_no_data, it)
                }
            }

        } else {
            adapter.addData(info.list ?: emptyList())
            adapter.loadMoreComplete()
        }

        // 不足一页时不再加载更多
        if ((info.list?.size ?: 0) < 10) {
            adapter.loadMoreEnd()
        }

    }

    private fun initView() {
        BltStatusBarManager(this).applyStatusBarPadding(findViewById<ConstraintLayout>(R.id.search_title_ll))

        BltStatusBarManager(this).enableLightStatusBarCompat(this)

        findViewById<EditText>(R.id.et_house_search).addTextChangedListener(searchTextWatcher)

        findViewById<ImageView>(R.id.to_home_page_ll).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivDel).setOnClickListener(this)


        findViewById<RecyclerView>(R.id.rvList).let {
            it.layoutManager = LinearLayoutManager(this)
            adapter.bindToRecyclerView(it)
            adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                // The page is advanced before the request and the keyword is re-read from the
                // field, so paging follows the text currently shown.
                currentPage += 1
                presenter.searchSubdistricts(
                    currentPage,
                    findViewById<EditText>(R.id.et_house_search).text.toString().trim { it <= ' ' }
                )
            }, it)

            // The chosen id and name are returned to the caller under "subdistrict_id" and
            // "subdistrict_name"; either may be null if the item is missing.
            adapter.setOnItemClickListener { _, _, position ->
                //点击某一个搜索结果，将所选小区带回上一个界面
                val item: SubdistrictInfo? = adapter.getItem(position)
                // The keyboard is hidden before finish() so it does not stay open over the
                // previous screen.
                hideKeyboard()

                val bundle = Bundle()
                bundle.putString("subdistrict_id", item?.subdistrict_id)
                bundle.putString("subdistrict_name", item?.subdistrict_name)

                val intent = Intent()
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        // The keyboard is opened on entry so typing can start at once.
        showKeyboard()
    }

    fun hideKeyboard() {
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_house_search).windowToken, 0);


    }

    fun showKeyboard() {
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.to_home_page_ll -> {
                finish()
            }
            R.id.ivDel -> {
                // Clearing the text triggers afterTextChanged, which takes the blank-input branch
                // and empties the list.
                if (StringUtil.isNotEmpty(findViewById<EditText>(R.id.et_house_search).text.toString().trim())) {
                    findViewById<EditText>(R.id.et_house_search).setText("")
                }
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    override fun getLayoutId() = R.layout.activity_subdistrict_search

    override fun createPresenter() = SubdistrictSearchPresenter(this)
}
