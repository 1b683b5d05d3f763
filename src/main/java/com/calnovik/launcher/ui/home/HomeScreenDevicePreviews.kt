/*
 * Source-retained marker that can be placed only on functions.
 */
package com.calnovik.launcher.ui.home

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
internal annotation class HomeScreenDevicePreviews
