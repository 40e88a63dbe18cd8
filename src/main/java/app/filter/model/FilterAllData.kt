package app.filter.model

import com.google.gson.annotations.SerializedName
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem

/**
 * 筛选数据
 */
data class FilterAllData(
        @SerializedName("sort_group")
        val sortGroup: FilterGroupItem,

        @SerializedName("screen")
        val moreFilterData: java.util.ArrayList<FilterGroupItem>,

        @SerializedName("rent_screen")
        val rentFilterData: java.util.ArrayList<FilterGroupItem>,

        @SerializedName("house_type_group")
        val houseTypeGroup: java.util.ArrayList<FilterGroupItem>,

        @SerializedName("filter_group")
        val filterGroup: java.util.ArrayList<FilterGroupItem>,

        @SerializedName("find_mate_filter")
        val findMateFilter: java.util.ArrayList<FilterGroupItem>?
)
