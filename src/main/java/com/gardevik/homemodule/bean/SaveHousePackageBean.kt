package com.gardevik.homemodule.bean

class SaveHousePackageBean {
    /**
     * Fields default to empty strings, not null, unlike most beans here.
     */
    var send_record_id: String? = ""
    var share_info: ShareInfo? = null

    /**
     * Nested type, distinct from the ShareInfo class in ShareHouseListEntity.
     */
    class ShareInfo {
        var user_name: String? = ""
        var path: String? = ""
        var mini_program_type: String? = ""
        var hd_image_url: String? = ""
        var title: String? = ""
        var desc: String? = ""

    }
}
