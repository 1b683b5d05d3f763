/*
 * Source-retained marker annotation that is allowed only on functions.
 */
package com.calnovik.launcher.ui.home

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
internal annotation class HomeScreenRetroLoginDevicePreviews
