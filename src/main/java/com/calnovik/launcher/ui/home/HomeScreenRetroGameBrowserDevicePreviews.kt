/*
 * Marks functions; with SOURCE retention it is not available at runtime.
 */
package com.calnovik.launcher.ui.home

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
internal annotation class HomeScreenRetroGameBrowserDevicePreviews
