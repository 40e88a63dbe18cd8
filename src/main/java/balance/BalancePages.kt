/*
 * Two list pages draw the same LazyColumn from different view models. BalancePage takes whichever
 * BalanceModel it is given. The caller's LazyListState keeps each page's scroll position outside
 * the page.
 */
package balance

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.balance.ui.ListItem
import ledger.BalanceModel
import ledger.BalanceTabViewModel
import ledger.BalanceViewModel

/** 余额明细的减少记录页。 */
@Composable
fun BalanceListPage(state: LazyListState, onTypeChange: (String) -> Unit) {
    BalancePage(viewModel<BalanceViewModel>(), state)
}

/** 余额明细的增加记录页。 */
@Composable
fun BalanceInputPage(state: LazyListState, onTypeChange: (String) -> Unit) {
    BalancePage(viewModel<BalanceTabViewModel>(), state)
}

@Composable
private fun BalancePage(model: BalanceModel, state: LazyListState) {
    LazyColumn(state = state) {
        // Asks model.items for its size and for each row by index, one ListItem per entry.
        items(model.items.size) { ListItem(model.items[it]) }
    }
}
