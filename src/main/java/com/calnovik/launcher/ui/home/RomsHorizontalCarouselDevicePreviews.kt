/*
 * Function-only marker annotation with no members, retained in source and absent at runtime.
 */
package com.calnovik.launcher.ui.home

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class RomsHorizontalCarouselDevicePreviews
