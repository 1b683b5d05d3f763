package com.calnovik.launcher.ui.onboarding

// Default per-item value for the quick access list: always null.
object QuickAccessNullKey : (Any?) -> Any? {
    /**
     * Ignores the item, so every item gets the same null value.
     */
    override fun invoke(item: Any?): Any? = null
}
