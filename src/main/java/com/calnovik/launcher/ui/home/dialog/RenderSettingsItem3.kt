/*
 * A singleton callback taking one String; invoke ignores it and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog

/*2f77d133788ad5fd1e97e2264a9bb17d*/ object RenderSettingsItem3: (String) -> Unit {
  override fun invoke(it: String) {
  }
}
