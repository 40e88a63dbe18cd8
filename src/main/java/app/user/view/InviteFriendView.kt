package app.user.view

import app.refresh.Refreshable
import com.gardevik.user.entity.InviteFriendEntity

/**
 * Friend data and error text may both arrive as null, and each implementation decides the empty
 * display.
 */
interface InviteFriendView : Refreshable {
    fun showInviteFriends(entity: InviteFriendEntity?)
    fun showInviteError(message: String?)
}
