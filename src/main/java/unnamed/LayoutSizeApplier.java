/*
 * Coroutine body that writes default display, category and browser settings into a PageScope store
 * once per orientation, then marks that orientation as applied. invoke builds a fresh copy bound
 * to the scope through create and runs it at once, and invokeSuspend does the work without
 * suspending. Landscape uses a fixed scheme from Shapes.w(), while portrait picks one from the
 * ratio of the two sides.
 */
package unnamed;

public final class LayoutSizeApplier extends SuspendLambda implements Function2 {
    /**
     * Selects landscape or portrait keys throughout; width and height matter only for the portrait
     * shape choice.
     */
    public final boolean landscape;
    public final int height;
    public final int width;

    /**
     * Holds the PageScope given to create, read back at the start of invokeSuspend.
     */
    public Object L$0;

    public LayoutSizeApplier(boolean z, int i, int i2, Continuation p) {
        super(2, p);
        this.landscape = z;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PageScope pageScope = (PageScope) obj;
        // invoke takes the scope first and the continuation second, while create takes them in the
        // opposite order.
        LayoutSizeApplier layoutSizeApplier = (LayoutSizeApplier) create((Continuation) obj2, pageScope);
        Unit unit = Unit.a;
        layoutSizeApplier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        LayoutSizeApplier layoutSizeApplier = new LayoutSizeApplier(this.landscape, this.width, this.height, continuation);
        layoutSizeApplier.L$0 = obj;
        return layoutSizeApplier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        PageScope pageScope = (PageScope) this.L$0;
        Result2.R(obj);
        PreferenceKeys.I(pageScope);
        boolean z = this.landscape;
        PreferenceKey appliedKey = z ? PreferenceKeys.W : PreferenceKeys.V;
        // The whole body is skipped when the orientation's applied key already holds TRUE, so
        // defaults are written at most once per orientation while that key stays set.
        if (!ObjectEquality.p(pageScope.c(appliedKey), Boolean.TRUE)) {
            ColorSchemeSet scheme;
            if (z) {
                scheme = Shapes.w();
            } else {
                int i = this.width;
                // Sides below 1 are raised to 1, so a zero or negative size never leads to
                // division by zero.
                float f = i < 1 ? 1.0f : i;
                int i2 = this.height;
                float f2 = i2 >= 1 ? i2 : 1;
                // Ratio of the longer side to the shorter one picks the shape
                float fMax = Math.max(f, f2) / Math.min(f, f2);
                // Example: 1080 by 2400 gives about 2.22 and Wide, 1000 by 1500 gives 1.5 and
                // SmallWide, and 1000 by 1300 gives 1.3 and Squareish.
                ColorSchemeSet base = Shapes.x(fMax <= 1.4f ? Shape.Squareish : fMax <= 1.55f ? Shape.SmallWide : Shape.Wide);
                // The base scheme's display metrics and each of its four viewports' metrics go
                // through DisplayMetrics.a with the same arguments before forming the new scheme.
                DisplayMetrics display = DisplayMetrics.a(base.a, 3, 0, 2);
                CategoryViewport baseCategory = base.b;
                CategoryViewport category = CategoryViewport.a(baseCategory, DisplayMetrics.a(baseCategory.a, 3, 0, 2), 0, 0, 14);
                CategoryViewport baseSecondCategory = base.c;
                CategoryViewport secondCategory = CategoryViewport.a(baseSecondCategory, DisplayMetrics.a(baseSecondCategory.a, 3, 0, 2), 0, 0, 14);
                BrowserViewport baseBrowser = base.d;
                BrowserViewport browser = BrowserViewport.a(baseBrowser, DisplayMetrics.a(baseBrowser.a, 3, 0, 2), 0, 0, 0, 0, 126);
                BrowserViewport baseSecondBrowser = base.e;
                BrowserViewport secondBrowser = BrowserViewport.a(baseSecondBrowser, DisplayMetrics.a(baseSecondBrowser.a, 3, 0, 2), 0, 0, 0, 0, 126);
                scheme = new ColorSchemeSet(display, category, secondCategory, browser, secondBrowser);
            }
            PreferenceKey portraitKey = PreferenceKeys.A;
            DisplayMetrics portraitMetrics = PreferenceKeys.Z0((String) pageScope.c(portraitKey));
            PreferenceKey landscapeKey = PreferenceKeys.B;
            // The display metrics to store come from C1, which combines the saved portrait and
            // landscape values, parsed from their string preferences, with the scheme's own
            // metrics.
            DisplayMetrics metrics = PreferenceKeys.C1(portraitMetrics, PreferenceKeys.Z0((String) pageScope.c(landscapeKey)), z, scheme.a);
            CategoryViewport category = scheme.b.d();
            CategoryViewport secondCategory = scheme.c.d();
            BrowserViewport browser = scheme.d.d();
            BrowserViewport secondBrowser = scheme.e.d();
            PreferenceKey displayKey = z ? landscapeKey : portraitKey;
            PreferenceKey categoryKey = z ? PreferenceKeys.D : PreferenceKeys.C;
            PreferenceKey secondCategoryKey = z ? PreferenceKeys.F : PreferenceKeys.E;
            PreferenceKey browserKey = z ? PreferenceKeys.H : PreferenceKeys.G;
            PreferenceKey secondBrowserKey = z ? PreferenceKeys.J : PreferenceKeys.I;
            PreferenceKey clearedKey = z ? PreferenceKeys.L : PreferenceKeys.K;
            PreferenceKey secondClearedKey = z ? PreferenceKeys.N : PreferenceKeys.M;
            // Only the current orientation's keys are written, and its two cleared keys are
            // removed rather than written.
            pageScope.f(displayKey, PreferenceKeys.h(metrics));
            pageScope.e(categoryKey, PreferenceKeys.h0(category));
            pageScope.e(secondCategoryKey, PreferenceKeys.h0(secondCategory));
            pageScope.e(browserKey, PreferenceKeys.f0(browser));
            pageScope.e(secondBrowserKey, PreferenceKeys.f0(secondBrowser));
            pageScope.d(clearedKey);
            pageScope.d(secondClearedKey);
            PreferenceKey displayIntKey = z ? PreferenceKeys.R : PreferenceKeys.O;
            PreferenceKey categoryIntKey = z ? PreferenceKeys.S : PreferenceKeys.P;
            PreferenceKey secondCategoryIntKey = z ? PreferenceKeys.T : PreferenceKeys.Q;
            PreferenceKey browserIntKey = z ? PreferenceKeys.y : PreferenceKeys.x;
            pageScope.e(displayIntKey, new Integer(PreferenceKeys.B(metrics)));
            pageScope.e(categoryIntKey, new Integer(PreferenceKeys.B(category.a)));
            pageScope.e(secondCategoryIntKey, new Integer(PreferenceKeys.B(secondCategory.a)));
            pageScope.e(browserIntKey, new Integer(PreferenceKeys.B(browser.a)));
            unit = Unit.a;
            // The applied flag is written last, so it is set only after every write above has run.
            pageScope.f(appliedKey, Boolean.TRUE);
        } else {
            unit = Unit.a;
        }
        return unit;
    }
}
