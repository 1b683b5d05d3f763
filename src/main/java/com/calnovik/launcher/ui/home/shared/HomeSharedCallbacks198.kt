/*
 * Receives a Uri selection callback but never invokes it, so no Uri is ever delivered.
 */
package com.calnovik.launcher.ui.home.shared

import android.net.Uri

internal object HomeSharedCallbacks198 : Function1<(Uri) -> Unit, Unit> {
    override fun invoke(select: (Uri) -> Unit) = Unit
}
