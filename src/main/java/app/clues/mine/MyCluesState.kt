package app.clues.mine

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class MyCluesState : SellListViewModel("2")
