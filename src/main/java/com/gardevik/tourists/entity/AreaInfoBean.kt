package com.gardevik.tourists.entity

class AreaInfoBean {
    var area_list: List<BusinessDistrict> = ArrayList()

    class BusinessDistrict(var area_id: String, var area_name: String) {
        var id = ""

        // Falls back to Object.toString when the name is empty, so a blank entry still shows a
        // non-empty label.
        override fun toString(): String {
            if (area_name.isNotEmpty()) {
                return area_name
            }
            return super.toString()
        }
    }
}
