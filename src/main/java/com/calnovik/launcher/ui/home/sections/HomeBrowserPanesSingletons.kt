/*
 * Holds two composable lambdas that each draw the auto-mirrored outlined back-arrow icon inside a
 * BoxScope. Because they are properties of an object, every use reads the same lambda instance
 * instead of building a new one.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object HomeBrowserPanesSingletons {
  // Back-arrow content for a ChromeIconButton.
  val lambda1: @Composable BoxScope.() -> Unit = {
      Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
  }

  /**
   * Draws the same icon as lambda1. The icon has no content description, so it gives accessibility
   * services no label.
   */
  val lambda2: @Composable BoxScope.() -> Unit = {
      Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
  }
}
