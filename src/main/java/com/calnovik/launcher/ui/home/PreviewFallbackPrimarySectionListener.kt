/*
 * Accepts a home primary section and ignores it without any effect.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.HomePrimarySection

private val PreviewFallbackPrimarySectionListener: (HomePrimarySection) -> Unit = {}
