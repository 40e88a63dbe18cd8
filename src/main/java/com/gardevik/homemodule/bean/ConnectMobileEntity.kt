package com.gardevik.homemodule.bean

/**
 * Has no constructor arguments and the number starts null until set.
 */
class ConnectMobileEntity{
    var connect_mobile:String?=null
}
