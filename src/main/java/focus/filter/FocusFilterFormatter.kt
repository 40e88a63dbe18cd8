package focus.filter

import com.gardevik.trace.entity.FocusLocationEntity

object FocusFilterFormatter {
    fun describeHireAndHouseType(item: FocusLocationEntity.FocusLocationItemEntity?): String {
        // Null counts the same as "0" here. When both fields are unset the result is "不限";
        // otherwise a single unset field still goes through the mapping below.
        if ((item?.hire_way == null || item?.hire_way == "0") && (item?.house_type == null || item?.house_type == "0")) {
            return "不限"
        }

        var type = ""
        var room = "不限"
        var result = ""

        when (item?.hire_way) {
            "1" -> type = "整租"
            "2" -> type = "合租"
        }

        // Codes outside "1" to "4" leave room as "不限". For example, hire_way "2" with house_type
        // "9" gives "合租-不限".
        when (item?.house_type) {
            "1" -> room = "1室"
            "2" -> room = "2室"
            "3" -> room = "3室"
            "4" -> room = "3+室"
        }

        result = if (type == "") {
            room
        } else {
            "$type-$room"
        }

        return result
    }

    fun describeAreasAndSubways(item: FocusLocationEntity.FocusLocationItemEntity?): String {
        var result = ""

        // Areas come before subways, and each title is followed by "、". For example, areas A and B
        // with subway C give "A、B、C".
        if (!(item?.area_list.isNullOrEmpty()) && (item?.area_list?.size ?: 0) > 0) {
            item?.area_list?.forEach {
                result += it.title + "、"
            }
        }

        if (!(item?.subway_list.isNullOrEmpty()) && (item?.subway_list?.size ?: 0) > 0) {
            item?.subway_list?.forEach {
                result += it.title + "、"
            }
        }

        // Drops the trailing "、". An empty result stays empty.
        if (result.isNotEmpty()) {
            result = result.substring(0, result.length - 1)
        }

        return result
    }

    fun describePriceRange(item: FocusLocationEntity.FocusLocationItemEntity?): String {
        // Only the pair "0","0" maps to "不限". Null prices are printed as "null", so "0" to null
        // gives "0-null元".
        return if (item?.start_price == "0" && item?.end_price == "0") {
            "不限"
        } else {
            "${item?.start_price}-${item?.end_price}元"
        }
    }
}
