package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import kotlin.jvm.functions.Function2

/**
 * Nullable alpha makes the descriptor use java/lang/Float rather than primitive F; changing the
 * type breaks the string match.
 */
private class SetRomTrophyIconAlphaRef(
    receiver: BrowserViewModel
) : kotlin.jvm.internal.FunctionReferenceImpl(2, receiver, BrowserViewModel::class.java, "setRomTrophyIconAlpha", "setRomTrophyIconAlpha(Ljava/lang/String;Ljava/lang/Float;)V", 0), Function2<String, Float?, Unit> { override fun invoke(p1: String, p2: Float?) { (receiver as BrowserViewModel).setRomTrophyIconAlpha(p1, p2) } }
