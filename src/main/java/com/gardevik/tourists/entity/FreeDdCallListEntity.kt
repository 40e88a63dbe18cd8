package com.gardevik.tourists.entity

class FreeDdCallListEntity {
    /**
     * Starts as an empty list so iteration is valid before data arrives.
     */
    var dd_call_list: List<DDCallItem> = ArrayList()
}
