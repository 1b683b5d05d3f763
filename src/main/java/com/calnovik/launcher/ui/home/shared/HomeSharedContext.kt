/*
 * Walks a Context's ContextWrapper chain through baseContext to find the first Activity or
 * ActivityResultRegistryOwner, and returns null once it reaches a context that is not a wrapper
 * and has found no match.
 */
package com.calnovik.launcher.ui.home.shared

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.result.ActivityResultRegistryOwner

fun Context.findActivityResultRegistryOwner(): ActivityResultRegistryOwner? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is ActivityResultRegistryOwner) return current
        current = current.baseContext
    }
    return null
}

fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
