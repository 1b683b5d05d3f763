/*
 * Pairs an Android Uri with a label that may be null, compared by value as a data class.
 */
package com.calnovik.launcher.state

import android.net.Uri

data class TabDirectoryEntry(val uri: Uri, val label: String?)
