/*
 * A mutable display item built by WeixinNoteBean.fileList; each new item starts selected, with
 * index 0.
 */
package com.gardevik.homemodule.bean

class WeixinNoteFile {
    var picUrl: String? = null
    var medUrl: String? = null
    var downLoadUrl: String? = null
    var id: String? = null
    var type: String? = null
    var isSelected = true
    var index: Int = 0
}
