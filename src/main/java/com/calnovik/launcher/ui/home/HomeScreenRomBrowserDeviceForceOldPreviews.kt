/*
 * Source-only marker annotation that applies only to functions.
 */
package com.calnovik.launcher.ui.home

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
internal annotation class HomeScreenRomBrowserDeviceForceOldPreviews
