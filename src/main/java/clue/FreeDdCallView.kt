package clue

import app.refresh.Refreshable

import com.gardevik.tourists.entity.FreeDdCallListEntity

/**
 * Refreshable view that receives the call list and the unlock completion.
 */
interface FreeDdCallView : Refreshable {
    fun showFreeDdCallList(data: FreeDdCallListEntity)
    fun showFreeDdCallDone()
}
