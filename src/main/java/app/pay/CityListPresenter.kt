package app.pay

import android.text.TextUtils
import com.gardevik.base.entity.CommonResp
import com.gardevik.hire.R
import app.api.customer.CustomerApi
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import network.api.ApiConfig
import net.bravelin.BaseObserver
import app.presenter.BasePresenter
import tourists.presenter.PayDialogView
import app.util2.AppPrefs
import app.util2.FileCopyUtils
import app.util2.UserPrefs
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class CityListPresenter(private val v: PayDialogView) : BasePresenter<PayDialogView>(v), CityListContract {

    /**
     * Downloads the city list and caches it unless a cached copy already exists.
     */
    override fun loadCityList() {
        // Parsing and file writes run on the io scheduler, because observeOn keeps the result off
        // the main thread.
        ApiConfig.getApiRetrofit()
                .create(CustomerApi::class.java)
                .downloadStream(ApiConfig.baseUrl + "Uploads/app_config/city_list.json")
                .subscribeOn(Schedulers.io())
                .compose(bindUntilDestroy())
                .observeOn(Schedulers.io())
                .subscribe({ body ->
                    saveCityList(body.byteStream())
                }) { v.onCityListDownloadFailed() }
    }

    override fun getCustomerGroupId() {
        ApiConfig.getApiRetrofit()
                .create(CustomerApi::class.java)
                .getCustomerGroupId()
                .compose(bindToLifecycle())
                .subscribe(object : BaseObserver<String>() {
                    override fun onData(s: String?) {
                        UserPrefs.setSkillId(getActivity2(), s)
                    }

                    override fun onFailure(resp: CommonResp<String>?) {
                    }

                })
    }

    /**
     * Copies the city list bundled as a raw resource into the cache file and preferences.
     */
    override fun loadLocalCityList() {
        Observable.create({ e: ObservableEmitter<String> ->
            val inputStream = getActivity2()?.resources?.openRawResource(R.raw.chugefang_city_list)
            e.onNext(FileCopyUtils.readStream(inputStream))
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(Consumer<String> {
                    val filePath = File(getActivity2()?.cacheDir, "chugefang_city_list.json")
                    FileCopyUtils.writeToFile(filePath, it)
                    AppPrefs.putString("city_list_data", it)

                    // Completion is reported on both success and error, so the screen always
                    // proceeds.
                    v.onCityListReady()
                }) { v.onCityListReady() }
    }

    private fun saveCityList(inputStream: InputStream?) {
        var bufferedReader: BufferedReader? = null
        val filePath = File(getActivity2()?.cacheDir, "chugefang_city_list.json")
        // A cache file that exists and is not empty wins over the download; a zero-length file
        // counts as missing and is rewritten.
        if (filePath.exists() && filePath.length() != 0L) {
            v.onCityListReady()
        } else {
            try {
                bufferedReader = BufferedReader(InputStreamReader(inputStream))
                val result = StringBuilder()
                var line = bufferedReader.readLine()
                while (line != null) {
                    // Lines are joined without separators, so the stored JSON loses its line
                    // breaks.
                    result.append(line)
                    line = bufferedReader.readLine()
                }
                // An empty body is neither written nor stored, but completion is still reported.
                if (!TextUtils.isEmpty(result.toString())) {
                    FileCopyUtils.writeToFile(filePath, result.toString())
                    AppPrefs.putString("city_list_data", result.toString())
                }

                v.onCityListReady()
            } catch (e: IOException) {
                e.printStackTrace()
                v.onCityListDownloadFailed()
            } finally {
                // The reader is closed on every path, which also closes the response stream.
                if (bufferedReader != null) {
                    bufferedReader.close()
                }
            }
        }
    }
}
