/*
 * Keys each sidebar action by its id, whatever its list position.
 */
package com.calnovik.launcher.ui.home

private val ActionSidebarKey: (Int, SidebarAction) -> Any = { _, action -> action.id }
