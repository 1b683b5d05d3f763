/*
 * A singleton callback taking one String; invoke ignores it and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog

/*d33be1625cff5e99baf32daa56ed88c2*/ object SettingsSectionContent5: (String) -> Unit {
  override fun invoke(it: String) {
  }
}
