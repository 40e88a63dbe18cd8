package com.gardevik.homemodule.ui

import com.gardevik.base.entity.CommonResp
import net.bravelin.BaseObserver

/**
 * Observer for requests whose result is not used. Both success and failure are dropped.
 */
class StringResponseCallback : BaseObserver<String>() {
    override fun onData(data: String?) {
        // 空实现
    }

    override fun onFailure(resp: CommonResp<String>?) {
        // 空实现
    }
}
