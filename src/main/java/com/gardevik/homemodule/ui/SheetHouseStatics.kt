/*
 * Holds no state; both calls return at once, so they may be made in any order or repeatedly.
 */
package com.gardevik.homemodule.ui

/**
 * Written from SheetHouseActivity's calls: setUp when the screen is created, release from its
 * releaseStatics. Nothing in the tree tells of any state they hold, so both do nothing.
 */
object SheetHouseStatics {
    fun setUp() {
    }

    fun release() {
    }
}
