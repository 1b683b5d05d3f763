package com.calnovik.launcher.ui.home

// Items have no content type; the item is still looked up so bad indices fail as before.
private class RetroAchievementsEmptyItemProvider(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Only the bounds check matters; the value is discarded.
        items[index]
        return null
    }
}
