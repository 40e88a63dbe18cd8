package com.gardevik.homemodule.bean

class PayChannelInfo {

    /**
     * Null until assigned; callers must handle a missing list.
     */
    var list: MutableList<PayChannelBean>? = null

    var show_no: String? = null

}
