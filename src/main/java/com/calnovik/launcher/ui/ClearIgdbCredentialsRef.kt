/*
 * Adapts an IgdbViewModel to a () -> Unit value; each call runs clearCredentials on it.
 */
package com.calnovik.launcher.ui

import com.calnovik.igdb.IgdbViewModel

private class ClearIgdbCredentialsRef(private val receiver: IgdbViewModel) : () -> Unit {
    override fun invoke() {
        receiver.clearCredentials()
    }
}
