package com.gardevik.homemodule

import com.gardevik.base.entity.CommonResp
import net.bravelin.BaseObserver

/**
 * Observer whose failure and data callbacks both do nothing.
 */
class StringResponseCallback : BaseObserver<String>() {
    override fun onFailure(resp: CommonResp<String>?) {
        // ignored
    }
    override fun onData(data: String?) {
        // ignored
    }
}
