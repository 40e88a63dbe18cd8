package focus

import androidx.compose.ui.e_2.d_2
import androidx.compose.ui.focus.j_2

internal class FocusRequesterNode(
    var focusRequester: j_2,
) : d_2(), FocusRequesterOwner {
    /**
     * Registration runs after super.F2(), and removal in G2 runs before super.G2(), so the
     * requester only holds this node between the two base calls.
     */
    override fun F2() {
        super.F2()
        focusRequester.g().b(this)
    }

    override fun G2() {
        focusRequester.g().a0(this)
        super.G2()
    }
}
