/*
 * Adapts an IgdbViewModel to a (Boolean) -> Unit value that passes the flag to setShowMoreMatches.
 */
package com.calnovik.launcher.ui

import com.calnovik.igdb.IgdbViewModel

private class SetIgdbShowMoreMatchesRef(private val receiver: IgdbViewModel) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        receiver.setShowMoreMatches(enabled)
    }
}
