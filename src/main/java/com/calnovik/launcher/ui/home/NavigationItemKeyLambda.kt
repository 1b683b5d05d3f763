/*
 * Turns an (index, section) key function into a per-index lazy-list key lookup.
 */
package com.calnovik.launcher.ui.home

internal fun NavigationItemKeyLambda(
    key: (Int, NavigationSection) -> Any,
    items: List<NavigationSection>
): (Int) -> Any = { index ->
    key(index, items[index])
}
