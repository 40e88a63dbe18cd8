package com.gardevik.tourists.ui.clues.houses

import android.content.Context

sealed class HouseAction {
    object HouseInit : HouseAction()

    object HouseRefresh : HouseAction()

    object HouseSelect : HouseAction()

    object HouseDismiss : HouseAction()

    object HouseSave : HouseAction()

    class HouseDetailOpen(val houseId: String) : HouseAction()

    /**
     * Context is a plain constructor parameter, not a property, so the action never holds onto it.
     */
    class PushOpened(context: Context, val pushId: String) : HouseAction()

    class PushTapped(context: Context, val pushId: String) : HouseAction()
}
