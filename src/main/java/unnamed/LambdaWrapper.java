/*
 * Routes one four-argument renderItem call to one of four unrelated jobs, picked by kind and run
 * against target. The jobs are resolving a paragraph typeface, recording a labelled text span,
 * queueing a home-section cleanup and rendering a list item under change flags. The caller must
 * pass a target and arguments of the types the chosen branch casts to, or a ClassCastException
 * follows.
 */
package unnamed;

import android.graphics.Typeface;

public final class LambdaWrapper implements ItemRenderer2 {
    /**
     * Values 0, 1 and 2 each pick their own branch, and any other value runs the list item branch.
     */
    public final int kind;
    public final Object target;

    public LambdaWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.ItemRenderer2
    public final Object renderItem(Object first, Object second, Object third, Object fourth) {
        int kind = this.kind;
        boolean isTrue = true;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.target;
        switch (kind) {
            case 0:
                ParagraphFonts paragraphFonts = (ParagraphFonts) receiver;
                FontFamilies fontFamilies = (FontFamilies) first;
                TextFontWeight fontWeight = (TextFontWeight) second;
                TextFontStyle fontStyle = (TextFontStyle) third;
                FontSynthesisNames fontSynthesis = (FontSynthesisNames) fourth;
                FontResolver fontResolver = paragraphFonts.resolver;
                int styleValue = fontStyle.value;
                int synthesisValue = fontSynthesis.value;
                ResolvedTypeface resolved = ((FontResolverImpl) fontResolver).resolve(fontFamilies, fontWeight, styleValue, synthesisValue);
                if (resolved instanceof FixedTypeface) {
                    Object fixedValue = ((FixedTypeface) resolved).value;
                    // getClass() acts as a null check here, so a null typeface throws a
                    // NullPointerException instead of being returned.
                    fixedValue.getClass();
                    return (Typeface) fixedValue;
                }
                // Non-fixed results are tracked so later font loads can invalidate the layout.
                Object trackedValue = (paragraphFonts.cache = new TypefaceTracker(resolved, paragraphFonts.cache)).typeface;
                trackedValue.getClass();
                return (Typeface) trackedValue;
            case 1:
                FilterState filterState = (FilterState) receiver;
                String key = (String) first;
                String label = (String) second;
                int start = ((Integer) third).intValue();
                int end = ((Integer) fourth).intValue();
                key.getClass();
                label.getClass();
                // The span is stored under key and holds the label and a range from start to end.
                filterState.put(key, new TextSpanEntry(label, new IndexRange(start, end, 1)));
                return unit;
            case 2:
                HomeSectionHost sectionHost = (HomeSectionHost) receiver;
                int index = ((Integer) first).intValue();
                HomeSection fromSection = (HomeSection) second;
                HomeSection toSection = (HomeSection) third;
                boolean booleanValue = ((Boolean) fourth).booleanValue();
                fromSection.getClass();
                toSection.getClass();
                SectionCleanupOwner cleanupOwner = sectionHost.deferredSectionCleanupOwner;
                // Reading the cleanup owner before it has been set throws an
                // uninitialized-property exception.
                if (cleanupOwner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deferredSectionCleanupOwner");
                    throw null;
                }
                HistoryConfig historyConfig = cleanupOwner.pendingCleanups;
                // A move to the same section queues nothing. A real move first removes the queued
                // cleanups matched by the ErrorHandler built on the new entry, then appends the
                // new entry.
                DeferredHomeSectionCleanup deferredHomeSectionCleanup = fromSection != toSection ? new DeferredHomeSectionCleanup(index, fromSection, toSection, booleanValue) : null;
                if (deferredHomeSectionCleanup != null) {
                    CollectionUtils.removeAll(historyConfig, new ErrorHandler(28, deferredHomeSectionCleanup));
                    historyConfig.add(deferredHomeSectionCleanup);
                }
                return unit;
            default:
                ItemContent itemContent = (ItemContent) receiver;
                ListItem listItem = (ListItem) first;
                ((Integer) second).intValue();
                UiComposer composer = (UiComposer) third;
                int changedFlags = ((Integer) fourth).intValue();
                // When neither the 2 bit nor the 4 bit is set, the composer is asked: the flag
                // becomes 4 if listItem changed, else 2. Example: flags 0 with an unchanged item
                // become 2.
                if ((changedFlags & 6) == 0) {
                    changedFlags = (composer.changed(listItem) ? 4 : 2) | changedFlags;
                }
                // The body runs unless the flags masked with 0x83 equal 130. Example: with flags
                // 2, the masked value is 2, so the body runs. Otherwise the composer skips to the
                // group end, and only the bits in mask 14 pass on to render.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x83) == 130 ? false : isTrue)) {
                    itemContent.render(listItem, composer, changedFlags & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
