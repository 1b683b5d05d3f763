package com.calnovik.launcher.ui.home.dialog.discord

// Content type of each row: the item is looked up, but no type is given.
private class ItemsIndexedKeyLambda(
  private val items: List<*>,
) : (Int) -> Any? {
  override fun invoke(
    index: Int,
  ): Any? {

    // An index past the end of the list throws here, even though the element itself is never used.
    items[index]

    return null
  }
}
