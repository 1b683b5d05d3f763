/*
 * A singleton callback taking one String; invoke ignores it and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog

/*fe87d32742e7ffbfc9e0b81adb8d3f74*/ object RenderSettingsItem4: (String) -> Unit {
  override fun invoke(it: String) {
  }
}
