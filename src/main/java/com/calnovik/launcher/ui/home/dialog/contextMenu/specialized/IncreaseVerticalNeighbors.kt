package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

/**
 * Steps the vertical neighbor count up by one, capped at 3; at the cap no callback fires.
 */
internal class IncreaseVerticalNeighbors private constructor(
    private val verticalNeighbors: Int,
    private val onSetVerticalNeighbors: (Int) -> Unit
) : () -> Unit {
    constructor(verticalNeighbors: Int, callbacks: AppMenuHostCallbacks) :
        this(verticalNeighbors, callbacks.onSetBrowserVerticalNeighbors)

    constructor(verticalNeighbors: Int, callbacks: PlatformContextMenuCallbacks) :
        this(verticalNeighbors, callbacks.onSetRomBrowserVerticalNeighbors)

    override fun invoke() {
        val next = (verticalNeighbors + 1).coerceAtMost(3)
        if (next != verticalNeighbors) onSetVerticalNeighbors(next)
    }
}
