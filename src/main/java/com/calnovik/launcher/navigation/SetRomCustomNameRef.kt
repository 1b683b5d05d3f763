package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import kotlin.jvm.functions.Function2

/**
 * Custom name is nullable and forwarded as is; the first String identifies the target rom for
 * setRomCustomName.
 */
private class SetRomCustomNameRef(
    receiver: BrowserViewModel
) : kotlin.jvm.internal.FunctionReferenceImpl(2, receiver, BrowserViewModel::class.java, "setRomCustomName", "setRomCustomName(Ljava/lang/String;Ljava/lang/String;)V", 0), Function2<String, String?, Unit> { override fun invoke(p1: String, p2: String?) { (receiver as BrowserViewModel).setRomCustomName(p1, p2) } }
