/*
 * Finds the Application on every read by calling ActivityThread.currentApplication through
 * reflection, so callers store and set up nothing first.
 */
package app.util2.core

import android.annotation.SuppressLint
import android.content.Context

/**
 * 进程内 Application 的持有者：取当前进程的 Application，无需先行注册。
 */
object AppHolder {

    /** 当前进程的 Application（由 ActivityThread 持有） */
    val appContext: Context
        @SuppressLint("PrivateApi")
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
}
