/*
 * Holds a single nullable mobile string, null until assigned.
 */
package com.gardevik.homemodule.bean

class MobileEntity {
    var mobile: String? = null
}
