/*
 * Composable body of the onboarding summary. It emits a scrollable, horizontally centred column
 * with 18dp spacing between children. The column holds a title header, a full-width flow row of
 * summary content built from state, sectionIndex and scraperState, and a full-width primary button
 * that runs onEnter. While a scrape, media download or library scan is running, it also holds a
 * second header and a flow row of background-job controls wired to onRetry, onOpenSettings and
 * onDismiss. The column node is created or reused by hand through the composer and must be closed
 * by the final end(true).
 */
package unnamed;

import com.calnovik.R;

public final class OnboardingSummaryScreen implements ComposableFunction3 {
    public final OnboardingScrapeState state;
    public final ActionCallback onEnter;
    public final ButtonColorSet buttonColors;
    public final int sectionIndex;
    public final ScraperState scraperState;
    public final ActionCallback onRetry;
    public final ActionCallback onOpenSettings;
    public final ActionCallback onDismiss;

    public OnboardingSummaryScreen(OnboardingScrapeState state, ActionCallback onEnter, ButtonColorSet buttonColors, int sectionIndex, ScraperState scraperState, ActionCallback onRetry, ActionCallback onOpenSettings, ActionCallback onDismiss) {
        this.state = state;
        this.onEnter = onEnter;
        this.buttonColors = buttonColors;
        this.sectionIndex = sectionIndex;
        this.scraperState = scraperState;
        this.onRetry = onRetry;
        this.onOpenSettings = onOpenSettings;
        this.onDismiss = onDismiss;
    }

    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the composer reports nothing to redo, the whole body is skipped with skipToGroupEnd
        // and the previous output stays.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Step modifier = ScrollModifiers.scrollable(CommonUtils.rememberScroll(composer));
            ColumnState columnState = ColumnKt.columnMeasurePolicy(new SpacedAlignment(18.0F, true, new SpacingAlignment(2)), AlignmentDefaults.centerHorizontally, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Step materialized = ComposeStateKt.materializeModifier(composer, modifier);
            ComposeRoot.Companion.getClass();
            ComposeNodeFactory factory = ComposeNodeKeys.constructor;
            // A new node is created only while the composer is inserting; otherwise the existing
            // node is reused. Either way, the setters below then apply the measure policy, locals,
            // key hash and modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt2.set(composer, ComposeNodeKeys.setMeasurePolicy, columnState);
            ComposerKt2.set(composer, ComposeNodeKeys.setCompositionLocals, localMap);
            ComposerKt2.updateKeyHash(composer, hashCode, ComposeNodeKeys.setCompositeKeyHash);
            ComposerKt2.applyDeactivationCheck(composer, ComposeNodeKeys.deactivatedNodeAssertion);
            ComposerKt2.set(composer, ComposeNodeKeys.setModifier, materialized);
            LoginFieldKt.sectionHeader(CompactIconCache.stringResource(R.string.onboarding_summary_section_title, composer), CompactIconCache.stringResource(R.string.onboarding_summary_section_subtitle, composer), null, composer, 0);
            ModifierNoOp base = ModifierNoOp.INSTANCE;
            OnboardingScrapeState state = this.state;
            // The summary row fills the full width with 12dp gaps both ways, and its item count is
            // unbounded.
            ComposeStateKt.flowRow(SizeKt.fillMaxWidth(base, 1.0F), new SpacedAlignment(12.0F, true, new SpacingAlignment(2)), new SpacedAlignment(12.0F, true, new SpacingAlignment(2)), null, Integer.MAX_VALUE, 0, IconLibrary.composableLambda(-316930451, new OnboardingSummaryContent(state, this.sectionIndex, this.scraperState), composer), composer, 1597878, 40);
            // The label switches to the finishing text while state.finishing is set. Each label is
            // read inside its own group key, so the two cases never share a slot.
            String buttonText = ComposeUtil.stringResourceInGroup(composer, state.finishing ? -1478243612 : -1478241504, state.finishing ? R.string.onboarding_summary_finishing_button : R.string.onboarding_summary_enter_button, composer, false);
            Step buttonModifier = SizeKt.fillMaxWidth(base, 1.0F);
            LoginFieldKt.primaryButton(buttonText, this.onEnter, buttonModifier, false, false, false, this.buttonColors, composer, 384, 952);
            // The background work section only shows while one of the background jobs is running
            if (state.scrapeRunning || state.mediaDownloadRunning || state.libraryScanRunning) {
                // Both branches open and close a replace group, each under its own key. This keeps
                // the slot layout consistent whichever way the flag flips.
                composer.startReplaceGroup(1419620587);
                LoginFieldKt.sectionHeader(CompactIconCache.stringResource(R.string.onboarding_summary_background_work_title, composer), CompactIconCache.stringResource(R.string.onboarding_summary_background_work_subtitle, composer), null, composer, 0);
                ComposeStateKt.flowRow(null, new SpacedAlignment(10.0F, true, new SpacingAlignment(2)), new SpacedAlignment(10.0F, true, new SpacingAlignment(2)), null, 0, 0, IconLibrary.composableLambda(-1165806136, new OnboardingLambdas(state, this.onRetry, this.onOpenSettings, this.onDismiss, 6), composer), composer, 1573296, 57);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1421849146);
                composer.end(false);
            }
            // Closes the column node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
