package com.gardevik.homemodule.ui

import com.gardevik.homemodule.adapter.HouseFaqAdapter

/**
 * Creates a new FAQ adapter.
 */
object HouseFaqAdapterFactory : Function0<HouseFaqAdapter> {
    /**
     * Each call returns a fresh adapter, with nothing shared.
     */
    override fun invoke(): HouseFaqAdapter = HouseFaqAdapter()
}
