/*
 * Function-targeted marker annotation, visible only at source level.
 */
package com.calnovik.launcher.ui.home

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
internal annotation class HomeScreenFriendsDevicePreviews
