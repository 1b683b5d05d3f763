/*
 * Lists the child directories under a root URI and path segments as a suspend call taking a
 * coroutine scope, and turns a null listing into an empty list.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

private class ChildDirectoryList(
    private val context: Context,
    private val activeRootUri: Uri,
    private val pathSegments: List<String>,
) : suspend (CoroutineScope) -> List<String> {
    override suspend fun invoke(coroutineScope: CoroutineScope): List<String> =
        listChildDirectories(context, activeRootUri, pathSegments).orEmpty()
}
