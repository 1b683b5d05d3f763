/*
 * Declares a marker annotation for functions only, kept only at source level.
 */
package com.calnovik.launcher.ui.home

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
internal annotation class AppCategoryListDevicePreviews
