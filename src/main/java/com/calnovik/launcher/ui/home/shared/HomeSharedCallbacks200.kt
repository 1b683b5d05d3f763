/*
 * Takes a url String and a Uri callback; neither is used, and the callback is never invoked.
 */
package com.calnovik.launcher.ui.home.shared

import android.net.Uri

internal object HomeSharedCallbacks200 : Function2<String, (Uri) -> Unit, Unit> {
    override fun invoke(url: String, select: (Uri) -> Unit) = Unit
}
