package app.clues.mine

/**
 * Uses the same "1" list type as HasSellListPresenter, without the event subscription or custom
 * loading.
 */
class DefaultPresenter : SellListViewModel("1")
