package com.gardevik.hire.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CityEntity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.hire.R
import com.gardevik.hire.main.adapter.PickCityListAdapter
import tourists.presenter.PayResultView
import org.greenrobot.eventbus.EventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.android.synthetic.main.activity_pick_city.*
import app.pay.LoadingContract
import app.pay.LoadingPresenter
import com.google.gson.reflect.TypeToken
import app.util2.AppPrefs
import app.util2.CityUtils
import app.util2.FileCopyUtils
import app.util2.GsonUtils

class PickCityActivity : BaseMvpActivity<LoadingContract>(), PayResultView, BaseQuickAdapter.OnItemClickListener {
    override fun getLayoutId(): Int
        = R.layout.activity_pick_city

    private val cityListAdapter = PickCityListAdapter()

    override fun createPresenter(): LoadingContract = LoadingPresenter(this, dataHelper)

    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).applyStatusBarPadding(tool_bar)
        BltStatusBarManager(this).enableLightStatusBarCompat(this@PickCityActivity)
    }

    /**
     * Binds the adapter, sets the retry hook on dataHelper, then loads the list once.
     */
    fun initView() {
        rv_city_list.layoutManager = LinearLayoutManager(this)
        cityListAdapter.bindToRecyclerView(rv_city_list)
        cityListAdapter.onItemClickListener = this
        dataHelper.bindTargetView(rv_city_list) {
            refresh()
        }
        refresh()
    }

    /**
     * Reads the city list that has been copied into cacheDir; a list that can't be read or parsed
     * shows the error view, whose retry reads it again.
     */
    override fun refresh() {
        // 加载磁盘上的城市列表文件出来 展示。
        Observable.create<String> { emitter ->
            emitter.onNext(FileCopyUtils.readFileText(File(cacheDir, "chugefang_city_list.json")))
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // 记住磁盘上最新的城市列表
                // 展示城市列表
                AppPrefs.putString("city_list", it)
                // The whole list is replaced on every refresh; a null parse result clears the
                // adapter.
                val cityList = GsonUtils.getGson().fromJson<MutableList<CityEntity>>(it, object : TypeToken<List<CityEntity>>() {}.type)
                cityListAdapter.setNewData(cityList)
                dataHelper.showContent()
            }) { dataHelper.showError() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initView()
    }

    /**
     * 处理切换城市的点击。
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The position indexes the adapter's current data, so it is only valid while that list is
        // unchanged.
        val cityEntity = adapter!!.data[position] as CityEntity

        // 记录当前选择到的城市
        CityUtils.setCurrentCityId(cityEntity.city_id)

        val intent = Intent()
        intent.putExtra("city_name", cityEntity.city_name)

        // Both events are posted before the activity finishes, so listeners refresh the auth
        // status and the city before the caller resumes.
        EventBus.getDefault().post(CommonBean("refresh_auth_status", "1"))
        EventBus.getDefault().post(CommonBean("city_change", "1"))

        // The caller reads city_name from the result; the city id is stored through CityUtils, not
        // in the intent.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
