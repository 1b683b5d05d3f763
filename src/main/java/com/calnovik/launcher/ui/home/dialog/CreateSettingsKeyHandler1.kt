/*
 * A singleton callback taking an Int key code; invoke returns false for every value.
 */
package com.calnovik.launcher.ui.home.dialog

/*df465eca677bedd7c0e4114372ee5567*/ object CreateSettingsKeyHandler1: (Int) -> Boolean {
  override fun invoke(keyCode: Int): Boolean {
     return false
  }
}
