/*
 * A singleton callback taking one String; invoke ignores it and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog

/*8e0729170772a924395cdcc5c8e99548*/ object RenderSettingsItem5: (String) -> Unit {
  override fun invoke(it: String) {
  }
}
