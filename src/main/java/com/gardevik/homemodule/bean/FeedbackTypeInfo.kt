package com.gardevik.homemodule.bean

/**
 * data stays null when the response has no list; check before iterating.
 */
class FeedbackTypeInfo {
    var data:List<FeedbackInfo>?=null
}
