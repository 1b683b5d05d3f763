package com.calnovik.launcher.ui.home.sections

// Item key provider that uses the key string itself.
internal object KeyPassthrough : Function2<Int, String, Any> {
    /**
     * The index is ignored, so keys must be unique within the list.
     */
    override fun invoke(index: Int, key: String): Any = key
}
