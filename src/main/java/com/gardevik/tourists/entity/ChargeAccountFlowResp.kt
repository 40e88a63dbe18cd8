package com.gardevik.tourists.entity

class ChargeAccountFlowResp(
    val list:List<Item>?
) {

    /**
     * The field holding the bill title is named tile, and renaming it changes which key is read.
     */
    class Item(

        val content:String?,

        val time:String?,

        // 账单流水的标题
        val tile:String?,

        val amount:String?
    )
}
