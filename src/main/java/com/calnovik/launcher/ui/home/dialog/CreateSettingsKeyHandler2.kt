/*
 * A singleton callback taking an Int key code; invoke returns false for every value.
 */
package com.calnovik.launcher.ui.home.dialog

/*7e708cb7f0a02b6f7de52ba3002a2924*/ object CreateSettingsKeyHandler2: (Int) -> Boolean {
  override fun invoke(keyCode: Int): Boolean {
     return false
  }
}
