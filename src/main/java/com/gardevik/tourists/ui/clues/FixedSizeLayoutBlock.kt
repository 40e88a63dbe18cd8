package com.gardevik.tourists.ui.clues

class FixedSizeLayoutBlock(private val placeable: androidx.compose.ui.layout.Placeable) :
    Function1<androidx.compose.ui.layout.Placeable.PlacementScope, kotlin.Unit> {
    override fun invoke(pc: androidx.compose.ui.layout.Placeable.PlacementScope) {
        // Places the child at the top-left corner without offset.
        with(pc) { placeable.place(0, 0) }
    }
}
