package com.calnovik.launcher.ui.onboarding

// Default content type for a log line: none.
@Suppress("FunctionName")
private fun AssetPrepLogNullContentType(item: Any?): Any? = null
