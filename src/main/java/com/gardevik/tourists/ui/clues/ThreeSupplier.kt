package com.gardevik.tourists.ui.clues

// 常量供应器：返回3
object ThreeSupplier : () -> Int {
    /**
     * Always returns 3.
     */
    override fun invoke(): Int = 3
}
