package com.gardevik.base.entity

class ReceiveHouseTaskEntity {
    /**
     * Nullable yet defaulted to "", so callers must check for both null and empty.
     */
    var task_id: String? = ""
}
