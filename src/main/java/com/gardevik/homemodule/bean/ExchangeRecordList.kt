/*
 * Wraps a nullable list of ExchangeRecord entries in a field named list.
 */
package com.gardevik.homemodule.bean

class ExchangeRecordList {
    var list: List<ExchangeRecord>? = null
}
