package com.gardevik.homemodule.bean

/**
 * The url stays null when absent, so callers check it before use.
 */
class RealNameAuthUrlBean {
    var url: String? = null
}
