/*
 * A singleton callback taking one String; invoke ignores it and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog

/*5bd275c0be2d2859ba2a7916b447c1b8*/ object SettingsSectionContent2: (String) -> Unit {
  override fun invoke(it: String) {
  }
}
