package com.calnovik.launcher.ui.home

// Items carry no content type.
internal fun NavigationItemTypeLambda(
    items: List<NavigationSection>
): (Int) -> Any? = { items[it]; null }
