package com.gardevik.tourists.entity

/**
 * circles nests the same type for child entries and is null when there are none. checked is
 * mutable selection state.
 */
class AgentDemandPushAreaResp(
    val id: String,//区域|商圈id
    val name: String,//区域|商圈名称
    val circles: List<AgentDemandPushAreaResp>?,
    var checked: Boolean = false
) {
}
