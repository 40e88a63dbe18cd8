package com.gardevik.tourists.entity

class ClueNewIndexNumBean {
    /**
     * "audit_house_num": "0",
     * "call_num": "138"
     */
    var audit_house_num: String? = ""

    /**
     * call_num : 号码
     */
    var call_num: String? = ""

}
