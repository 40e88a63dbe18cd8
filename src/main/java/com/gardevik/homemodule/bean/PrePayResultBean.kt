package com.gardevik.homemodule.bean

class PrePayResultBean {

    /**
     * Empty-string defaults make unset and blank values indistinguishable.
     */
    var seq_id: String? = ""
    var pay_id: String? = ""
    var top_id: String? = ""

    var status: String? = ""

    var process_mode: String? = ""

    var sign: String? = ""
}
