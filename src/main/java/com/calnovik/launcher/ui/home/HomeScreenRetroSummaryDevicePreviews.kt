/*
 * Function-only marker annotation with source-level retention.
 */
package com.calnovik.launcher.ui.home

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
internal annotation class HomeScreenRetroSummaryDevicePreviews
