/*
 * A singleton callback taking two Strings; invoke ignores both and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog

/*9f4f9574f80a76271cf3dd006102209f*/ object RenderSettingsItem1: (String, String) -> Unit {
  override fun invoke(first: String, second: String) {
  }
}
