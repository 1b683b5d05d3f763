package com.calnovik.launcher.ui.onboarding

// Default content type for a log line: none.
@Suppress("FunctionName")
private fun HashConsolesLogNullContentType(item: Any?): Any? = null
