package com.gardevik.homemodule.ui

import android.os.CountDownTimer

/**
 * Runs for 3000 ms with a tick every 1000 ms; both callbacks do nothing.
 */
class SearchCountdownTimer : CountDownTimer(3000, 1000) {

    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {


    }

}
