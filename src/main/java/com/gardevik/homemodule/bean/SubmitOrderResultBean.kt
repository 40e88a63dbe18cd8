package com.gardevik.homemodule.bean

class SubmitOrderResultBean {
    /**
     * Starts as an empty string but is nullable, so callers may see empty or null.
     */
    var order_id: String? = ""
}
