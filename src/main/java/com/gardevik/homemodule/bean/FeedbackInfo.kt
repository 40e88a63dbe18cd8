package com.gardevik.homemodule.bean

/**
 * Fields start as empty strings, but a JSON null can still override them.
 */
class FeedbackInfo {
    var type:String?=""
    var type_name:String?=""

}
