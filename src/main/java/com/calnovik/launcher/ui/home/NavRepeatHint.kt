package com.calnovik.launcher.ui.home

/** Hint about a repeated navigation key. */
private class NavRepeatHint {
    /**
     * The repeat count is only meaningful while valid is true.
     */
    var valid = false
    var repeatCount = 0
}
