/*
 * Builds and keeps the state objects behind the collection scene, the home screen and the browser.
 * It also provides grid sizing, map and heap helpers, coroutine glue, header checks, cached vector
 * icons and a ZIP end-record probe. The three create methods share one pattern: read the next
 * composer slot with R(), and when it holds the ey0.a marker or a watched input reports a change,
 * build a new object and store it with n0; otherwise the stored one is reused. Slots are matched
 * by the order of these calls, so adding, removing or reordering an R()/n0 pair shifts every later
 * slot. Objects built early feed later steps: for example, the remembered uk3 and j23 receive
 * actions bound to their own methods, and both grid helpers end in computeGridLayout.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.io.File
import java.io.RandomAccessFile

/**
 * Subclasses supply handleAction, bindContent and createState for a t24 value; bindContent also
 * takes a wr2, and createState returns a b34. Everything else here is a static helper in the
 * companion.
 */
abstract class ScreenFactory {
    abstract fun handleAction(intent: t24)

    abstract fun bindContent(intent: t24, scope: wr2)

    abstract fun createState(intent: t24): b34

    companion object {
        @JvmField
        var extraIcon1: n94? = null

        /**
         * Returned unchanged by getCachedInstance; it is a public nullable field with no initial
         * value other than null.
         */
        @JvmField
        var cachedInstance: h53? = null

        /**
         * Cache for getLanguageIcon: null until the first call builds the icon, then returned
         * as-is by every later call.
         */
        @JvmField
        var languageIcon: n94? = null

        @JvmField
        var extraIcon2: n94? = null

        /**
         * Cache for getMovieIcon, filled on its first call and returned directly afterwards.
         */
        @JvmField
        var movieIcon: n94? = null

        @JvmField
        var extraIcon3: n94? = null

        @JvmField
        var extraIcon4: n94? = null

        /**
         * Cache for getScreenRotationIcon, filled on its first call and returned directly
         * afterwards.
         */
        @JvmField
        var screenRotationIcon: n94? = null

        @JvmField
        var extraIcon5: n94? = null

        @JvmField
        var extraIcon6: n94? = null

        @JvmField
        var extraIcon7: n94? = null

        /**
         * Runs on each composition pass and returns the same remembered j93, refreshed. It gets a
         * new name-to-number map when library.j changes, an s93 controller wired to the current
         * handlers, and a metrics value. It then registers keyed effects for the scene name, the
         * dialog pulse, both toggles, the highlight, overlay visibility and the display, and
         * passes the collection and editing inputs on to gh3.L and em2.b. The changed and changed1
         * ints carry small per-argument bit fields that decide whether some checks compare a value
         * or count it as already changed.
         */
        @JvmStatic
        fun createMainScene(
            launcherState: lp3, library: ze0, collectionHost: bt2, selectionModel: lc7, displayState: p32,
            editingState: s83, metrics: ms3, popupState: j33, primaryToggle: Boolean, secondaryToggle: Boolean,
            keepVisible: Boolean, showStart: Boolean, showEnd: Boolean, action: ur2, itemHandler: wr2,
            focusHandler: wr2, commandHandler: ls2, composer: ky0, changed: Int, changed1: Int
        ): j93 {
            // Marker that R() is compared against by identity; seeing it means the slot has
            // nothing stored yet, so the object is built and written back with n0.
            val empty = ey0.a
            var rememberedScene = composer.R()
            if (rememberedScene === empty) {
                rememberedScene = j93()
                composer.n0(rememberedScene)
            }
            // sceneState is created only when its slot is empty, so its identity stays fixed
            // across passes; its c, e and a fields are overwritten below on every pass instead.
            val sceneState = rememberedScene as j93
            val entries = library.j
            val entriesChanged = composer.f(entries)
            var indexMap = composer.R()
            // The map is rebuilt when composer.f reports library.j as changed, or on the first
            // pass. A new entries object therefore forces a rebuild even if its contents are the
            // same.
            if (entriesChanged || indexMap === empty) {
                val pairs = ArrayList<rz5>()
                // An entry adds a pair only when its e is a kp4 and xs6.b returns a non-null value
                // for that kp4's k and a. Example: with three entries, one whose e is not a kp4
                // and one where xs6.b yields null, only the third becomes a pair of its a and the
                // number converted with toInt.
                for (entry in entries as Iterable<ne0>) {
                    val platform = entry.e as? kp4
                    val pair = if (platform != null) {
                        val number = xs6.b(platform.k, platform.a)
                        if (number != null) rz5(entry.a, number.toInt()) else null
                    } else {
                        null
                    }
                    if (pair != null) {
                        pairs.add(pair)
                    }
                }
                // r55.j0 turns the collected pairs into the map that is cast to Map<String, Int>
                // below.
                indexMap = r55.j0(pairs)
                composer.n0(indexMap)
            }
            // Stored into sceneState.c on every pass, even when the map came from the slot. The
            // same map is later given to the e20 handler and to gh3.L, so all three see one
            // object.
            val map = indexMap as Map<String, Int>
            sceneState.c = map
            // Low fields of changed, kept for the effectMask and em2.b masks built further down.
            val focusMask = changed and 0xe
            val stateMask = changed and 0x7e
            val noInputs = arrayOfNulls<Any>(0)
            var saverFactory = composer.R()
            if (saverFactory === empty) {
                saverFactory = ou2(15)
                composer.n0(saverFactory)
            }
            // The saved lh5 comes from kj2.p0 with no input keys and a saver factory that is built
            // once. The s93 controller is rebuilt only when that lh5 object reports a change.
            val savedFocus = kj2.p0(noInputs, saverFactory as ur2, composer, 48) as lh5
            val savedFocusChanged = composer.f(savedFocus)
            var rememberedFocus = composer.R()
            if (savedFocusChanged || rememberedFocus === empty) {
                rememberedFocus = s93(savedFocus)
                composer.n0(rememberedFocus)
            }
            val focusController = rememberedFocus as s93
            // b, c and d are reassigned on every pass rather than stored in slots. A reused
            // controller therefore always wraps the current action, launcherState, item, focus and
            // command handlers and the current map.
            focusController.b = p6(action, launcherState, commandHandler, 21)
            focusController.c = d33(focusController, launcherState, itemHandler, 4)
            focusController.d = e20(focusController, launcherState, focusHandler, map, library, commandHandler, 3)
            sceneState.e = focusController
            val metricValue = metrics.d
            val metricFlag = metrics.b
            val popupFlag = popupState.b()
            // Decides from the 0x380000 field of changed whether to compare metrics. Field
            // 0x100000: the xor gives 0x80000, not above 1048576, but the second clause matches,
            // so the result is true without comparing. Field 0: the xor gives 0x180000, above
            // 1048576, so composer.f(metrics) decides. Field 0x80000: both clauses fail, so the
            // result is false.
            val metricsChanged = ((changed and 0x380000) xor 0x180000) > 1048576 && composer.f(metrics) ||
                (changed and 0x180000) == 1048576
            var metricsAction = composer.R()
            if (metricsChanged || metricsAction === empty) {
                metricsAction = g43(3, metrics)
                composer.n0(metricsAction)
            }
            val metricsCallback = metricsAction as ur2
            var bumpAction = composer.R()
            if (bumpAction === empty) {
                // e93 binds sceneState's bumpCollectionSceneFocus by name. It is stored only while
                // the slot is empty, matching sceneState, which is also kept for the life of its
                // slot.
                bumpAction = e93(0, sceneState, j93::class.java, "bumpCollectionSceneFocus", "bumpCollectionSceneFocus()V", 0, 0, 7)
                composer.n0(bumpAction)
            }
            val bumpFocus = bumpAction as ur2
            val popupChanged = composer.h(popupState)
            var popupAction = composer.R()
            // Rebuilt whenever popupState reports a change through h, so the bound
            // requestPopupFocus never targets a replaced popupState.
            if (popupChanged || popupAction === empty) {
                popupAction = e93(0, popupState, j33::class.java, "requestPopupFocus", "requestPopupFocus()V", 0, 0, 8)
                composer.n0(popupAction)
            }
            val requestPopupFocus = popupAction as ur2
            val shifted6 = changed shr 6
            val shifted12 = changed shr 12
            // Moves argument fields into the positions read later. Changed's 0xe000000 field lands
            // at 0xe000, which primaryBits reads; its 0x70000000 field lands at 0x70000, which
            // secondaryBits reads; and changed1's 0xe field lands at 0xe000000. Example: changed =
            // 0x2000000 with changed1 = 0 gives effectMask 0x2000.
            val effectMask = ((changed1 shl 24) and 0xe000000) or
                (focusMask or (shifted6 and 0x70) or (shifted6 and 0x380) or (shifted12 and 0xe000) or (shifted12 and 0x70000))
            // bk2.c0 gives a wrapper per callback. latestBump and latestPopup go into the j63, k63
            // and l63 blocks and also serve as their change keys, while latestMetrics goes only
            // into the h63 holder.
            val latestMetrics = bk2.c0(metricsCallback, composer)
            val latestBump = bk2.c0(bumpFocus, composer)
            val latestPopup = bk2.c0(requestPopupFocus, composer)
            val c = selectionModel.c
            val isHighlighted = c is hc7
            val hc = if (isHighlighted) c as hc7 else null
            // The value of K() is matched against hidden first, then through a mix of equality
            // checks and type checks. A value outside all listed objects and types ends in
            // NoWhenBranchMatchedException, so each new variant of that value needs its own branch
            // here.
            val until = launcherState.K().value as r73
            val hidden = j73.a
            val str = when {
                until == hidden -> "hidden"
                until is q73 -> "top_level"
                until == l73.a -> "iisu_settings"
                until == p73.a -> "thor_settings"
                until == g73.b -> "global_search"
                until == n73.a -> "retro_achievements_details"
                until == g73.a -> "android_widget_picker"
                until is k73 -> "home_empty_slot"
                until is m73 -> "platform_category"
                until is o73 -> "rom_browser"
                until is i73 -> "app_category"
                until is h73 -> "app_browser"
                until is f73 -> "add_edit_console"
                else -> throw NoWhenBranchMatchedException()
            }
            // hasDialog and changeError serve only as change keys for the text key; the builder
            // below rereads p0() instead of using them.
            val hasDialog = launcherState.p0().value != null
            val currentDialog = launcherState.p0().value as c81?
            val changeError = currentDialog?.a
            // The Booleans are combined with or, which always evaluates both sides, so every
            // composer check runs on every pass. A short-circuit || here would skip later checks
            // as soon as one reported a change.
            val keyChanged = composer.f(str) or composer.g(hasDialog) or composer.f(changeError) or composer.f(c)
            var rememberedKey = composer.R()
            if (keyChanged || rememberedKey === empty) {
                // The key has the layout name|dialog shown|dialog a|highlight. For a q73 value
                // with no dialog and no hc7 selection it reads "top_level|false||none". With an
                // hc7 selected, the last part becomes its a, d.name and e joined by colons.
                val sb = StringBuilder()
                sb.append(str)
                sb.append("|")
                sb.append(launcherState.p0().value != null)
                sb.append("|")
                val dialog = launcherState.p0().value as c81?
                val dialogName = dialog?.a
                sb.append(dialogName ?: "")
                sb.append("|")
                if (isHighlighted) {
                    val highlighted = c as hc7
                    sb.append(highlighted.a)
                    sb.append(":")
                    sb.append(highlighted.d.name)
                    sb.append(":")
                    sb.append(highlighted.e)
                } else {
                    sb.append("none")
                }
                rememberedKey = sb.toString()
                composer.n0(rememberedKey)
            }
            val sceneKey = rememberedKey as String
            val sceneKeyChanged = composer.h(launcherState) or composer.f(sceneKey)
            var sceneEffect = composer.R()
            if (sceneKeyChanged || sceneEffect === empty) {
                // The i33 block is rebuilt when launcherState or the key text changes. ye4.f
                // receives sceneKey as its key, so a change to any part of the key text reaches
                // this effect.
                sceneEffect = i33(launcherState, sceneKey, null, 1)
                composer.n0(sceneEffect)
            }
            ye4.f(composer, sceneEffect as ks2, sceneKey)
            // The pulse value is used only as a key. The i63 block is rebuilt when launcherState
            // changes, while a new pulse value reaches ye4.f as a new key.
            val pulse = launcherState.dialogTransitionLockPulseState.value
            val pulseChanged = composer.h(launcherState)
            var pulseEffect = composer.R()
            if (pulseChanged || pulseEffect === empty) {
                pulseEffect = i63(launcherState, null, 0)
                composer.n0(pulseEffect)
            }
            ye4.f(composer, pulseEffect as ks2, pulse)
            val primaryHolder = composer.R()
            // f33.e seeds the lh5 from primaryToggle only when the slot is empty; later passes
            // reuse the stored state, and the toggle itself is passed separately to j63.
            val primaryState = (if (primaryHolder === empty) f33.e(primaryToggle, composer) else primaryHolder) as lh5
            // primaryBits tests effectMask's 0x6000 field in the same way as the metrics check.
            // Field 0x4000: the xor with 0x6000 gives 0x2000, not above 16384, and (0x4000 and
            // 0x6000) equals 16384, so it counts as changed. Field 0: the xor gives 24576, above
            // 16384, so composer.g(primaryToggle) decides.
            val primaryBits = (effectMask and 0xe000) xor 0x6000
            val primaryChanged = (primaryBits > 16384 && composer.g(primaryToggle) || (effectMask and 0x6000) == 16384) or
                composer.h(launcherState) or composer.h(hc) or composer.g(metricFlag) or composer.g(popupFlag) or
                composer.f(latestBump) or composer.f(latestPopup)
            val rememberedPrimary = composer.R()
            val primaryEffect: Any?
            if (!primaryChanged && rememberedPrimary !== empty) {
                primaryEffect = rememberedPrimary
            } else {
                // The two j63 calls differ only in toggle, lh5 state and last argument (0 here, 1
                // in the secondary call). Both capture the same launcherState, hc, flags and
                // wrappers.
                primaryEffect = j63(primaryToggle, launcherState, hc, metricFlag, popupFlag, latestBump, latestPopup, primaryState, null, 0)
                composer.n0(primaryEffect)
            }
            ye4.f(composer, primaryEffect as ks2, primaryToggle)
            val secondaryHolder = composer.R()
            val secondaryState = (if (secondaryHolder === empty) f33.e(secondaryToggle, composer) else secondaryHolder) as lh5
            val secondaryBits = (effectMask and 0x70000) xor 0x30000
            val secondaryChanged = (secondaryBits > 131072 && composer.g(secondaryToggle) || (effectMask and 0x30000) == 131072) or
                composer.h(launcherState) or composer.h(hc) or composer.g(metricFlag) or composer.g(popupFlag) or
                composer.f(latestBump) or composer.f(latestPopup)
            var secondaryEffect = composer.R()
            if (secondaryChanged || secondaryEffect === empty) {
                secondaryEffect = j63(secondaryToggle, launcherState, hc, metricFlag, popupFlag, latestBump, latestPopup, secondaryState, null, 1)
                composer.n0(secondaryEffect)
            }
            ye4.f(composer, secondaryEffect as ks2, secondaryToggle)
            val highlightHolder = composer.R()
            // Seeded with whether an hc7 is selected; the k63 effect is keyed by hc itself, so it
            // sees a change even when one hc7 replaces another.
            val highlightState = (if (highlightHolder === empty) f33.e(hc != null, composer) else highlightHolder) as lh5
            val highlightChanged = composer.h(hc) or composer.h(launcherState) or composer.g(metricFlag) or
                composer.g(popupFlag) or composer.f(latestBump) or composer.f(latestPopup)
            var highlightEffect = composer.R()
            if (highlightChanged || highlightEffect === empty) {
                highlightEffect = k63(hc, launcherState, metricFlag, popupFlag, latestBump, latestPopup, highlightState, null)
                composer.n0(highlightEffect)
            }
            ye4.f(composer, highlightEffect as ks2, hc)
            // False only when all of these hold: K() equals hidden, p0() is null, no hc7 is
            // selected, k1() is false and keepVisible is false. Example: a hidden scene with an
            // open dialog gives true.
            val overlayActive = !(launcherState.K().value == hidden && launcherState.p0().value == null && hc == null &&
                !(launcherState.k1().value as Boolean) && !keepVisible)
            val overlayHolder = composer.R()
            val overlayState = (if (overlayHolder === empty) f33.e(overlayActive, composer) else overlayHolder) as lh5
            // All five values are passed as keys to ye4.i. The l63 block itself is rebuilt from
            // overlayChanged, which repeats the same toggle field tests used for the primary and
            // secondary effects.
            val overlayKeys = arrayOf<Any?>(overlayActive, metricFlag, popupFlag, secondaryToggle, primaryToggle)
            val overlayChanged = composer.g(overlayActive) or
                (secondaryBits > 131072 && composer.g(secondaryToggle) || (effectMask and 0x30000) == 131072) or
                (primaryBits > 16384 && composer.g(primaryToggle) || (effectMask and 0x6000) == 16384) or
                composer.g(popupFlag) or composer.f(latestPopup) or composer.g(metricFlag) or composer.f(latestBump)
            var overlayEffect = composer.R()
            if (overlayChanged || overlayEffect === empty) {
                overlayEffect = l63(overlayActive, secondaryToggle, primaryToggle, popupFlag, latestPopup, metricFlag, latestBump, overlayState, null)
                composer.n0(overlayEffect)
            }
            ye4.i(overlayKeys, overlayEffect as ks2, composer)
            val displayKeyFirst = displayState.e
            val displayKeySecond = displayState.f
            // The uk1 block is rebuilt when displayState, metricValue or launcherState reports a
            // change. ye4.h receives displayState's e and f plus metricValue as its three keys.
            val displayChanged = composer.h(displayState) or composer.d(metricValue) or composer.h(launcherState)
            var displayEffect = composer.R()
            if (displayChanged || displayEffect === empty) {
                displayEffect = uk1(displayState, metricValue, launcherState, null)
                composer.n0(displayEffect)
            }
            ye4.h(displayKeyFirst, displayKeySecond, metricValue, displayEffect as ks2, composer)
            var metricsHolder = composer.R()
            if (metricsHolder === empty) {
                // The h63 holder is created only while its slot is empty, wrapping latestMetrics
                // in sf. Its a is copied into sceneState.a on every pass.
                metricsHolder = h63(sf(19, latestMetrics))
                composer.n0(metricsHolder)
            }
            sceneState.a = (metricsHolder as h63).a
            // The mask moves changed's 0x380 field down to 0xe and changed1's 0x380000 field down
            // to 0x1c00. Example: changed = 0x100 with changed1 = 0 gives 0x4.
            gh3.L(collectionHost, library.j, map, commandHandler, composer, (shifted6 and 0xe) or ((changed1 shr 9) and 0x1c00))
            val shiftedChanged1 = changed1 shl 6
            // stateMask keeps changed's 0x7e bits in place. Changed's 0x70000 field shifts to
            // 0x380, and changed1's 0x70 and 0x380 fields shift left by 6 to 0x1c00 and 0xe000.
            em2.b(launcherState, library, editingState, showStart, showEnd, composer,
                stateMask or ((changed shr 9) and 0x380) or (shiftedChanged1 and 0x1c00) or (shiftedChanged1 and 0xe000))
            // The same j93 instance comes back on every pass for as long as its slot holds it.
            return sceneState
        }

        /**
         * Builds a new ee3 on every pass from remembered parts: a filtered library and its
         * categories, the uk3 object with actions bound to its methods, a target display id, a
         * grouping of library.R0, a set of handlers packed into bx3, an xw3 focus state with two
         * effects, and an sd3 model. The slot-held parts survive between passes, while the
         * grouping, bx3, sd3 and the returned ee3 are rebuilt each time.
         */
        @JvmStatic
        fun createHomeScreen(
            context: Context, launcherState: lp3, library: ze0, dialogHost: dj3, displayState: p32,
            preferredDisplayId: Int?, primaryToggle: Boolean, displayMode: pp8, sessionKey: String,
            firstOption: Boolean, secondOption: Boolean, thirdOption: Boolean, fourthOption: Boolean,
            fifthOption: Boolean, libraryOption: Boolean, services: nb1, ordering: gz6, action: ur2,
            itemHandler: wr2, focusHandler: wr2, editHandler: wr2, menuHandler: wr2, backAction: ur2,
            categoryHandler: wr2, moveHandler: ks2, swapHandler: ks2, pinHandler: ks2, renameHandler: ks2,
            hideHandler: ks2, detailHandler: wr2, entryHandler: wr2, composer: ky0
        ): ee3 {
            val empty = ey0.a
            val firstHolder = composer.R()
            // firstState and secondState are created only while their slots are empty and are
            // shared by the id effect and ek3, so both work on the same two objects. counter goes
            // only to the id effect.
            val firstState = (if (firstHolder === empty) f33.f(composer) else firstHolder) as ev7
            val secondHolder = composer.R()
            val secondState = (if (secondHolder === empty) f33.f(composer) else secondHolder) as ev7
            var counterHolder = composer.R()
            if (counterHolder === empty) {
                counterHolder = cv7()
                composer.n0(counterHolder)
            }
            val counter = counterHolder as cv7
            val density = fo4.a.s
            val libraryChanged = composer.f(library) or composer.g(libraryOption)
            var filtered = composer.R()
            if (libraryChanged || filtered === empty) {
                // Filtering runs again only when library or libraryOption reports a change;
                // otherwise the stored visibleLibrary is reused.
                filtered = yi0.h(library, libraryOption)
                composer.n0(filtered)
            }
            val visibleLibrary = filtered as ze0
            // These are the seven keys for ye4.i. The id block itself is rebuilt only when
            // visibleLibrary, the ordering's ordinal or density changes.
            val libraryKeys = arrayOf<Any?>(
                visibleLibrary.k, visibleLibrary.Q0, visibleLibrary.O0, visibleLibrary.P0, ordering,
                visibleLibrary.m, visibleLibrary.n
            )
            val libraryKeysChanged = composer.h(visibleLibrary) or composer.d(ordering.ordinal) or composer.d(density)
            var libraryEffect = composer.R()
            if (libraryKeysChanged || libraryEffect === empty) {
                libraryEffect = id(visibleLibrary, firstState, ordering, counter, density, secondState, null, 17)
                composer.n0(libraryEffect)
            }
            ye4.i(libraryKeys, libraryEffect as ks2, composer)
            val visibleChanged = composer.f(visibleLibrary)
            var categoriesHolder = composer.R()
            if (visibleChanged || categoriesHolder === empty) {
                // ek3 is rebuilt whenever visibleLibrary changes, and it always receives the same
                // two remembered states.
                categoriesHolder = ek3(firstState, secondState, visibleLibrary)
                composer.n0(categoriesHolder)
            }
            val ek3 = categoriesHolder as ek3
            val e = ek3.a
            val m = ek3.c.m
            val c0 = bk2.c0(e, composer)
            val c02 = bk2.c0(m, composer)
            val c03 = bk2.c0(entryHandler, composer)
            val c04 = bk2.c0(categoryHandler, composer)
            val quickAccessChanged = composer.f(launcherState) or composer.f(services)
            var quickAccessHolder = composer.R()
            if (quickAccessChanged || quickAccessHolder === empty) {
                // uk3 receives sf wrappers around four bk2.c0 results instead of the raw values,
                // and is rebuilt only when launcherState or services reports a change.
                quickAccessHolder = uk3(launcherState, services, sf(21, c0), sf(22, c02), sf(23, c03), sf(24, c04))
                composer.n0(quickAccessHolder)
            }
            val uk3 = quickAccessHolder as uk3
            val firstKey = launcherState.e().value
            val secondKey = launcherState.d().value
            val quickAccessStateChanged = composer.h(uk3)
            var quickAccessEffect = composer.R()
            if (quickAccessStateChanged || quickAccessEffect === empty) {
                quickAccessEffect = h91(uk3, null, 7)
                composer.n0(quickAccessEffect)
            }
            // The h91 block is rebuilt per uk3, while ye4.h also keys on the current e() and d()
            // values of launcherState.
            ye4.h(firstKey, secondKey, uk3, quickAccessEffect as ks2, composer)
            val cancelChanged = composer.h(uk3)
            var cancelAction = composer.R()
            if (cancelChanged || cancelAction === empty) {
                // These three bound actions name uk3 methods and are rebuilt whenever uk3 changes,
                // so none of them keeps pointing at a replaced instance.
                cancelAction = e93(0, uk3, uk3::class.java, "cancelQuickAccessRomBrowserExitCleanupJob",
                    "cancelQuickAccessRomBrowserExitCleanupJob()V", 0, 0, 26)
                composer.n0(cancelAction)
            }
            val cancelCleanup = cancelAction as ur2
            val b = ek3.b
            val beginChanged = composer.h(uk3)
            var beginAction = composer.R()
            if (beginChanged || beginAction === empty) {
                beginAction = a73(1, uk3, uk3::class.java, "beginRomCategoryEntry",
                    "beginRomCategoryEntry(Lcom/calnovik/launcher/state/RomCategorySelection;)V", 0, 0, 28)
                composer.n0(beginAction)
            }
            val beginEntry = beginAction as wr2
            val routeChanged = composer.h(uk3)
            var routeAction = composer.R()
            if (routeChanged || routeAction === empty) {
                routeAction = a73(1, uk3, uk3::class.java, "routeRomCategoryDirectly",
                    "routeRomCategoryDirectly(Lcom/calnovik/launcher/state/RomCategorySelection;)V", 0, 0, 29)
                composer.n0(routeAction)
            }
            val routeDirectly = routeAction as wr2
            val displays = displayState.a
            val current = displayState.b
            // Display choice: when sr1.e() is true, the first display with d set that is not the
            // current one wins. If there is none, or when sr1.e() is false, the fallbacks are
            // preferredDisplayId, then the current display's a, then the display ys0.C0 returns
            // for the list. Example: sr1.e() false, preferredDisplayId null and a current a of 3
            // give 3.
            var targetDisplayId: Int?
            if (sr1.e()) {
                val external = (displays as List<pw1>).firstOrNull { it.d && !(current != null && it.a == current.a) }
                targetDisplayId = external?.a
            } else {
                targetDisplayId = null
            }
            if (sr1.e()) {
                if (targetDisplayId == null) {
                    targetDisplayId = preferredDisplayId ?: current?.a
                }
            } else {
                targetDisplayId = preferredDisplayId ?: current?.a
            }
            if (targetDisplayId == null) {
                targetDisplayId = (ys0.C0(displays) as pw1?)?.a
            }
            // True when some display other than the current one has d set; with a null current
            // display, any display with d set counts.
            val hasOtherDisplay = (displays as List<pw1>).any { !(current != null && it.a == current.a) && it.d }
            // property is true only when displayState.h holds and sr1.e() is false.
            val property = displayState.h && !sr1.e()
            val entries = library.j
            // Groups the R0 values by each p07's b. The LinkedHashMap keeps groups in first-seen
            // order and items in iteration order, and pk0.q supplies the bucket the first time a
            // key appears. This grouping is redone on every pass.
            val grouped = LinkedHashMap<Any?, Any?>()
            for (item in library.R0.values) {
                val groupKey = (item as p07).b
                var bucket = grouped[groupKey]
                if (bucket == null) {
                    bucket = pk0.q(groupKey, grouped)
                }
                (bucket as MutableList<Any?>).add(item)
            }
            // Handlers from qb3 and p5 capture nothing and are created only while their slots are
            // empty. Those from ld3 and g23 capture launcherState and are rebuilt whenever it
            // reports a change. Within each family, only the numeric argument tells the instances
            // apart.
            var holder26 = composer.R()
            if (holder26 === empty) {
                holder26 = qb3(26)
                composer.n0(holder26)
            }
            val noOpHandler = holder26 as wr2
            var holder18 = composer.R()
            if (composer.h(launcherState) || holder18 === empty) {
                holder18 = ld3(launcherState, 18)
                composer.n0(holder18)
            }
            val handler18 = holder18 as wr2
            var holder8 = composer.R()
            if (composer.h(launcherState) || holder8 === empty) {
                holder8 = ld3(launcherState, 8)
                composer.n0(holder8)
            }
            val handler8 = holder8 as wr2
            var holder24 = composer.R()
            if (holder24 === empty) {
                holder24 = qb3(24)
                composer.n0(holder24)
            }
            val noOpHandler24 = holder24 as wr2
            var holder25 = composer.R()
            if (holder25 === empty) {
                holder25 = qb3(25)
                composer.n0(holder25)
            }
            val noOpHandler25 = holder25 as wr2
            var launcherAction = composer.R()
            if (composer.h(launcherState) || launcherAction === empty) {
                launcherAction = g23(launcherState, 8)
                composer.n0(launcherAction)
            }
            val launcherCallback = launcherAction as ur2
            var holder9 = composer.R()
            if (composer.h(launcherState) || holder9 === empty) {
                holder9 = ld3(launcherState, 9)
                composer.n0(holder9)
            }
            val handler9 = holder9 as wr2
            var holder10 = composer.R()
            if (composer.h(launcherState) || holder10 === empty) {
                holder10 = ld3(launcherState, 10)
                composer.n0(holder10)
            }
            val handler10 = holder10 as wr2
            var holder11 = composer.R()
            if (composer.h(launcherState) || holder11 === empty) {
                holder11 = ld3(launcherState, 11)
                composer.n0(holder11)
            }
            val handler11 = holder11 as wr2
            var holder12 = composer.R()
            if (composer.h(launcherState) || holder12 === empty) {
                holder12 = ld3(launcherState, 12)
                composer.n0(holder12)
            }
            val handler12 = holder12 as wr2
            var holder13 = composer.R()
            if (composer.h(launcherState) || holder13 === empty) {
                holder13 = ld3(launcherState, 13)
                composer.n0(holder13)
            }
            val handler13 = holder13 as wr2
            var holder14 = composer.R()
            if (composer.h(launcherState) || holder14 === empty) {
                holder14 = ld3(launcherState, 14)
                composer.n0(holder14)
            }
            val handler14 = holder14 as wr2
            var holder15 = composer.R()
            if (composer.h(launcherState) || holder15 === empty) {
                holder15 = ld3(launcherState, 15)
                composer.n0(holder15)
            }
            val handler15 = holder15 as wr2
            var holder16 = composer.R()
            if (composer.h(launcherState) || holder16 === empty) {
                holder16 = ld3(launcherState, 16)
                composer.n0(holder16)
            }
            val handler16 = holder16 as wr2
            var holder17 = composer.R()
            if (composer.h(launcherState) || holder17 === empty) {
                holder17 = ld3(launcherState, 17)
                composer.n0(holder17)
            }
            val handler17 = holder17 as wr2
            var noOpHolderA = composer.R()
            if (noOpHolderA === empty) {
                noOpHolderA = qb3(27)
                composer.n0(noOpHolderA)
            }
            val noOpA = noOpHolderA as wr2
            var noOpHolderB = composer.R()
            if (noOpHolderB === empty) {
                noOpHolderB = qb3(27)
                composer.n0(noOpHolderB)
            }
            val noOpB = noOpHolderB as wr2
            var noOpHolderC = composer.R()
            if (noOpHolderC === empty) {
                noOpHolderC = qb3(27)
                composer.n0(noOpHolderC)
            }
            val noOpC = noOpHolderC as wr2
            var noOpHolderD = composer.R()
            if (noOpHolderD === empty) {
                noOpHolderD = qb3(27)
                composer.n0(noOpHolderD)
            }
            val noOpD = noOpHolderD as wr2
            var secondLauncherAction = composer.R()
            if (composer.h(launcherState) || secondLauncherAction === empty) {
                secondLauncherAction = g23(launcherState, 9)
                composer.n0(secondLauncherAction)
            }
            val secondLauncherCallback = secondLauncherAction as ur2
            var idleHolderA = composer.R()
            if (idleHolderA === empty) {
                idleHolderA = p5(23)
                composer.n0(idleHolderA)
            }
            val idleA = idleHolderA as ur2
            var idleHolderB = composer.R()
            if (idleHolderB === empty) {
                idleHolderB = p5(23)
                composer.n0(idleHolderB)
            }
            val idleB = idleHolderB as ur2
            // bx3 takes all of these handlers by position, so the order of arguments here must
            // match its constructor. ij1 with 23 wraps the result for the sd3 below.
            val bx3 = bx3(entries, grouped, b, itemHandler, cancelCleanup, focusHandler, noOpHandler, handler18, handler8,
                editHandler, noOpHandler24, noOpHandler25, beginEntry, routeDirectly, entryHandler, launcherCallback,
                handler9, handler10, handler11, handler12, handler13, handler14, handler15, handler16, handler17,
                noOpA, noOpB, noOpC, noOpD, secondLauncherCallback, idleA, idleB)
            val ij = ij1(23, bx3)
            val optionsChanged = composer.h(launcherState) or composer.g(firstOption) or composer.g(secondOption) or
                composer.g(thirdOption) or composer.g(fourthOption) or composer.g(fifthOption) or
                composer.f(sessionKey) or composer.f(dialogHost)
            var optionsHolder = composer.R()
            if (optionsChanged || optionsHolder === empty) {
                // The yw3 action captures launcherState, all five options, sessionKey and
                // dialogHost, and is rebuilt when any of them reports a change.
                optionsHolder = yw3(launcherState, firstOption, secondOption, thirdOption, fourthOption, fifthOption, sessionKey, dialogHost)
                composer.n0(optionsHolder)
            }
            val latestOptions = bk2.c0(optionsHolder as ur2, composer)
            var focusHolder = composer.R()
            if (focusHolder === empty) {
                // xw3 is created only while its slot is empty. It reaches the options through the
                // sf wrapper around latestOptions rather than holding a yw3 directly.
                focusHolder = xw3(sf(29, latestOptions))
                composer.n0(focusHolder)
            }
            val focusState = focusHolder as xw3
            val dialogName = dialogHost.c()
            // The key text is the e() value, sessionKey and the dialog name joined by |. Example:
            // "X", "s1" and "d" give "X|s1|d"; a change in any of the three yields a new key for
            // the h91 effect below.
            val focusKey = launcherState.e().value.toString() + "|" + sessionKey + "|" + dialogName
            var focusEffect = composer.R()
            // The h91 block is stored once; only its key changes between passes.
            if (focusEffect === empty) {
                focusEffect = h91(focusState, null, 10)
                composer.n0(focusEffect)
            }
            ye4.f(composer, focusEffect as ks2, focusKey)
            val unit = gq8.a
            // Keyed on the constant gq8.a, so this vd0 block is never handed a different key.
            var startEffect = composer.R()
            if (startEffect === empty) {
                startEffect = vd0(focusState, null, 13)
                composer.n0(startEffect)
            }
            ye4.f(composer, startEffect as ks2, unit)
            val focusHandlerChanged = composer.f(focusHandler) or composer.h(launcherState) or composer.f(focusState) or composer.f(dialogHost)
            var focusCallbackHolder = composer.R()
            if (focusHandlerChanged || focusCallbackHolder === empty) {
                // The p7 callback is rebuilt when focusHandler, launcherState, focusState or
                // dialogHost reports a change.
                focusCallbackHolder = p7(focusHandler, launcherState, focusState, dialogHost, 14)
                composer.n0(focusCallbackHolder)
            }
            val focusCallback = focusCallbackHolder as wr2
            // sd3 is assembled fresh each pass from the display choice, the packed handlers in ij
            // and the focus callback, then wrapped with ij1 and 18.
            val sd3 = sd3(context, launcherState, library, displayState, targetDisplayId, primaryToggle, hasOtherDisplay,
                property, displayMode, action, itemHandler, ij, cancelCleanup, focusHandler, focusCallback, editHandler,
                menuHandler, backAction, moveHandler, swapHandler, pinHandler, renameHandler, hideHandler, detailHandler,
                entryHandler)
            val ij2 = ij1(18, sd3)
            val ce3 = ce3(ij2, focusState)
            // ee3 pairs the remembered uk3 and ek3 with the ce3 built on this pass.
            return ee3(uk3, ek3, ce3)
        }

        /**
         * Returns the stored tf3 unless selectionSource reports a change through f. In that case a
         * new tf3 is built from selectionSource.d; a new d on a source that f does not report as
         * changed keeps the old tf3.
         */
        @JvmStatic
        fun rememberSelectionState(selectionSource: fi3, composer: ky0): tf3 {
            val changed = composer.f(selectionSource)
            var remembered = composer.R()
            if (changed || remembered === ey0.a) {
                remembered = tf3(selectionSource.d)
                composer.n0(remembered)
            }
            return remembered as tf3
        }

        /**
         * Turns one ym3 into the browser's xm3 through a long fixed sequence. The steps are:
         * visibility effect, grouped categories and their pair list, settings sync through a
         * shared mutex, overrides, task, scraper and import helpers, the scraper workflow chain,
         * search and task overlays, profile and navigation actions, theme and menu state, and
         * finally a layout style. Objects that carry state, such as tasks, the export state, the
         * task dialogs and the profile actions, stay in slots and have their fields rewritten each
         * pass. Most composite objects are rebuilt every pass from the current params.
         */
        @JvmStatic
        fun createBrowserState(params: ym3, composer: ky0): xm3 {
            val sceneModel = params.a
            val appContext = params.e
            val topLevelMenu = params.o
            val editingState = params.c
            val displayMode = params.x
            val onBack = params.R
            val searchState = params.r
            val settings = params.k
            val collectionHost = params.i
            val services = params.f
            val context = params.d
            val dialogHost = params.q
            val actions = params.p
            val library = params.h
            val launcherState = params.g
            val callbacks = params.b
            val empty = ey0.a
            var visibilityEffect = composer.R()
            // zm3 with 0 is rebuilt when params reports a change; ou4.d receives it together with
            // launcherState, params.G and params.H.
            if (composer.h(params) || visibilityEffect === empty) {
                visibilityEffect = zm3(params, 0)
                composer.n0(visibilityEffect)
            }
            ou4.d(launcherState, params.G, params.H, visibilityEffect as ur2, composer, 0)
            val selectionModel = params.j
            val overrides = params.A
            val editor = params.w
            val restoring = params.D
            val refreshing = params.E
            val timestamp = params.F
            val onResult = params.S
            val selection = selectionModel.c
            val pendingSelection = selectionModel.b
            val settingsEntries = settings.e
            val dismiss = actions.a
            // sk3 is built fresh each pass, and editAction below is rebuilt only when h reports
            // this object as changed.
            val sideEffects = sk3(context, appContext, services, launcherState, library, collectionHost, selectionModel,
                settings, overrides, editor, restoring, refreshing, callbacks, actions, topLevelMenu, onResult)
            val settingsFlag = settings.b
            val hiddenKeys = settings.B
            var clearMenuHolder = composer.R()
            if (composer.h(topLevelMenu) || clearMenuHolder === empty) {
                // tj3 binds clearTopLevelMenuIfVisible on topLevelMenu and is rebuilt when
                // topLevelMenu changes. Two more such bindings follow later, differing only in the
                // last argument.
                clearMenuHolder = tj3(0, topLevelMenu, i93::class.java, "clearTopLevelMenuIfVisible", "clearTopLevelMenuIfVisible()V", 0, 0, 2)
                composer.n0(clearMenuHolder)
            }
            val clearMenu = clearMenuHolder as ur2
            var editActionHolder = composer.R()
            if (composer.h(sideEffects) || editActionHolder === empty) {
                editActionHolder = r83(5, sideEffects)
                composer.n0(editActionHolder)
            }
            val editAction = editActionHolder as wr2
            val categories = library.R0
            val categoriesChanged = composer.f(categories)
            var groupedHolder = composer.R()
            if (categoriesChanged || groupedHolder === empty) {
                // An empty R0 yields the shared w62.i instead of a new map. Otherwise grouping
                // follows first-seen key order, with items appended in iteration order. The result
                // is rebuilt only when R0 reports a change.
                if (categories.isEmpty()) {
                    groupedHolder = w62.i
                } else {
                    val groups = LinkedHashMap<Any?, Any?>()
                    groupedHolder = groups
                    for (item in categories.values) {
                        val groupKey = (item as p07).b
                        var bucket = groups[groupKey]
                        if (bucket == null) {
                            bucket = pk0.q(groupKey, groups)
                        }
                        (bucket as MutableList<Any?>).add(item)
                    }
                }
                composer.n0(groupedHolder)
            }
            val grouped = groupedHolder as Map<*, *>
            val groupedChanged = composer.f(grouped)
            var pairsHolder = composer.R()
            // Turns grouped into a list of rz5 key-value pairs in map order. Size 0 gives v62.i,
            // size 1 gives u39.P around the single pair, and larger sizes fill an ArrayList.
            // Example: three groups give a three-element ArrayList whose first pair is the
            // first-seen group.
            if (groupedChanged || pairsHolder === empty) {
                val size = grouped.size
                pairsHolder = v62.i
                if (size != 0) {
                    val iterator = grouped.entries.iterator()
                    if (iterator.hasNext()) {
                        val entry = iterator.next()
                        if (!iterator.hasNext()) {
                            pairsHolder = u39.P(rz5(entry.key, entry.value))
                        } else {
                            val pairs = ArrayList<Any?>(grouped.size)
                            pairsHolder = pairs
                            pairs.add(rz5(entry.key, entry.value))
                            do {
                                val next = iterator.next()
                                pairs.add(rz5(next.key, next.value))
                            } while (iterator.hasNext())
                        }
                    }
                }
                composer.n0(pairsHolder)
            }
            val groupPairs = pairsHolder as List<*>
            val settingsMap = settings.A
            val settingsOrder = settings.t
            val mutexHolder = composer.R()
            // The ev7 obtained here is shared by the do7 update, the mw effect and jk3, so all
            // three work through one object.
            val settingsMutex = (if (mutexHolder === empty) f33.f(composer) else mutexHolder) as ev7
            val latestSettingsHandler = bk2.c0(callbacks.p2, composer)
            var settingsUpdateHolder = composer.R()
            if (settingsUpdateHolder === empty) {
                // Created only while its slot is empty; it holds the mutex and the bk2.c0 wrapper
                // around callbacks.p2.
                settingsUpdateHolder = do7(22, settingsMutex, latestSettingsHandler)
                composer.n0(settingsUpdateHolder)
            }
            val settingsUpdate = settingsUpdateHolder as ks2
            var settingsFlagEffect = composer.R()
            // The mw block is rebuilt, and handed a new key, when settingsFlag changes.
            if (composer.g(settingsFlag) || settingsFlagEffect === empty) {
                settingsFlagEffect = mw(settingsFlag, settingsMutex, null, 6)
                composer.n0(settingsFlagEffect)
            }
            ye4.f(composer, settingsFlagEffect as ks2, settingsFlag)
            var settingsSyncHolder = composer.R()
            if (settingsSyncHolder === empty) {
                // jk3 is created once from the same mutex and update. Its a and b later serve both
                // as keys and as inputs for pk3.
                settingsSyncHolder = jk3(settingsMutex, settingsUpdate)
                composer.n0(settingsSyncHolder)
            }
            val settingsSync = settingsSyncHolder as jk3
            // qk3 is rebuilt when the flag or any of the five collections reports a change, and is
            // then handed to ye4.l.
            val settingsChanged = composer.g(settingsFlag) or composer.h(settingsMap) or composer.h(hiddenKeys) or
                composer.h(grouped) or composer.h(settingsEntries) or composer.h(settingsOrder)
            var settingsSideEffect = composer.R()
            if (settingsChanged || settingsSideEffect === empty) {
                settingsSideEffect = qk3(settingsFlag, settingsMap, hiddenKeys, grouped, settingsEntries, settingsOrder)
                composer.n0(settingsSideEffect)
            }
            ye4.l(settingsSideEffect as ur2, composer)
            // bk2.w gives a state whose ok3 value supplies a, b and c for pk3. pk3 is rebuilt when
            // that value, or either of jk3's a and b, reports a change.
            val overridesState = bk2.w(mk3.d, composer, 0)
            val overridesValue = overridesState.value as ok3
            val syncChanged = composer.f(overridesValue) or composer.f(settingsSync.a) or composer.f(settingsSync.b)
            var overridesHolder = composer.R()
            if (syncChanged || overridesHolder === empty) {
                overridesHolder = pk3((overridesState.value as ok3).a, settingsSync.a, settingsSync.b,
                    (overridesState.value as ok3).b, (overridesState.value as ok3).c)
                composer.n0(overridesHolder)
            }
            val resolvedOverrides = overridesHolder as pk3
            // ew3 is built every pass but is used only by the importer, through a g43 wrapper made
            // when the importer is rebuilt. An importer kept from an earlier pass therefore still
            // holds the ew3 of the pass that built it.
            val editorHost = ew3(context, appContext, services, launcherState, library, collectionHost, selectionModel,
                settings, overrides, editor, restoring, refreshing, dismiss, clearMenu, callbacks.J, callbacks.w,
                callbacks.u, callbacks.p2, callbacks.q2, callbacks.r2, onResult, callbacks.l, callbacks.c, callbacks.a,
                callbacks.b, callbacks.d, callbacks.e, editAction, callbacks.i, callbacks.k, callbacks.j)
            var tasksHolder = composer.R()
            if (composer.f(context) || tasksHolder === empty) {
                // v33 is kept per context.
                tasksHolder = v33(context)
                composer.n0(tasksHolder)
            }
            val tasks = tasksHolder as v33
            // Reassigned every pass so the kept v33 always follows the current callbacks.l.
            tasks.e = callbacks.l
            var exportHolder = composer.R()
            if (exportHolder === empty) {
                // ev3 is created only while its slot is empty. Its a, b and c are written before
                // the importer check below, so the importer sees current values through the same
                // object.
                exportHolder = ev3()
                composer.n0(exportHolder)
            }
            val exportState = exportHolder as ev3
            var taskDialogsHolder = composer.R()
            if (taskDialogsHolder === empty) {
                // j23 starts with a placeholder d built from nulls and yy1; the real context,
                // target and callbacks are written into it later in this method on every pass.
                val dialogs = j23()
                taskDialogsHolder = dialogs
                dialogs.d = b23(null, null, yy1(28))
                composer.n0(taskDialogsHolder)
            }
            val taskDialogs = taskDialogsHolder as j23
            val tasksChanged = composer.f(context) or composer.f(services) or composer.f(tasks) or composer.f(callbacks.w)
            var taskRunnerHolder = composer.R()
            if (tasksChanged || taskRunnerHolder === empty) {
                // openDialog binds openBackgroundTaskDialog on the remembered j23, so th3 reaches
                // the dialogs whose fields are refreshed further down.
                val openDialog = gq3(1, taskDialogs, j23::class.java, "openBackgroundTaskDialog",
                    "openBackgroundTaskDialog(Ljava/lang/String;)V", 0, 0, 25)
                taskRunnerHolder = th3(context, services, tasks, openDialog, callbacks.w)
                composer.n0(taskRunnerHolder)
            }
            val taskRunner = taskRunnerHolder as th3
            val runnerChanged = composer.f(context) or composer.f(services) or composer.f(launcherState) or
                composer.f(editor) or composer.f(taskRunner) or composer.f(callbacks.u)
            var scraperHolder = composer.R()
            if (runnerChanged || scraperHolder === empty) {
                scraperHolder = sh3(context, services, launcherState, editor, taskRunner, callbacks.u)
                composer.n0(scraperHolder)
            }
            val scraper = scraperHolder as sh3
            // sh3 is kept across passes, so g and h are reassigned each time to follow the current
            // library and restoring value.
            scraper.g = library
            scraper.h = restoring
            exportState.a = context
            exportState.b = launcherState
            exportState.c = dismiss
            val importChanged = composer.f(context) or composer.f(services) or composer.f(launcherState) or
                composer.f(library) or composer.f(exportState)
            // The importer is rebuilt when refreshing, callbacks.J or any of context, services,
            // launcherState, library or exportState reports a change.
            val importKeysChanged = composer.g(refreshing) or importChanged or composer.f(callbacks.J)
            var importHolder = composer.R()
            if (importKeysChanged || importHolder === empty) {
                val editorAction = g43(21, editorHost)
                importHolder = o43(context, services, launcherState, library, exportState, editorAction, dismiss, callbacks.J)
                composer.n0(importHolder)
            }
            val importer = importHolder as o43
            var registerHolder = composer.R()
            if (composer.f(tasks) || registerHolder === empty) {
                // The register and unregister bindings target tasks' cancel-handler methods and
                // are rebuilt whenever tasks changes. Both are passed to lw3 and to vv3.
                registerHolder = y63(2, tasks, v33::class.java, "registerActiveTaskCancelHandler",
                    "registerActiveTaskCancelHandler(Ljava/lang/String;Lkotlin/jvm/functions/Function0;)V", 0, 0, 26)
                composer.n0(registerHolder)
            }
            val registerCancel = registerHolder as ks2
            var unregisterHolder = composer.R()
            if (composer.f(tasks) || unregisterHolder === empty) {
                unregisterHolder = gq3(1, tasks, v33::class.java, "unregisterActiveTaskCancelHandler",
                    "unregisterActiveTaskCancelHandler(Ljava/lang/String;)V", 0, 0, 24)
                composer.n0(unregisterHolder)
            }
            val unregisterCancel = unregisterHolder as wr2
            // lw3 is built fresh each pass. mw3 and nw3 pick actions and handlers from it by index
            // 0 to 3, and the validator, reviewer and previewer each take the indexes shown.
            val workflow = lw3(context, appContext, services, launcherState, library, collectionHost, selectionModel,
                settings, overrides, registerCancel, unregisterCancel, dismiss, clearMenu, callbacks.p2, callbacks.q2,
                callbacks.r2, onResult, callbacks.l, callbacks.c, callbacks.a, callbacks.b, callbacks.d, callbacks.e,
                editAction, callbacks.i, callbacks.k, callbacks.j)
            val firstWorkflowAction = mw3(workflow, 0)
            val secondWorkflowAction = mw3(workflow, 1)
            val firstWorkflowHandler = nw3(workflow, 0)
            val secondWorkflowHandler = nw3(workflow, 1)
            val workflowCallback = sd(19, workflow)
            val validator = vv3(context, services, launcherState, firstWorkflowAction, secondWorkflowAction,
                registerCancel, unregisterCancel, dismiss, clearMenu, firstWorkflowHandler, secondWorkflowHandler,
                callbacks.p2, callbacks.q2, workflowCallback)
            // The chain runs as follows: the validator goes into uv3, the matcher into um3, and
            // the reviewer and previewer are wrapped by ij1 with 21 and 22. kw3 then joins
            // validation, matching and both contents.
            val validation = uv3(validator)
            val matcher = vm3(context, launcherState, selectionModel, dismiss)
            val matching = um3(matcher)
            val thirdWorkflowHandler = nw3(workflow, 2)
            val thirdWorkflowAction = mw3(workflow, 2)
            val fourthWorkflowAction = mw3(workflow, 3)
            val reviewer = rm3(context, appContext, launcherState, matching, thirdWorkflowHandler, thirdWorkflowAction,
                fourthWorkflowAction, callbacks.l, callbacks.c, callbacks.a, callbacks.b)
            val reviewContent = ij1(21, reviewer)
            val fourthWorkflowHandler = nw3(workflow, 3)
            val previewer = tm3(context, launcherState.e(), launcherState.d(), launcherState.a(), launcherState.r(),
                launcherState.A0(), launcherState.B0(), launcherState.p0(), launcherState.o0(),
                launcherState.scraperMatchSelectionPreviewState, matching, fourthWorkflowHandler, dismiss,
                callbacks.e, editAction, callbacks.i, callbacks.k, callbacks.j)
            val previewContent = ij1(22, previewer)
            val scraperFlow = kw3(validation, matching, launcherState, reviewContent, previewContent, callbacks.d)
            // tasks keeps a reference to this pass's um3 through d.
            tasks.d = matching
            // The scraper counts as visible while a selection or a pending selection exists, or
            // when bw.a.j reports true for "scraper".
            val scraperVisible = pendingSelection != null || selection != null || bw.a.j("scraper")
            var matchingCloseHolder = composer.R()
            if (composer.f(matching) || matchingCloseHolder === empty) {
                matchingCloseHolder = h23(matching, 1)
                composer.n0(matchingCloseHolder)
            }
            // h23 with 1 on matching is rebuilt when matching changes, and is handed to cj2.e
            // together with the visibility flag.
            cj2.e(launcherState, scraperVisible, matchingCloseHolder as ur2, composer, 0)
            val flows = fw3(tasks, exportState, taskDialogs, scraper, importer, scraperFlow, validation, matching)
            // rk3 joins the grouped map, its pair list, the five resolved override fields and all
            // flows; it is rebuilt on every pass.
            val rk = rk3(grouped, groupPairs, resolvedOverrides.a, resolvedOverrides.b, resolvedOverrides.c,
                resolvedOverrides.d, resolvedOverrides.e, flows)
            var clearMenuHolder2 = composer.R()
            if (composer.h(topLevelMenu) || clearMenuHolder2 === empty) {
                clearMenuHolder2 = tj3(0, topLevelMenu, i93::class.java, "clearTopLevelMenuIfVisible", "clearTopLevelMenuIfVisible()V", 0, 0, 3)
                composer.n0(clearMenuHolder2)
            }
            val clearMenuForSearch = clearMenuHolder2 as ur2
            // The search planner gets clearMenuForSearch, a binding separate from the first one.
            // d23 with 0 and 1 picks two actions from the planner for p43.
            val searchPlanner = pw3(context, launcherState, library, selectionModel, collectionHost, dialogHost,
                searchState, rk, timestamp, callbacks, params.B, dismiss, clearMenuForSearch, params.n, onBack)
            val searchResults = qw3(flows, context, groupPairs, dismiss)
            val firstSearchAction = d23(searchPlanner, 0)
            val secondSearchAction = d23(searchPlanner, 1)
            val searchQuery = searchState.b
            val searchFilters = searchState.c
            val searchPanel = p43(context, launcherState, library, collectionHost, dialogHost, params.B, searchQuery,
                searchFilters, firstSearchAction, secondSearchAction, clearMenuForSearch, onBack)
            val searchContent = r43(searchPanel)
            val taskPanel = k23(context, launcherState, library, selectionModel, timestamp, callbacks, searchContent, dismiss)
            val taskCallback = sd(8, taskPanel)
            // These five task bindings are rebuilt every pass; they go both into cw3 and into
            // taskDialogs below.
            val canContinue = gq3(1, tasks, v33::class.java, "canContinueBackgroundTask", "canContinueBackgroundTask(Ljava/lang/String;)Z", 0, 0, 27)
            val canCancel = gq3(1, tasks, v33::class.java, "canCancelBackgroundTask", "canCancelBackgroundTask(Ljava/lang/String;)Z", 0, 0, 28)
            val continueTask = gq3(1, tasks, v33::class.java, "continueBackgroundTask", "continueBackgroundTask(Ljava/lang/String;)Z", 0, 0, 29)
            val cancelTask = jw3(1, tasks, v33::class.java, "cancelBackgroundTask", "cancelBackgroundTask(Ljava/lang/String;)Z", 0, 0, 0)
            val showUnavailable = mq3(0, tasks, v33::class.java, "showBackgroundTaskUnavailable", "showBackgroundTaskUnavailable()V", 0, 0, 28)
            val taskDetails = cw3(context, launcherState, library, selectionModel, timestamp, taskCallback, dismiss,
                callbacks.m, callbacks.l, callbacks.e, callbacks.g, callbacks.k, callbacks.j, callbacks.i, canContinue,
                canCancel, continueTask, cancelTask, showUnavailable)
            val taskDetailAction = r83(18, taskDetails)
            // taskTarget pairs the current selection and pending selection with the r83 action
            // over cw3, replacing the placeholder d that the j23 was created with.
            val taskTarget = b23(selection, pendingSelection, taskDetailAction)
            // Fields a through s of taskDialogs are rewritten on every pass, so the remembered j23
            // works with this pass's context, target, callbacks and task functions.
            taskDialogs.a = context
            taskDialogs.b = launcherState
            taskDialogs.c = timestamp
            taskDialogs.d = taskTarget
            taskDialogs.e = scraperFlow.b
            taskDialogs.f = taskCallback
            taskDialogs.g = dismiss
            taskDialogs.h = callbacks.m
            taskDialogs.i = callbacks.l
            taskDialogs.j = callbacks.e
            taskDialogs.k = callbacks.g
            taskDialogs.l = callbacks.k
            taskDialogs.m = callbacks.j
            taskDialogs.n = callbacks.i
            taskDialogs.o = canContinue
            taskDialogs.p = canCancel
            taskDialogs.q = continueTask
            taskDialogs.r = cancelTask
            taskDialogs.s = showUnavailable
            // Three j23 bindings, for opening a dialog and for building inline and top-level task
            // items, are gathered into bw3. bw3 then goes into the overlays together with the
            // search results and search content.
            val openTaskDialog = jw3(1, taskDialogs, j23::class.java, "openBackgroundTaskDialog",
                "openBackgroundTaskDialog(Ljava/lang/String;)V", 0, 0, 1)
            val inlineTaskItems = y63(2, taskDialogs, j23::class.java, "buildInlineActiveTaskDetailItems",
                "buildInlineActiveTaskDetailItems(Ljava/lang/String;Lcom/calnovik/notifications/BackgroundTaskState;)Ljava/util/List;",
                0, 0, 27)
            val topLevelTaskItems = mq3(0, taskDialogs, j23::class.java, "buildTopLevelActiveTaskItems",
                "buildTopLevelActiveTaskItems()Ljava/util/List;", 0, 0, 29)
            val taskItems = bw3(openTaskDialog, inlineTaskItems, topLevelTaskItems)
            val overlays = ow3(searchResults, searchContent, taskItems)
            val dw = dw3(rk, overlays)
            var firstParamsAction = composer.R()
            if (composer.h(params) || firstParamsAction === empty) {
                firstParamsAction = zm3(params, 1)
                composer.n0(firstParamsAction)
            }
            val firstAction = firstParamsAction as ur2
            var secondParamsAction = composer.R()
            if (composer.h(params) || secondParamsAction === empty) {
                secondParamsAction = zm3(params, 2)
                composer.n0(secondParamsAction)
            }
            val secondAction = secondParamsAction as ur2
            val entryCount = settingsEntries.size
            val transitionMode = launcherState.browserPageTransitionModeState.value as la0
            // xj2.Q takes a yq3 built from many params and callbacks fields. Its a, b and c are
            // returned, and c is also the quick-access view given to the navigation.
            val zq = xj2.Q(yq3(launcherState, params.G, params.H, params.J, params.K, params.L, displayMode, params.z,
                params.h, entryCount, transitionMode, params.r, params.s, params.l, params.t, params.P, callbacks.L,
                params.B, topLevelMenu, params.c, params.p, callbacks.J1, callbacks.K1, callbacks.c4, callbacks.d4,
                callbacks.v0, callbacks.w0, callbacks.A1, dialogHost, params.u, services, callbacks.G, callbacks.E0,
                params.Q), composer)
            val quickAccessView = zq.c
            // nl2.a and ok2.e receive launcherState plus display mode and params fields; ok2.e
            // also gets whether collectionHost.d is non-null.
            nl2.a(launcherState, displayMode, params.I, composer, 0)
            ok2.e(launcherState, params.P, collectionHost.d != null, callbacks.d2, composer, 0)
            val flowsOfRk = rk.h
            val exportMutex = flowsOfRk.a.c
            val profile = launcherState.G().value as hz6
            val query = searchState.b
            val secondFlag = params.H
            val dialogName = dialogHost.c()
            var profileHandlerHolder = composer.R()
            if (composer.h(params) || profileHandlerHolder === empty) {
                profileHandlerHolder = r83(10, params)
                composer.n0(profileHandlerHolder)
            }
            val profileHandler = profileHandlerHolder as wr2
            val actionSet = actions.c
            var thirdParamsAction = composer.R()
            if (composer.h(params) || thirdParamsAction === empty) {
                thirdParamsAction = zm3(params, 3)
                composer.n0(thirdParamsAction)
            }
            val thirdAction = thirdParamsAction as ur2
            // bn3 is a fresh builder on each pass, filled field by field; cn3 and dn3 below are
            // rebuilt from it when the builder or any tracked state reports a change.
            val builder = bn3()
            builder.a = sceneModel
            builder.b = callbacks
            builder.c = launcherState
            builder.d = editingState
            builder.e = services
            builder.f = displayMode
            builder.g = rk.a
            builder.h = profile
            builder.i = query
            builder.j = secondFlag
            builder.k = dialogName
            builder.l = params.B
            builder.m = profileHandler
            builder.n = actionSet
            builder.o = onBack
            builder.p = firstAction
            builder.q = secondAction
            builder.r = thirdAction
            var profileActionsHolder = composer.R()
            if (profileActionsHolder === empty) {
                // an3 is created only while its slot is empty. Its handleProfileTapped and b are
                // overwritten each pass with the current profile-tap and app-browser actions.
                profileActionsHolder = an3()
                composer.n0(profileActionsHolder)
            }
            val profileActions = profileActionsHolder as an3
            val builderScene = builder.a
            val builderCallbacks = builder.b
            val builderState = builder.c
            val sceneLibrary = builderScene.a
            val sceneHost = builderScene.c
            // Each state accessor is read once, so the same object serves both as a change key and
            // as an argument to cn3 or dn3.
            val stateH0 = builderState.H0()
            val stateE = builderState.e()
            val stateI0 = builderState.I0()
            val stateK = builderState.K()
            val stateN0 = builderState.n0()
            val stateL0 = builderState.l0()
            val stateM0 = builderState.m0()
            val stateP0 = builderState.p0()
            val stateD0 = builderState.D0()
            val stateE0 = builderState.E0()
            val stateG0 = builderState.G0()
            val stateF0 = builderState.F0()
            val stateR = builderState.r()
            val stateD = builderState.d()
            val stateDUpper = builderState.D()
            val stateA = builderState.a()
            val stateB = builderState.B()
            val stateC = builderState.C()
            val stateU = builderState.U()
            val stateQ = builderState.q()
            val stateO = builderState.o()
            val stateN = builderState.n()
            val stateX = builderState.X()
            val stateL1 = builderState.l1()
            val stateG = builderState.g()
            val stateH = builderState.h()
            val stateI1 = builderState.i1()
            val stateI = builderState.i()
            // The cn3 action is rebuilt when the builder, its callbacks, launcherState, the
            // scene's c and a, or any of the listed state objects reports a change.
            val profileTapChanged = composer.h(builder) or composer.f(stateI0) or composer.f(stateK) or
                composer.f(stateN0) or composer.f(stateL0) or composer.f(stateM0) or composer.f(stateP0) or
                composer.f(stateD0) or composer.f(stateE0) or composer.f(stateG0) or composer.f(stateF0) or
                composer.f(stateR) or composer.h(builderCallbacks) or composer.f(stateE) or composer.f(stateD) or
                composer.f(stateDUpper) or composer.h(sceneHost) or composer.h(sceneLibrary) or composer.f(stateX) or
                composer.f(stateH0) or composer.f(stateA) or composer.h(builderState) or composer.f(stateB) or
                composer.f(stateQ) or composer.f(stateO) or composer.f(stateN)
            var profileTapHolder = composer.R()
            if (profileTapChanged || profileTapHolder === empty) {
                profileTapHolder = cn3(builder, builderCallbacks, sceneHost, sceneLibrary, builderState, stateI0, stateK,
                    stateN0, stateL0, stateM0, stateP0, stateD0, stateE0, stateG0, stateF0, stateR, stateE, stateD,
                    stateDUpper, stateX, stateH0, stateA, stateB, stateQ, stateO, stateN)
                composer.n0(profileTapHolder)
            }
            val profileTap = profileTapHolder as ur2
            profileActions.handleProfileTapped = profileTap
            // dn3 is rebuilt when the builder, the callbacks or any of its state keys reports a
            // change. It becomes both profileActions.b and the app-browser step of the navigation.
            val appBrowserChanged = composer.f(stateH) or composer.h(builder) or composer.f(stateG) or
                composer.f(stateE) or composer.f(stateA) or composer.f(stateI1) or composer.f(stateI) or
                composer.f(stateC) or composer.f(stateU) or composer.f(stateL1) or composer.h(builderCallbacks)
            var appBrowserHolder = composer.R()
            if (appBrowserChanged || appBrowserHolder === empty) {
                appBrowserHolder = dn3(builder, builderCallbacks, stateH, stateG, stateE, stateA, stateI1, stateI,
                    stateU, stateC, stateL1)
                composer.n0(appBrowserHolder)
            }
            val appBrowserAction = appBrowserHolder as ur2
            profileActions.b = appBrowserAction
            val wm = wm3(profileActions, params.n, query)
            val overlayHost = params.y
            val visuals = params.v
            val selectionOfParams = params.j
            val libraryOfParams = params.h
            val matchingOfFlows = flowsOfRk.h
            val compactMode = params.M
            val thirdFlag = params.J
            val themeSource = params.N
            val quickAccessFocus = params.t
            // gn3 takes the editing clear, an idle p5, the quick-access view, the app-browser
            // action, dialogHost and the quick-access focus bump.
            val clearEditing = tj3(0, editingState, s83::class.java, "clearEditingTargets", "clearEditingTargets()V", 0, 0, 18)
            val idle = p5(23)
            val bumpQuickAccess = tj3(0, quickAccessFocus, k93::class.java, "bumpQuickAccessFocus", "bumpQuickAccessFocus()V", 0, 0, 19)
            val navigation = gn3(clearEditing, idle, quickAccessView, appBrowserAction, dialogHost, bumpQuickAccess)
            val c64 = overlays.c
            val openTask = c64.a
            var clearMenuHolder3 = composer.R()
            if (composer.h(topLevelMenu) || clearMenuHolder3 === empty) {
                clearMenuHolder3 = tj3(0, topLevelMenu, i93::class.java, "clearTopLevelMenuIfVisible", "clearTopLevelMenuIfVisible()V", 0, 0, 17)
                composer.n0(clearMenuHolder3)
            }
            val clearMenuForOverlay = clearMenuHolder3 as ur2
            val overlayA = callbacks.a2
            val overlayZ = callbacks.Z1
            val overlayB = callbacks.b2
            val overlayHandler = callbacks.c2
            val closeAction = callbacks.l
            val gHandler = callbacks.g
            val searchOverlay = overlays.a
            // os3 collects the theme inputs, including the search overlay, the navigation and the
            // task opener from overlays.c. The g43 and r83 bindings over it are rebuilt whenever
            // it reports a change.
            val themeSetup = os3(sceneModel, callbacks, launcherState, context, appContext, services, displayMode,
                overlayHost, visuals, searchOverlay, selectionOfParams, libraryOfParams, matchingOfFlows, compactMode,
                thirdFlag, themeSource, navigation, openTask, dismiss, clearMenuForOverlay, overlayA, overlayZ,
                overlayB, overlayHandler, closeAction, gHandler)
            val visualB = visuals.b
            var themeActionHolder = composer.R()
            if (composer.h(themeSetup) || themeActionHolder === empty) {
                themeActionHolder = g43(1, themeSetup)
                composer.n0(themeActionHolder)
            }
            val themeAction = themeActionHolder as ur2
            var themeHandlerHolder = composer.R()
            if (composer.h(themeSetup) || themeHandlerHolder === empty) {
                themeHandlerHolder = r83(0, themeSetup)
                composer.n0(themeHandlerHolder)
            }
            val themeHandler = themeHandlerHolder as wr2
            // bp3 is refilled on every pass, with visuals.b written to both i and j, and zo3.i0
            // derives themeState from it.
            val themeBuilder = bp3()
            themeBuilder.a = sceneModel
            themeBuilder.b = callbacks
            themeBuilder.c = launcherState
            themeBuilder.d = context
            themeBuilder.e = appContext
            themeBuilder.f = services
            themeBuilder.g = displayMode
            themeBuilder.h = overlayHost
            themeBuilder.i = visualB
            themeBuilder.j = visualB
            themeBuilder.k = visuals.c
            themeBuilder.l = visuals.d
            themeBuilder.m = visuals.e
            themeBuilder.n = visuals.f
            themeBuilder.o = visuals.g
            themeBuilder.p = visuals.h
            themeBuilder.q = visuals.j
            themeBuilder.r = themeAction
            themeBuilder.s = themeHandler
            val themeState = zo3.i0(themeBuilder, composer)
            val brightnessMenu = uw3(context, launcherState)
            // gk2.a receives the library, the selection, the task opener, dismiss and the four
            // overlay callbacks.
            gk2.a(context, appContext, services, libraryOfParams, launcherState, selectionOfParams, openTask, dismiss,
                overlayA, overlayZ, overlayB, overlayHandler, composer, 0, 0)
            val menuChanged = composer.f(launcherState) or composer.f(matchingOfFlows) or composer.f(openTask) or
                composer.f(dismiss) or composer.f(clearMenuForOverlay) or composer.f(closeAction) or composer.f(gHandler)
            var menuHolder = composer.R()
            if (menuChanged || menuHolder === empty) {
                // lm3 is rebuilt when launcherState, matching, the task opener, dismiss, the
                // overlay menu clear, callbacks.l or callbacks.g reports a change.
                menuHolder = lm3(launcherState, matchingOfFlows, openTask, dismiss, clearMenuForOverlay, closeAction, gHandler)
                composer.n0(menuHolder)
            }
            val menuState = menuHolder as lm3
            val pendingOfParams = selectionOfParams.b
            val selectionOfParamsC = selectionOfParams.c
            val a0Value = launcherState.A0().value
            // The od effect is keyed on the pending and current selection, the A0() value and the
            // open dialog's e. It is rebuilt when menuState or the selection model reports a
            // change.
            val activeDialog = launcherState.p0().value as c81?
            val menuKeys = arrayOf<Any?>(pendingOfParams, selectionOfParamsC, a0Value, activeDialog?.e)
            var menuEffect = composer.R()
            if (composer.f(menuState) or composer.h(selectionOfParams) || menuEffect === empty) {
                menuEffect = od(menuState, selectionOfParams, null, 28)
                composer.n0(menuEffect)
            }
            ye4.i(menuKeys, menuEffect as ks2, composer)
            var menuActionHolder = composer.R()
            if (composer.f(menuState) or composer.h(selectionOfParams) || menuActionHolder === empty) {
                // q13 with 5 over the same menuState and selection model follows the same rebuild
                // rule as the od effect.
                menuActionHolder = q13(5, menuState, selectionOfParams)
                composer.n0(menuActionHolder)
            }
            val menuAction = menuActionHolder as ur2
            launcherState.c().value as String?
            val navigationWithMenu = gn3(navigation.a, menuAction, quickAccessView, navigation.d, dialogHost, navigation.f)
            // navigationWithMenu copies navigation but puts menuAction where the idle p5 was. ej1
            // is filled with it and the display inputs on each pass and then handed to cj2.b.
            val ej = ej1()
            ej.k = launcherState
            ej.l = displayMode
            ej.i = compactMode
            ej.j = thirdFlag
            ej.m = themeSource
            ej.n = navigationWithMenu
            cj2.b(ej, composer, 0)
            val snapshot = themeState.snapshot
            val themeCallbacks = themeState.callbacks
            val themeCreationState = themeState.themeCreationState
            var brightnessHolder = composer.R()
            if (composer.h(brightnessMenu) || brightnessHolder === empty) {
                // Binds showBrightnessSliderMenu on uw3 and is rebuilt whenever brightnessMenu
                // reports a change through h.
                brightnessHolder = a73(1, brightnessMenu, uw3::class.java, "showBrightnessSliderMenu",
                    "showBrightnessSliderMenu(Lcom/calnovik/launcher/ui/home/ThorBrightnessTarget;)V", 0, 0, 9)
                composer.n0(brightnessHolder)
            }
            val showBrightness = brightnessHolder as wr2
            val ps = ps3(snapshot, themeCallbacks, themeCreationState, showBrightness, menuAction)
            val layoutStyle: Boolean
            // The ordinal of params.O selects the style: 0 asks jb.Z, 1 gives false, 2 gives true,
            // and any other ordinal goes to f33.d. Each branch opens with d0 and closes with
            // p(false).
            when (params.O.ordinal) {
                0 -> {
                    composer.d0(-2039454480)
                    layoutStyle = jb.Z(composer)
                    composer.p(false)
                }
                1 -> {
                    composer.d0(1201387573)
                    composer.p(false)
                    layoutStyle = false
                }
                2 -> {
                    composer.d0(1201355792)
                    composer.p(false)
                    layoutStyle = true
                }
                else -> throw f33.d(-2039458287, composer, false)
            }
            val handleProfileTapped = profileActions.handleProfileTapped
            val exitAppBrowser = wm.a.exitAppBrowser
            // xm3 gathers the scene parts, the profile-tap and exit actions, the overlays, the
            // theme pieces, the style flag and several library fields.
            return xm3(dw, rk, zq, zq.a, zq.b, quickAccessView, wm, handleProfileTapped, exitAppBrowser, searchOverlay,
                overlays.b, c64, ps, layoutStyle, showBrightness, menuAction, params.C, library.m, library.n,
                library.q, library.r, firstAction, secondAction)
        }

        /**
         * Reads the grid configuration and the current View from composition locals. It picks
         * Horizontal when gridConfig.b accepts layoutSource and Vertical otherwise, then delegates
         * to computeGridLayout with Flow arrangement and gridConfig.g as reserved slots. The
         * defaults value 480 is 0x1e0, which sets the 0x20, 0x40, 0x80 and 0x100 bits, so
         * computeGridLayout forces both gaps and the start padding to 0 and leaves end at 0.
         */
        @JvmStatic
        fun rememberGridLayout(layoutSource: ig3, rowCount: Int, columnCount: Int, option: Boolean?, scale: Float, composer: ky0, changed: Int): ix2 {
            val gridConfig = composer.j(hg3.a) as gg3
            val view = composer.j(AndroidCompositionLocals_androidKt.f) as View
            val viewChanged = composer.f(view)
            var remembered = composer.R()
            if (viewChanged || remembered === ey0.a) {
                val display = view.display
                // A view without a display counts as display id 0, so the flag is true only for a
                // non-zero id while sr1.e() is false. It is recomputed when the View reports a
                // change.
                remembered = (display?.displayId ?: 0) != 0 && !sr1.e()
                composer.n0(remembered)
            }
            val onSecondaryDisplay = remembered as Boolean
            val orientation = if (!gridConfig.b(layoutSource)) sw2.Vertical else sw2.Horizontal
            val reservedSlots = gridConfig.g
            // Changed's 0x1ff0 bits pass through unchanged, and its 0x70000 bits shift by 12 to
            // 0x70000000, the field that computeGridLayout reads for scale.
            return computeGridLayout(orientation, rowCount, columnCount, ap6.Flow, reservedSlots, 0, 0, 0.0f, 0.0f, scale,
                composer, (changed and 0x1ff0) or ((changed shl 12) and 0x70000000), 480)
        }

        /**
         * Resolves the defaults bits, converts spacing values through the density taken from
         * composition locals, and derives column and row counts. It returns a remembered ix2 that
         * is rebuilt only when an input or a derived pixel value changes. Several of the rebuild
         * tests also consult a bit field of changed.
         */
        @JvmStatic
        fun computeGridLayout(
            orientation: sw2, rowCount: Int, columnCount: Int, arrangement: ap6, reservedSlots: Int,
            horizontalGap: Int, verticalGap: Int, startPadding: Float, endPadding: Float, scale: Float,
            composer: ky0, changed: Int, defaults: Int
        ): ix2 {
            var hGap = horizontalGap
            var vGap = verticalGap
            var start = startPadding
            // Bits in defaults replace arguments: 0x20 zeroes the horizontal gap, 0x40 copies the
            // horizontal gap into the vertical one, and 0x80 zeroes start. end takes endPadding
            // only when 0x100 is clear. Example: defaults 0x40 with gaps 5 and 9 give 5 and 5,
            // while 0x60 gives 0 and 0.
            if ((defaults and 0x20) != 0) {
                hGap = 0
            }
            if ((defaults and 0x40) != 0) {
                vGap = hGap
            }
            var end = 0.0f
            if ((defaults and 0x80) != 0) {
                start = 0.0f
            }
            if ((defaults and 0x100) == 0) {
                end = endPadding
            }
            val density = composer.j(nz0.h) as rp1
            val itemSpacing = (composer.j(is3.a) as gy1).i
            val firstInset = (composer.j(is3.b) as gy1).i
            val secondInset = (composer.j(cu3.g) as gy1).i
            val empty = ey0.a
            // Each pixel value is kept in its own slot and is converted by density.b0 again only
            // when its inputs or the density report a change.
            val spacingChanged = composer.c(itemSpacing) or composer.f(density)
            var spacingHolder = composer.R()
            if (spacingChanged || spacingHolder === empty) {
                spacingHolder = density.b0(itemSpacing)
                composer.n0(spacingHolder)
            }
            val spacingPx = (spacingHolder as Number).toFloat()
            val insetChanged = composer.c(firstInset) or composer.c(secondInset) or composer.f(density)
            var insetHolder = composer.R()
            if (insetChanged || insetHolder === empty) {
                val first = gy1(firstInset)
                val second = gy1(secondInset)
                // Uses the larger of the two insets as compared by gy1's compareTo; when they are
                // equal, the first is kept.
                insetHolder = density.b0((if (first.compareTo(second) < 0) second else first).i)
                composer.n0(insetHolder)
            }
            val insetPx = (insetHolder as Number).toFloat()
            var smallHolder = composer.R()
            if (composer.f(density) || smallHolder === empty) {
                // The fixed values 8 and 16 go through the same density and are reconverted only
                // when the density changes.
                smallHolder = density.b0(8.0f)
                composer.n0(smallHolder)
            }
            val smallPx = (smallHolder as Number).toFloat()
            var largeHolder = composer.R()
            if (composer.f(density) || largeHolder === empty) {
                largeHolder = density.b0(16.0f)
                composer.n0(largeHolder)
            }
            val largePx = (largeHolder as Number).toFloat()
            // reservedSlots passes through gk2.D with 0 and 3, and it matters only for Horizontal.
            val reserved = gk2.D(reservedSlots, 0, 3)
            var columns: Int
            // Horizontal takes columnCount minus reserved, with a floor of 1. If reserved comes
            // out as 2, then 5 columns give 3 and 2 columns give 0, raised to 1. Vertical with
            // more than one column passes columnCount through gk2.D with 2 and 8; any other case
            // gives 1.
            if (orientation == sw2.Horizontal) {
                columns = columnCount - reserved
                if (columns < 1) {
                    columns = 1
                }
            } else if (columnCount > 1) {
                columns = gk2.D(columnCount, 2, 8)
            } else {
                columns = 1
            }
            // rows is rowCount passed through gk2.D with 1 and 6.
            val rows = gk2.D(rowCount, 1, 6)
            // Field test on changed's 0xe bits. Value 4 counts as changed without comparing: (4
            // xor 6) = 2 is not above 4, but (4 and 6) = 4. Value 0 gives 6, above 4, so
            // composer.d on the ordinal decides. Value 2 gives false without comparing. The counts
            // and pixel values are always compared.
            val sizeChanged = ((((changed and 0xe) xor 6) > 4 && composer.d(orientation.ordinal)) || (changed and 6) == 4) or
                composer.d(rows) or composer.d(columns) or composer.c(spacingPx) or composer.c(insetPx) or
                composer.c(smallPx) or composer.c(largePx)
            // The same field test applies to arrangement, both gaps, start, end and scale at their
            // own bit fields. The or-chain evaluates every part, with sizeChanged in the middle.
            val layoutChanged = ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.d(arrangement.ordinal)) || (changed and 0xc00) == 2048) or
                sizeChanged or
                ((((0x70000 and changed) xor 0x30000) > 131072 && composer.d(hGap)) || (changed and 0x30000) == 131072) or
                ((((0x380000 and changed) xor 0x180000) > 1048576 && composer.d(vGap)) || (changed and 0x180000) == 1048576) or
                ((((0x1c00000 and changed) xor 0xc00000) > 8388608 && composer.c(start)) || (changed and 0xc00000) == 8388608) or
                ((((0xe000000 and changed) xor 0x6000000) > 67108864 && composer.c(end)) || (changed and 0x6000000) == 67108864) or
                ((((0x70000000 and changed) xor 0x30000000) > 536870912 && composer.c(scale)) || (changed and 0x30000000) == 536870912)
            var layoutHolder = composer.R()
            if (layoutChanged || layoutHolder === empty) {
                // Scale passes through gk2.C with 0.35 and 4.0 only when a new ix2 is built;
                // otherwise the stored ix2 is returned as it is.
                val clampedScale = gk2.C(scale, 0.35f, 4.0f)
                val layout = ix2(orientation, columns, rows, clampedScale, 0.0f, 0.0f, spacingPx, insetPx, arrangement,
                    hGap, vGap, start, end, smallPx, 0.0f, largePx, 0.0f, 0.0f, false, 16012848)
                composer.n0(layout)
                layoutHolder = layout
            }
            return layoutHolder as ix2
        }

        /**
         * Maps mf3 to sw2 (Vertical to Vertical, anything else to Horizontal) and resolves its own
         * defaults bits. It then calls computeGridLayout with reservedSlots 0 and defaults 0, so
         * computeGridLayout's own default handling changes nothing.
         */
        @JvmStatic
        fun computeLayoutFromOrientation(
            orientation: mf3, rowCount: Int, columnCount: Int, arrangement: ap6, horizontalGap: Int,
            verticalGap: Int, startPadding: Float, endPadding: Float, scale: Float, composer: ky0,
            changed: Int, defaults: Int
        ): ix2 {
            // The defaults bits here mean: 8 forces Flow, 0x10 zeroes the horizontal gap, 0x20
            // copies it into the vertical gap, 0x40 and 0x80 zero start and end, and 0x100 sets
            // scale to 1. Example: defaults 0x30 with gaps 4 and 7 give 0 and 0.
            val resolvedArrangement = if ((defaults and 8) != 0) ap6.Flow else arrangement
            var hGap = horizontalGap
            if ((defaults and 0x10) != 0) {
                hGap = 0
            }
            val vGap = if ((defaults and 0x20) != 0) hGap else verticalGap
            val start = if ((defaults and 0x40) != 0) 0.0f else startPadding
            val end = if ((defaults and 0x80) != 0) 0.0f else endPadding
            val resolvedScale = if ((defaults and 0x100) != 0) 1.0f else scale
            // changed keeps its 0x70 and 0x380 fields as they are and gains 0x6000.
            return computeGridLayout(if (orientation == mf3.Vertical) sw2.Vertical else sw2.Horizontal, rowCount,
                columnCount, resolvedArrangement, 0, hGap, vGap, start, end, resolvedScale, composer,
                (changed and 0x70) or 0x6000 or (changed and 0x380), 0)
        }

        /**
         * Removes value under key from an fh5 whose entries are either a single value or a gh5 of
         * several. Returns false when g finds nothing stored for key.
         */
        @JvmStatic
        fun removeValue(fh: fh5, key: Any?, value: Any?): Boolean {
            val stored = fh.g(key) ?: return false
            // For a gh5, l(value) reports whether value was removed. When it was and g() then
            // holds, the key itself is dropped through k.
            if (stored is gh5) {
                val removed = stored.l(value)
                if (removed && stored.g()) {
                    fh.k(key)
                }
                return removed
            }
            // A single stored value must equal value by == before the key is dropped, whereas
            // removeMatching compares single values by identity.
            if (stored == value) {
                fh.k(key)
                return true
            }
            return false
        }

        /**
         * Walks the slots of fh in groups of eight and drops value from each occupied slot. gh5
         * entries get l(value) and are cleared through fh.l when g() then holds; single entries
         * are cleared only when they are the same object as value.
         */
        @JvmStatic
        fun removeMatching(fh: fh5, value: Any?) {
            val metadata = fh.a
            // lastGroup is metadata.size - 2, so with fewer than two metadata words nothing is
            // scanned.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // Scan the occupied slots of this metadata group.
                    if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                        // count is 8 for every group before lastGroup and 7 at lastGroup. For
                        // group < lastGroup, group - lastGroup is negative, its inv is
                        // non-negative and ushr 31 gives 0. At group == lastGroup the inv is -1
                        // and ushr 31 gives 1.
                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until count) {
                            // Each slot's byte sits in the low 8 bits of slots, which shifts right
                            // by 8 after every slot; a byte below 128 marks a slot to check.
                            if ((0xffL and slots) < 128L) {
                                // The slot index is group * 8 + slot; for example, group 2, slot 3
                                // gives 19.
                                val index = (group shl 3) + slot
                                val stored = fh.c[index]
                                val matches: Boolean
                                if (stored is gh5) {
                                    stored.l(value)
                                    matches = stored.g()
                                } else {
                                    matches = stored === value
                                }
                                if (matches) {
                                    fh.l(index)
                                }
                            }
                            slots = slots shr 8
                        }
                        // A group scanned with fewer than 8 slots is the last one, so the method
                        // ends there.
                        if (count != 8) {
                            return
                        }
                    }
                    if (group == lastGroup) {
                        return
                    }
                    group++
                }
            }
        }

        /**
         * Produces a key from s by combining a category with "#" and a hash part through qv7.k.
         * Known prefixes map to fixed categories; any other input uses its leading run of letters,
         * digits and underscores.
         */
        @JvmStatic
        fun buildStableKey(s: String): String {
            val str = when {
                b38.B(s, "rom-", false) -> "rom"
                b38.B(s, "app-", false) -> "app"
                b38.B(s, "collection-", false) -> "collection"
                b38.B(s, "folder-", false) -> "folder"
                b38.B(s, "tab-", false) -> "tab"
                b38.B(s, "content://", false) -> "content"
                b38.B(s, "wiisu_placeholder", false) -> "wiisu_placeholder"
                else -> {
                    // Cuts s at the first char that is neither a letter, a digit nor an
                    // underscore, or keeps the whole of s when there is none. Example: "movie
                    // night" gives "movie", and "-x" gives an empty token.
                    val idx = s.indices.find { !(Character.isLetterOrDigit(s[it]) || s[it] == '_') } ?: s.length
                    val token = s.substring(0, idx)
                    // When u28.T holds for the token, the fixed word "key" replaces it.
                    if (u28.T(token)) "key" else token
                }
            }
            // The hash part comes from py7.s over the hashCode of the whole input. Two inputs in
            // the same category therefore differ after "#" whenever py7.s gives different results
            // for their hash codes.
            return qv7.k(str, "#", py7.s(s.hashCode()))
        }

        /**
         * Returns the value at index 0 and drops it, together with every further copy that reaches
         * index 0. After each drop the new top is sifted down, with the larger child always moving
         * up, so index 0 holds the largest value.
         */
        @JvmStatic
        fun removeHeapMin(jg: jg5): Int {
            val c = jg.c(0)
            // The loop repeats while b is non-zero and index 0 still holds c, so duplicates of the
            // top are removed in the same call.
            while (jg.b != 0 && jg.c(0) == c) {
                jg.f(0, jg.d())
                jg.e(jg.b - 1)
                val half = jg.b ushr 1
                var i = 0
                while (i < half) {
                    val v = jg.c(i)
                    // The children of i sit at child - 1 and child, that is 2i + 1 and 2i + 2, and
                    // half = b ushr 1 bounds i. With b = 4, half is 2, and at i = 1 child is 4,
                    // which is out of range, so only index 3 is compared.
                    val child = (i + 1) * 2
                    // The right child is chosen only when it is in range and strictly larger, so
                    // ties go to the left child.
                    val bestIdx = if (child < jg.b && jg.c(child) > jg.c(child - 1)) child else child - 1
                    val bestVal = if (child < jg.b && jg.c(child) > jg.c(child - 1)) jg.c(child) else jg.c(child - 1)
                    // When the chosen child beats v, the two exchange places and sifting continues
                    // from the child's index; otherwise the order already holds and the loop ends.
                    if (bestVal > v) { jg.f(i, jg.c(bestIdx)); jg.f(bestIdx, v); i = bestIdx } else break
                }
            }
            return c
        }

        /**
         * Calls ab.G() at once when qv.d is INITIALIZED or at least STARTED. For any other state
         * it adds a bj1 observer to qv and returns without calling G.
         */
        @JvmStatic
        fun observeLifecycle(qv: qv4, ab: ab6) {
            val state = qv.d
            if (state != iv4.INITIALIZED && state.compareTo(iv4.STARTED) < 0) {
                qv.a(bj1(qv, ab))
                return
            }
            ab.G()
        }

        /**
         * Wraps p in a continuation and invokes ks with receiver and that continuation, returning
         * whatever q returns. bf4 is used when p's context is exactly the t62.i object, and cf4
         * with the context otherwise. uo8.i(2, ks) is applied to ks before the call.
         */
        @JvmStatic
        fun runWithCoroutineContext(ks: ks2, receiver: Any?, p: p91): Any? {
            val context = p.context
            val continuation: kx = if (context === t62.i) bf4(p) else cf4(p, context)
            uo8.i(2, ks)
            return ks.q(receiver, continuation)
        }

        /**
         * Passes s and l to qb8.b with sizes from px7.m(10) and px7.m(11) and the ik2.k style
         * value. The call is bracketed by f0 and the scope lookup that records q26.
         */
        @JvmStatic
        fun SubtitleText(s: String, l: Long, composer: ky0, changed: Int) {
            composer.f0(2099137223)
            // dirty adds 4 or 2 for s, and 32 or 16 for l, depending on whether each reports a
            // change. Example: changed 0, s changed and l unchanged give 4 | 16 = 20.
            val dirty = changed or (if (composer.f(s)) 4 else 2) or (if (composer.e(l)) 32 else 16)
            // With changed 0 and neither input reporting a change, dirty is 18 and the masked
            // value equals 18. The second argument is then false, and the else path calls
            // composer.X().
            if (composer.U(dirty and 1, (dirty and 0x13) != 18)) {
                val fontSize = px7.m(10)
                val lineHeight = px7.m(11)
                qb8.b(s, null, l, fontSize, null, ik2.k, 0L, null, lineHeight, 0, false, 0, 0, null, composer,
                    (dirty and 0xe) or 0x6000 or ((dirty shl 3) and 0x380), 48, 259946)
            } else {
                composer.X()
            }
            // The scope from u() is given a q26 built from the original changed, l and s, so it
            // holds the same inputs this call received.
            val scope = composer.u()
            if (scope != null) {
                scope.d = q26(changed, l, s)
            }
        }

        /**
         * Keeps an lh5 overlay state and an r26 request across passes and links them through a zs5
         * handler passed to ye4.b. Nothing is shown while the state's a is 0. Otherwise it derives
         * a flag and a colour from du0 values read through fu0.a and hands content built by p26 to
         * u39.b.
         */
        @JvmStatic
        fun ShowTransitionOverlay(ud: ud5, composer: ky0, changed: Int) {
            var modifier = ud
            composer.f0(1191500784)
            // dirty always has 6 set, so (dirty and 3) is 2 unless changed's bit 0 is set.
            // Example: changed 0 gives 6, masked to 2, so the else path calls composer.X().
            val dirty = changed or 6
            if (composer.U(dirty and 1, (dirty and 3) != 2)) {
                val empty = ey0.a
                var stateHolder = composer.R()
                if (stateHolder === empty) {
                    stateHolder = bk2.O(s26.h)
                    composer.n0(stateHolder)
                }
                val overlayState = stateHolder as lh5
                var requestHolder = composer.R()
                if (requestHolder === empty) {
                    requestHolder = r26()
                    composer.n0(requestHolder)
                }
                val request = requestHolder as r26
                val requestChanged = composer.h(request)
                var disposeHolder = composer.R()
                if (requestChanged || disposeHolder === empty) {
                    disposeHolder = zs5(3, request, overlayState)
                    composer.n0(disposeHolder)
                }
                // The zs5 handler is rebuilt when the request object changes, and ye4.b ties it to
                // that request.
                ye4.b(request, disposeHolder as wr2, composer)
                // With a equal to 0 nothing is drawn, and the scope is given cu4 instead of the
                // w00 used at the end, so ud is not captured on this path.
                if ((overlayState.value as s26).a == 0) {
                    val scope = composer.u()
                    if (scope != null) {
                        scope.d = cu4(changed, 12)
                        return
                    }
                    return
                }
                val colors = fu0.a
                // darkBackground records whether v80.Q0 applied to du0.p is below 0.5; du0.q
                // supplies the overlay colour.
                val darkBackground = v80.Q0((composer.j(colors) as du0).p) < 0.5f
                val overlayColor = (composer.j(colors) as du0).q
                u39.b(ea3.h.a(gs7.Opaque), wa5.P(-806191312, p26(darkBackground, overlayColor, overlayState), composer), composer, 56)
                // After drawing, modifier becomes rd5.b, so the w00 recorded below holds rd5.b
                // rather than ud.
                modifier = rd5.b
            } else {
                composer.X()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = w00(modifier, changed, 4)
            }
        }

        /**
         * Both Longs pack two Float bit patterns, the high 32 bits first. The result is sl6(x, y,
         * x + size high, y + size low). Example: offset (10, 20) and size (30, 40) give (10, 20,
         * 40, 60).
         */
        @JvmStatic
        fun toRectFromSizeAndOffset(offset: Long, size: Long): sl6 {
            val xBits = (offset shr 32).toInt()
            val fx = Float.fromBits(xBits)
            val yBits = (offset and 0xffffffffL).toInt()
            val fy = Float.fromBits(yBits)
            val right = Float.fromBits((size shr 32).toInt()) + Float.fromBits(xBits)
            val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + Float.fromBits(yBits)
            return sl6(fx, fy, right, bottom)
        }

        /**
         * null gives "null", and an hh4 is passed to pk0.j between "App(package=" and ")". An ih4
         * uses buildStableKey("rom-" + a.a), whose category part is always "rom" because that
         * input starts with "rom-". Any other subtype throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun describeSource(jh: jh4?): String = when (jh) {
            null -> "null"
            is hh4 -> pk0.j("App(package=", jh.a.a, ")")
            is ih4 -> pk0.j("Rom(", buildStableKey("rom-" + jh.a.a), ")")
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Maps each oi6 key through buildStableKey and returns "[]" for an empty list. Otherwise
         * the keys passed through ys0.V0 with 6 are joined between "[" and "]". A list longer than
         * 6 gets "+" and the surplus count added by j55.j; for example, 9 keys give a suffix built
         * from 3.
         */
        @JvmStatic
        fun summarizeKeys(list: List<oi6>): String {
            if (list.isEmpty()) return "[]"
            val keys = ArrayList<String>(zs0.d0(list, 10))
            for (item in list) {
                keys.add(buildStableKey(item.key))
            }
            val joined = ys0.I0(ys0.V0(keys, 6), null, "[", "]", 0, null, 57)
            if (keys.size > 6) {
                return j55.j(joined, "+", keys.size - 6)
            }
            return joined
        }

        /**
         * Adds i and sifts it up so that a larger value rises toward index 0, keeping the order
         * that removeHeapMin relies on.
         */
        @JvmStatic
        fun pushHeapValue(jg: jg5, i: Int) {
            // Skips i when the heap is not empty and i already sits at index 0 or at index b - 1;
            // copies at any other position do not block the insert.
            if (jg.b != 0 && (jg.c(0) == i || jg.c(jg.b - 1) == i)) return
            var node = jg.b
            jg.a(i)
            while (node > 0) {
                // The parent of node n is ((n + 1) ushr 1) - 1, so node 4 gives 1 and node 1 gives
                // 0.
                val parent = ((node + 1) ushr 1) - 1
                val p = jg.c(parent)
                // Stops when i is not larger than its parent, so a value equal to its parent stays
                // below it.
                if (i <= p) break
                jg.f(node, p)
                node = parent
            }
            // Each parent moved down shifts the open position upward, and i is written into that
            // final position once.
            jg.f(node, i)
        }

        /**
         * Adds value under key. A second distinct value turns the entry into a gh5 that holds
         * both.
         */
        @JvmStatic
        fun addMultiValue(fh: fh5, key: Any?, value: Any?) {
            val index = fh.f(key)
            // A negative index from f means the key is absent, and its bitwise inverse is the slot
            // to write.
            val absent = index < 0
            val existing = if (absent) null else fh.c[index]
            var merged = value
            if (existing != null) {
                // Identity, not equality, decides whether a second value is distinct. The same
                // object again leaves the entry as it is, while an equal but different object
                // produces a gh5 of two.
                if (existing is gh5) {
                    existing.a(value)
                    merged = existing
                } else if (existing !== value) {
                    val values = gh5()
                    values.a(existing)
                    values.a(value)
                    merged = values
                } else {
                    merged = existing
                }
            }
            // For a new key, both the key and the merged value are written at slot ~index; for an
            // existing key, only the value is replaced.
            if (absent) {
                val slot = index.inv()
                fh.b[slot] = key
                fh.c[slot] = merged
                return
            }
            fh.c[index] = merged
        }

        /**
         * Looks up the u67 stored under "androidx.lifecycle.savedstate.vm.tag" in bx. When one
         * exists and its k is false, it is attached with a(qv, ab) and observeLifecycle runs; a
         * missing controller, or one with k set, is left alone.
         */
        @JvmStatic
        fun attachSavedStateObserver(bx: bx8, ab: ab6, qv: qv4) {
            val controller = bx.c("androidx.lifecycle.savedstate.vm.tag") as u67?
            if (controller != null && !controller.k) {
                controller.a(qv, ab)
                observeLifecycle(qv, ab)
            }
        }

        /**
         * Loops while any element of the current change list has d set. Each round calls
         * scope.b(pass, frame) and returns COROUTINE_SUSPENDED when that call suspends. When no
         * element has d set it returns gq8.a. frame.o holds the resume label, and frame.l and
         * frame.m keep scope and pass across a suspension.
         */
        @JvmStatic
        fun runInvocationLoop(l: r58, m: q96, continuation: kx): Any? {
            var scope = l
            var pass = m
            // An sl2 passed in with the Int.MIN_VALUE bit of o set is reused after that bit is
            // cleared; any other continuation gets a new sl2 wrapping it.
            val frame: sl2 = if (continuation is sl2 && (continuation.o and Int.MIN_VALUE) != 0) {
                continuation.o = continuation.o - Int.MIN_VALUE
                continuation
            } else {
                sl2(continuation)
            }
            var result = frame.n
            val suspended = ob1.COROUTINE_SUSPENDED
            // Label 0 is the first entry and reads the changes from scope.n.B.a. Label 1 resumes
            // after scope.b and takes the list from the returned p96. Any other label reaches
            // ff1.n with the resume-before-invoke message and returns null.
            when (frame.o) {
                0 -> {
                    kl2.R(result)
                    val changes = scope.n.B.a
                    var pressed = false
                    for (index in 0 until changes.size) {
                        if ((changes[index] as w96).d) {
                            pressed = true
                            break
                        }
                    }
                    if (!pressed) {
                        return gq8.a
                    }
                    // l, m and o are written before scope.b is called, so that a resume at label 1
                    // can restore scope and pass.
                    frame.l = scope
                    frame.m = pass
                    frame.o = 1
                    result = scope.b(pass, frame)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // On resume, result holds the value that scope.b produced; kl2.R is applied to it
                // before the loop reads it as a p96.
                1 -> {
                    val savedPass = frame.m
                    val savedScope = frame.l
                    kl2.R(result)
                    pass = savedPass
                    scope = savedScope
                }
                else -> {
                    ff1.n("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // Keep awaiting events while any change is still pressed.
            while (true) {
                val changes = (result as p96).a
                var pressed = false
                for (index in 0 until changes.size) {
                    if ((changes[index] as w96).d) {
                        pressed = true
                        break
                    }
                }
                if (!pressed) {
                    return gq8.a
                }
                frame.l = scope
                frame.m = pass
                frame.o = 1
                result = scope.b(pass, frame)
                if (result === suspended) {
                    return suspended
                }
            }
        }

        /**
         * Builds a tl2 from p's context and ks and passes it to U0 on aa, taken as an s58. Returns
         * COROUTINE_SUSPENDED if U0 suspends and gq8.a otherwise, so any other result from U0 is
         * not passed on.
         */
        @JvmStatic
        fun collectWithContext(aa: aa6, ks: ks2, p: p91): Any? {
            val context = p.context
            val collector = tl2(context, ks, null, 0)
            val result = (aa as s58).U0(collector, p)
            if (result === ob1.COROUTINE_SUSPENDED) {
                return result
            }
            return gq8.a
        }

        /**
         * A non-empty name passes only if every char lies between '!' and '~'. At the first char
         * outside that range, ff1.h receives a message with its code, its index and the whole
         * name, and checking stops. An empty name goes to ff1.j instead.
         */
        @JvmStatic
        fun checkHeaderName(s: String) {
            if (s.length > 0) {
                for (i in 0 until s.length) {
                    val charAt = s[i]
                    if ('!' > charAt || charAt >= '\u007f') {
                        ff1.h(et8.h("Unexpected char %#04x at %d in header name: %s", charAt.code, i, s))
                        break
                    }
                }
                return
            }
            ff1.j("name is empty")
        }

        @JvmStatic
        fun checkHeaderValue(s: String, s2: String) {
            for (i in 0 until s.length) {
                val charAt = s[i]
                if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
                    val h = et8.h("Unexpected char %#04x at %d in %s value", charAt.code, i, s2)
                    // The value itself is appended after ": " only when et8.p(s2) is false;
                    // otherwise the message ends at the header name.
                    ff1.h(h.plus(if (et8.p(s2)) "" else ": $s"))
                    return
                }
            }
        }

        /**
         * Returns min for a value below min and max for a value above max. Example: (9, 1, 6)
         * gives 6. If min > max, any value below min returns min before max is checked.
         */
        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun createEmptyMap(): fh5 = fh5()

        /**
         * Builds a u67 controller for key s around a t67 filled from saved state. It attaches the
         * controller with a(qv, ab) and then runs observeLifecycle, the same steps
         * attachSavedStateObserver applies to an existing controller.
         */
        @JvmStatic
        fun createSavedStateHandle(ab: ab6, qv: qv4, s: String, bundle: Bundle?): u67 {
            var source = bundle
            // A bundle returned by ab.p(s) takes precedence over the bundle argument; when neither
            // exists, the t67 starts empty.
            val bundle2 = ab.p(s)
            if (bundle2 != null) {
                source = bundle2
            }
            val handle = if (source == null) t67() else {
                val classLoader = t67::class.java.classLoader
                // The class loader is set before get is called, so the values inside the bundle
                // are read with t67's class loader.
                source.classLoader = classLoader
                // The entries are copied one by one into a d55 sized to the bundle, and t67 is
                // built from its b().
                val linked = d55(source.size())
                for (s3 in source.keySet()) {
                    linked.put(s3, source.get(s3))
                }
                t67(linked.b())
            }
            val controller = u67(s, handle)
            controller.a(qv, ab)
            observeLifecycle(qv, ab)
            return controller
        }

        /**
         * A ks that is a kx builds the result itself through w(p1, p). Otherwise ze4 is used when
         * p1's context is exactly t62.i, and af4 with that context in every other case.
         */
        @JvmStatic
        fun createFrameCoroutine(p: p91, p1: p91, ks: ks2): p91 {
            if (ks is kx) {
                return ks.w(p1, p)
            }
            val context = p1.context
            if (context === t62.i) {
                return ze4(p1, p, ks)
            }
            return af4(p1, context, ks, p)
        }

        /**
         * Picks a height between t11.j(l) and a maximum, and returns df1.t(0, height, 0,
         * t11.g(l)).
         */
        @JvmStatic
        fun constrainHeightConstraints(l: Long, z: Boolean, i: Int, f: Float): Long {
            // The maximum comes from t11.h(l) only when t11.d(l) holds and either z is true or i
            // is 2, 4 or 5; otherwise it is Int.MAX_VALUE. Example: z false and i = 1 give
            // Int.MAX_VALUE whatever l is.
            val maxHeight = if ((!z && i != 2 && i != 4 && i != 5) || !t11.d(l)) Int.MAX_VALUE else t11.h(l)
            val minHeight = t11.j(l)
            // When the minimum equals the maximum, f is ignored. Otherwise ny7.l(f) goes through
            // gk2.D with those two bounds.
            val height = if (minHeight != maxHeight) gk2.D(ny7.l(f), minHeight, maxHeight) else maxHeight
            return df1.t(0, height, 0, t11.g(l))
        }

        /**
         * Returns the cached icon when languageIcon is set. Otherwise it builds a 24 by 24 path
         * filled with ov7(et0.b), stores the result in languageIcon and returns it, so later calls
         * reuse the same icon.
         */
        @JvmStatic
        fun getLanguageIcon(): n94 {
            languageIcon?.let { return it }
            val m = m94("Filled.Language", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val ov = ov7(et0.b)
            val bh1 = qv7.f(11.99f, 2.0f)
            bh1.r(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            bh1.B(4.47f, 10.0f, 9.99f, 10.0f)
            bh1.r(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
            bh1.A(17.52f, 2.0f, 11.99f, 2.0f)
            bh1.q()
            bh1.z(18.92f, 8.0f)
            bh1.w(-2.95f)
            bh1.s(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f)
            bh1.s(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f)
            bh1.q()
            bh1.z(12.0f, 4.04f)
            bh1.s(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f)
            bh1.w(-3.82f)
            bh1.s(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f)
            bh1.q()
            bh1.z(4.26f, 14.0f)
            bh1.r(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f)
            bh1.B(0.1f, -1.36f, 0.26f, -2.0f)
            bh1.w(3.38f)
            bh1.s(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f)
            bh1.s(0.0f, 0.68f, 0.06f, 1.34f, 0.14f, 2.0f)
            bh1.x(4.26f, 14.0f)
            bh1.q()
            bh1.z(5.08f, 16.0f)
            bh1.w(2.95f)
            bh1.s(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f)
            bh1.s(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f)
            qv7.B(bh1, 8.03f, 8.0f, 5.08f, 8.0f)
            bh1.s(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f)
            bh1.r(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f)
            bh1.q()
            bh1.z(12.0f, 19.96f)
            bh1.s(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f)
            bh1.w(3.82f)
            bh1.s(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f)
            qv7.B(bh1, 14.34f, 14.0f, 9.66f, 14.0f)
            bh1.s(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f)
            bh1.s(0.0f, -0.68f, 0.07f, -1.35f, 0.16f, -2.0f)
            bh1.w(4.68f)
            bh1.s(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f)
            bh1.s(0.0f, 0.68f, -0.07f, 1.34f, -0.16f, 2.0f)
            bh1.q()
            bh1.z(14.59f, 19.56f)
            bh1.s(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f)
            bh1.w(2.95f)
            bh1.s(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f)
            bh1.q()
            bh1.z(16.36f, 14.0f)
            bh1.s(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f)
            bh1.s(0.0f, -0.68f, -0.06f, -1.34f, -0.14f, -2.0f)
            bh1.w(3.38f)
            bh1.s(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f)
            bh1.B(-0.1f, 1.36f, -0.26f, 2.0f)
            bh1.w(-3.38f)
            bh1.q()
            // m94.a adds the finished path from bh1.j with the fill, and m.b() then produces the
            // icon that gets cached.
            m94.a(m, bh1.j, 0, ov)
            return m.b().also { languageIcon = it }
        }

        @JvmStatic
        fun getCachedInstance(): h53? = cachedInstance

        /**
         * Uses the same lazy build and cache as getLanguageIcon, with movieIcon as the cache and a
         * bh(7) builder as the starting point instead of qv7.f.
         */
        @JvmStatic
        fun getMovieIcon(): n94 {
            movieIcon?.let { return it }
            val m = m94("Filled.Movie", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val ov = ov7(et0.b)
            val bh1 = bh(7)
            bh1.z(18.0f, 4.0f)
            bh1.y(2.0f, 4.0f)
            bh1.w(-3.0f)
            bh1.y(-2.0f, -4.0f)
            bh1.w(-2.0f)
            bh1.y(2.0f, 4.0f)
            bh1.w(-3.0f)
            bh1.y(-2.0f, -4.0f)
            bh1.v(8.0f)
            bh1.y(2.0f, 4.0f)
            bh1.v(7.0f)
            bh1.x(5.0f, 4.0f)
            bh1.v(4.0f)
            bh1.s(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            bh1.x(2.0f, 18.0f)
            bh1.s(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            bh1.w(16.0f)
            bh1.s(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            bh1.D(4.0f)
            bh1.w(-4.0f)
            bh1.q()
            m94.a(m, bh1.j, 0, ov)
            return m.b().also { movieIcon = it }
        }

        /**
         * Uses the same lazy build and cache pattern with screenRotationIcon; the qv7.A calls add
         * segments to the same bh1, between the direct bh1 calls.
         */
        @JvmStatic
        fun getScreenRotationIcon(): n94 {
            screenRotationIcon?.let { return it }
            val m = m94("Filled.ScreenRotation", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val ov = ov7(et0.b)
            val bh1 = qv7.f(16.48f, 2.52f)
            bh1.s(3.27f, 1.55f, 5.61f, 4.72f, 5.97f, 8.48f)
            bh1.w(1.5f)
            bh1.r(23.44f, 4.84f, 18.29f, 0.0f, 12.0f, 0.0f)
            bh1.y(-0.66f, 0.03f)
            qv7.A(bh1, 3.81f, 3.81f, 1.33f, -1.32f)
            bh1.z(10.23f, 1.75f)
            bh1.s(-0.59f, -0.59f, -1.54f, -0.59f, -2.12f, 0.0f)
            bh1.x(1.75f, 8.11f)
            bh1.s(-0.59f, 0.59f, -0.59f, 1.54f, 0.0f, 2.12f)
            bh1.y(12.02f, 12.02f)
            bh1.s(0.59f, 0.59f, 1.54f, 0.59f, 2.12f, 0.0f)
            bh1.y(6.36f, -6.36f)
            bh1.s(0.59f, -0.59f, 0.59f, -1.54f, 0.0f, -2.12f)
            bh1.x(10.23f, 1.75f)
            bh1.q()
            bh1.z(14.83f, 21.19f)
            bh1.x(2.81f, 9.17f)
            bh1.y(6.36f, -6.36f)
            qv7.A(bh1, 12.02f, 12.02f, -6.36f, 6.36f)
            bh1.z(7.52f, 21.48f)
            bh1.r(4.25f, 19.94f, 1.91f, 16.76f, 1.55f, 13.0f)
            bh1.x(0.05f, 13.0f)
            bh1.r(0.56f, 19.16f, 5.71f, 24.0f, 12.0f, 24.0f)
            bh1.y(0.66f, -0.03f)
            qv7.A(bh1, -3.81f, -3.81f, -1.33f, 1.32f)
            m94.a(m, bh1.j, 0, ov)
            return m.b().also { screenRotationIcon = it }
        }

        /**
         * Classifies a file as NOT_APPLICABLE, UNKNOWN, INCOMPLETE or COMPLETE by looking for a
         * ZIP end-of-central-directory record in its tail.
         */
        @JvmStatic
        fun detectZipArchive(file: File): q07 {
            // Only files for which he2.F gives "zip", in any letter case, are examined; everything
            // else is NOT_APPLICABLE.
            if (!he2.F(file).equals("zip", ignoreCase = true)) return q07.NOT_APPLICABLE
            var state = q07.UNKNOWN
            // A path that is not a readable regular file keeps the UNKNOWN result.
            if (file.isFile && file.canRead()) {
                val length = file.length()
                // 22 bytes is the size of the smallest end record, so anything shorter is
                // INCOMPLETE without reading.
                if (length < 22L) return q07.INCOMPLETE
                state = try {
                    // The window is at most 65557 bytes, which is 22 + 65535: room for a minimal
                    // end record followed by the longest comment a 16-bit length allows. Example:
                    // a 100000-byte file is read from offset 34443, and a 30-byte file is read
                    // whole.
                    RandomAccessFile(file, "r").use { raf ->
                        val size = Math.min(length, 65557L).toInt()
                        val bs = ByteArray(size)
                        raf.seek(length - size)
                        raf.readFully(bs)
                        var found = q07.INCOMPLETE
                        // Look for the end-of-central-directory signature "PK\u0005\u0006".
                        for (i in size - 22 downTo 0) {
                            // Scanning starts at size - 22, so a match leaves room for a full
                            // record and i + 3 stays in bounds. It runs backward, so the signature
                            // nearest the end is found first.
                            if (bs[i] == 80.toByte() && bs[i + 1] == 75.toByte() && bs[i + 2] == 5.toByte() && bs[i + 3] == 6.toByte()) {
                                found = q07.COMPLETE
                                break
                            }
                        }
                        found
                    }
                } catch (ex: Throwable) {
                    // Any failure to open, seek or read yields UNKNOWN rather than INCOMPLETE.
                    q07.UNKNOWN
                }
            }
            return state
        }

        /**
         * Returns p unchanged unless it is a q91. A q91 whose k is already set returns that k.
         * Otherwise k is filled once, with jw1 around the gb1 found under wj0.K in its context, or
         * with the q91 itself when none is found.
         */
        @JvmStatic
        fun interceptContinuation(p: p91): p91 {
            val q: q91? = p as? q91
            if (q != null) {
                val intercepted = q.k
                if (intercepted == null) {
                    val interceptor = q.context.P(wj0.K) as gb1?
                    val wrapped: p91 = if (interceptor != null) jw1(interceptor, q) else q
                    q.k = wrapped
                    return wrapped
                }
                return intercepted
            }
            return p
        }

        /**
         * Does nothing while co6.a is false. When it holds, the message goes to Logcat under
         * HomeQuickAccessRetention only if q53.f accepts the Restore category, and to sj2.E and
         * sj2.L with that category in every case.
         */
        @JvmStatic
        fun logQuickAccessRetention(s: String) {
            if (!co6.a) {
                return
            }
            val category = m53.Restore
            if (q53.f(category)) {
                Log.d("HomeQuickAccessRetention", s)
            }
            sj2.E(category, "quickAccessRetention", s)
            sj2.L(category, "quickAccess.retention", s)
        }

        /**
         * Checks alternating names and values and wraps them in a g03. An odd count, or any null
         * entry, sends a message to ff1.j and returns null.
         */
        @JvmStatic
        fun buildHeaders(vararg ss: String?): g03? {
            if (ss.size % 2 == 0) {
                // Works on a copy, so the caller's array is not rewritten when entries are
                // replaced.
                val s = arrayOf(*ss)
                for (i in 0 until s.size) {
                    val n = s[i]
                    if (n == null) {
                        ff1.j("Headers cannot be null")
                        return null
                    }
                    // Each entry is replaced by u28.v0(n) as a String before checking, so both the
                    // checks and g03 see the converted text.
                    s[i] = u28.v0(n).toString()
                }
                val last = jj2.M(0, s.size - 1, 2)
                if (last >= 0) {
                    // i advances by 2, so each name at an even index is checked before its value
                    // at the next index, and the value's message names that header.
                    var i = 0
                    while (true) {
                        val name = s[i]!!
                        val value = s[i + 1]!!
                        checkHeaderName(name)
                        checkHeaderValue(value, name)
                        if (i == last) {
                            break
                        }
                        i += 2
                    }
                }
                return g03(s)
            }
            ff1.j("Expected alternating header names and values")
            return null
        }
    }
}
