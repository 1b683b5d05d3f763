/*
 * A singleton callback taking one String; invoke ignores it and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog

/*8f5b7d6216b7b33c70330a4764aceae1*/ object SettingsSectionContent4: (String) -> Unit {
  override fun invoke(it: String) {
  }
}
