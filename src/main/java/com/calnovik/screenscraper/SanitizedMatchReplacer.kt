/*
 * Replacement for regex matches: keeps the text before the first '=' and replaces the value with
 * '***'.
 */
package com.calnovik.screenscraper

private object SanitizedMatchReplacer : (MatchResult) -> CharSequence {
            override fun invoke(match: MatchResult): CharSequence {
                val raw = match.value
                // Redact only the value part.
                val key = raw.substringBefore("=")
                return "$key=***"
            }
        }
