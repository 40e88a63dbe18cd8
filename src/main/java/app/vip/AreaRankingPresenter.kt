package app.vip

import app.presenter.BasePresenter
import app.user.api.UserApi
import app.user.view.AreaRankingView as UserAreaRankingView
import com.gardevik.base.entity.CommonResp
import com.gardevik.user.entity.AreaRankingEntity
import net.bravelin.BaseObserver
import network.api.ApiConfig

class AreaRankingPresenter(private val v: UserAreaRankingView) : BasePresenter<UserAreaRankingView>(v),
    AreaRankingView {
    /**
     * Requests the area ranking for one area and hands the result to the view; failures are
     * ignored, and a null payload throws at the non-null assertion.
     */
    override fun loadAreaRanking(areaID: String) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["sort_area_id"] = areaID
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
            .getAreaSortList(map)
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<AreaRankingEntity>() {
                // Left empty, so a failed response shows nothing to the user.
                override fun onFailure(resp: CommonResp<AreaRankingEntity>?) {}
                override fun onData(entity: AreaRankingEntity?) {
                    v.showAreaRanking(
                        entity!!
                    )
                }
            })
    }
}
