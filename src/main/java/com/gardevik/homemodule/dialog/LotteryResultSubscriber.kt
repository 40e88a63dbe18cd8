package com.gardevik.homemodule.dialog

import android.app.Activity
import android.content.Context
import net.bravelin.LoadingObserver

/**
 * The context must be an Activity; null or any other context makes the cast throw.
 */
class LotteryResultSubscriber(context: Context?) : LoadingObserver<String>(context as Activity)
