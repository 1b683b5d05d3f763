/*
 * Back-press callable that logs how many submenu snapshots are on the stack, under the
 * ContextMenuBack tag, then runs the given dismiss handler.
 */
package com.calnovik.launcher.ui.home

import android.util.Log

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot

internal class ContextMenuBackLogger(
    private val contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
    private val contextMenuDismissHandler: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        Log.d("ContextMenuBack", "Back pressed with submenu stack size=${contextMenuStack.size}")
        contextMenuDismissHandler()
    }
}
