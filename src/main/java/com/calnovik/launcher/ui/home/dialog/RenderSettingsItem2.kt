/*
 * A singleton callback taking one String; invoke ignores it and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog

/*0b62c75f476cdbc7fcd45b2faf5c4925*/ object RenderSettingsItem2: (String) -> Unit {
  override fun invoke(it: String) {
  }
}
