/*
 * Keys each navigation section by its id, ignoring its position in the list.
 */
package com.calnovik.launcher.ui.home

internal fun VerticalNavigationBarKeyLambda(): (Int, NavigationSection) -> Any = { _, section ->
    section.id
}
