package com.calnovik.launcher.ui.home.dialog.contextMenu

/**
 * Top-level DSL entry point for building context menu item lists.
 */
fun contextMenu(builder: ContextMenuBuilder.() -> Unit): List<ContextMenuItem> {
    // Each call starts a fresh builder, so separate menus never share items.
    val b = ContextMenuBuilder()
    b.builder()
    return b.build()
}
