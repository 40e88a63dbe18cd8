/*
 * Holds a title and text pair whose isSelected flag starts true.
 */
package com.gardevik.homemodule.bean

/**
 * 记录Item
 */
class NoteItem {
    var title: String? = null
    var text: String? = null
    var isSelected = true
}
