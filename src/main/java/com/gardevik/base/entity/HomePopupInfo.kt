package com.gardevik.base.entity

class HomePopupInfo {
    /**
     * Null when the server sends no job popup.
     */
    val job_popup_info: PopInfo? = null

    class PopInfo {
        val title = ""
        val popup_type = ""
        val image_url = ""
        val image_module_url = ""
        val image_long_press_module_url = ""
        /**
         * Flags are kept as strings, as the server sends them.
         */
        val show_close_button = ""
        val click_content_not_dismiss_alert = ""
    }
}
