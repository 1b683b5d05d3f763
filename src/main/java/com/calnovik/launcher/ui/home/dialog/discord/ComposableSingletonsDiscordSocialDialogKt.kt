/*
 * Holds six composable lambdas as object-level vals, so each is built only once and can be reused
 * instead of recreated on every recomposition. Four take only a Composer and an Int and emit
 * nothing. The other two are lazy-list item bodies that each place an 8.dp Spacer. The file-level
 * suppressions silence warnings about ignored parameters and the unchecked casts.
 */
@file:Suppress(
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNCHECKED_CAST",
    "unused",
)

package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Cached composable lambdas shared by the Discord social dialog.
 * The content lambdas add an 8.dp spacer as a list item.
 */
object `ComposableSingletons$DiscordSocialDialogKt` {
    /**
     * The false argument marks the lambda as untracked. The body ignores both parameters, so
     * invoking it emits no UI.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1856030744,
            false
        ) { _: Composer, _: Int ->
        } as Function2<Composer, Int, Unit>
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1142384951,
            false
        ) { _: Composer, _: Int ->
        } as Function2<Composer, Int, Unit>
    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            428739158,
            false
        ) { _: Composer, _: Int ->
        } as Function2<Composer, Int, Unit>
    /**
     * Typed as a LazyItemScope item body. It adds a fixed 8.dp vertical gap as one list item, with
     * zero width because only height is set.
     */
    internal val lambda_4: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -564504411,
            false,
            @Composable { _: LazyItemScope ->
                androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
            }
        ) as Function3<LazyItemScope, Composer, Int, Unit>
    internal val lambda_5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1611798807,
            false
        ) { _: Composer, _: Int ->
        } as Function2<Composer, Int, Unit>
    /**
     * This has the same 8.dp spacer body as lambda_4, but under its own integer key, so the two
     * remain separate instances.
     */
    internal val lambda_6: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1320699797,
            false,
            @Composable { _: LazyItemScope ->
                androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
            }
        ) as Function3<LazyItemScope, Composer, Int, Unit>
}
