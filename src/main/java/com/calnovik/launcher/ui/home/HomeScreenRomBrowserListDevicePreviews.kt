/*
 * Source-retained marker annotation for functions, absent at runtime.
 */
package com.calnovik.launcher.ui.home

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
internal annotation class HomeScreenRomBrowserListDevicePreviews
