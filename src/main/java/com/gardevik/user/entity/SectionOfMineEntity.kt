package com.gardevik.user.entity

/**
 * Every field defaults to an empty string, so an unfilled section has blank text rather than null.
 */
class SectionOfMineEntity {
    var section_icon_res : String = ""
    var section_name : String = ""
    var section_action_url : String = ""
    var sub_section_content : String = ""
}
