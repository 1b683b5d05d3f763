/*
 * A singleton callback taking one String; invoke ignores it and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog

/*c9b76a2681649d45ef7457082cb76068*/ object AboutSettingsContent1: (String) -> Unit {
  override fun invoke(it: String) {
  }
}
