package com.gardevik.tourists.entity

/**
 * Each lateinit property throws if read before it is assigned, for example when a field is absent
 * from the parsed data.
 */
class AutoGrabAssistantResult {
    lateinit var order_taking_count : String
    lateinit var start_time : String
    lateinit var end_time : String
    lateinit var min_price : String
    lateinit var max_price : String
}
