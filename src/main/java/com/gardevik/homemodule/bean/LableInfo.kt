/*
 * Holds a label's text plus its text and background colour strings.
 */
package com.gardevik.homemodule.bean

class LableInfo(val text: String?, val text_color: String?, val bg_color: String?)
