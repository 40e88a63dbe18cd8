package result

import com.gardevik.homemodule.bean.MarkListBean
import com.google.gson.annotations.SerializedName

/**
 * 地图找房结果（App401/HouseMap/getLocation）：名称、地图标记与拓客信息
 */
class HouseSearchResult {
    var name: String? = null

    @SerializedName("marker_list")
    var markList: List<MarkListBean>? = null

    @SerializedName("toker_info")
    var tokerInfo: TokerInfo? = null

    class TokerInfo {
        var message: String? = null

        @SerializedName("button_text")
        var buttonText: String? = null

        var params: Map<String, Any>? = null
    }
}
