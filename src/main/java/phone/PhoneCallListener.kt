package phone

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

/**
 * Call-state listener for a call the app dialled: the callback runs once the call has ended, that
 * is when the state returns to idle after the line was off hook. The idle state that the telephony
 * service reports right after registering is not an ended call.
 */
class PhoneCallListener : PhoneStateListener() {
    private var callback: (() -> Unit)? = null
    private var offHook = false

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    @Deprecated("Deprecated in Java")
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            offHook = true
        } else if (state == TelephonyManager.CALL_STATE_IDLE && offHook) {
            offHook = false
            callback?.invoke()
        }
    }
}
