package app.clues.mine

import com.gardevik.tourists.entity.HasSellListResp

class ItemClickCallback(
    private val onEvent: (PushState) -> Unit,
    private val item: HasSellListResp.Item,
) : () -> Unit {
    /**
     * A click always reports Expired, with an empty id when push_id is null.
     */
    override fun invoke() {
        onEvent(
            PushState.Expired(
                item.push_id.orEmpty()
            )
        )
    }
}
