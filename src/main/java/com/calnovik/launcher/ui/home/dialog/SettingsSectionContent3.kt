/*
 * A singleton callback taking one String; invoke ignores it and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog

/*53dd4131e3c2b82dbafcc3400d2137d3*/ object SettingsSectionContent3: (String) -> Unit {
  override fun invoke(it: String) {
  }
}
