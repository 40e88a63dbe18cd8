package com.gardevik.tourists.entity

class GrobMsgBean {
    var msg_list: List<MsgBean> = ArrayList()
    /**
     * A flag held as a string that defaults to empty, so compare it as text rather than as a
     * boolean.
     */
    var is_purchased: String = ""

    class MsgBean {
        var clue_msg: String = ""
    }
}
