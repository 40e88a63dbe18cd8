package com.gardevik.base.entity

class SignEntity {
    var sign = ""
    var seq_id = ""
    var pay_id = ""

    /**
     * Holds a separate sign alongside instOrderNo, apart from the outer SignEntity fields.
     */
    class AlipaySign() {
        var sign = ""
        var instOrderNo = ""
    }
}
