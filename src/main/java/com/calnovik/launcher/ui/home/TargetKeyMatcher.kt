package com.calnovik.launcher.ui.home

private class TargetKeyMatcher(
    private val targetKey: String,
) : suspend (String?) -> Boolean {
    /**
     * A null key never matches, since targetKey is non-null.
     */
    override suspend fun invoke(key: String?): Boolean = key == targetKey
}
