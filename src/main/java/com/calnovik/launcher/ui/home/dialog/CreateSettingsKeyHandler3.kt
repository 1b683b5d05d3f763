/*
 * A singleton callback taking an Int key code; invoke returns false for every value.
 */
package com.calnovik.launcher.ui.home.dialog

/*db37662a86581900d28af2e570231bbd*/ object CreateSettingsKeyHandler3: (Int) -> Boolean {
  override fun invoke(keyCode: Int): Boolean {
     return false
  }
}
