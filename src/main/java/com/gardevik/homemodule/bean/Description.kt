/*
 * Holds a nullable title and content text, both unset by default.
 */
package com.gardevik.homemodule.bean

class Description {
    var content: String? = null
    var title: String? = null
}
