package com.gardevik.homemodule.bean

/**
 * Text defaults to null but type defaults to an empty string, so the two absent cases differ.
 */
data class QuesBean(var text: String ?=null,var type:String?="")
