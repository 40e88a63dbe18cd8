package com.gardevik.base.entity

class ConnectMobileEntity {
    /**
     * Empty string, never null, when the server omits it.
     */
    var connect_mobile: String = "" //	string	联系电话
}
