/*
 * A singleton callback taking two Strings; invoke ignores both and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog

/*28b59ebdada4135f1335a8410d4f6f18*/ object SettingsSectionContent1: (String, String) -> Unit {
  override fun invoke(first: String, second: String) {
  }
}
