/*
 * Returns the named nested object; the held value must be a JSONObject.
 */
package com.calnovik.screenscraper

import org.json.JSONObject

private class ExtractObjectsLookup(
        private val value: Any
) : (String) -> JSONObject? {
    override fun invoke(name: String): JSONObject? = (value as JSONObject).optJSONObject(name)
}
