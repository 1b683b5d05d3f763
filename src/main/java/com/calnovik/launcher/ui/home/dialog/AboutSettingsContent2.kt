/*
 * A singleton callback taking one String; invoke ignores it and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog

/*a13960be23f9a8abd111465570c93dc6*/ object AboutSettingsContent2: (String) -> Unit {
  override fun invoke(it: String) {
  }
}
