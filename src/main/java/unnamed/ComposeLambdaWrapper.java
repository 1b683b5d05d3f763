/*
 * Bundles up to seven captured objects, an int and a kind tag so that one Invokable class can
 * stand for several different two-argument calls. invoke switches on kind, casts the captures back
 * to the types that branch expects and forwards them, with the call's first argument, to a target
 * method; those branches return gq8.a. Kind 4 instead runs a measuring pass: it sizes the TopBar,
 * Snackbar, Fab, BottomBar and MainContent slots, publishes the content padding into a
 * ScaffoldState and returns the layout built from them. The typed constructors fix kind at 3, 4, 5
 * or 6, while kinds 0 to 2 come only through the general constructor.
 */
package unnamed;

public final class ComposeLambdaWrapper implements Invokable {
    /**
     * Values 0 to 5 have their own case in invoke; every other value, including the 6 set by the
     * last constructor, takes the default branch.
     */
    public final int kind;
    /**
     * The capture fields are untyped, so a capture stored with the wrong type only surfaces as a
     * ClassCastException when invoke casts it for its kind.
     */
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;
    public final Object captured6;
    /**
     * For kinds 0 to 3 this goes through ConstantsHelper.R as the flags argument. For kind 4 it
     * chooses where the Fab is placed. For kinds 5 and 6 it is passed as an ordinary int argument.
     */
    public final int changedFlags;

    /**
     * The argument order is captures first, then changedFlags, then kind last, which differs from
     * the typed constructors further down.
     */
    public ComposeLambdaWrapper(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i, int i2) {
        this.kind = i2;
        this.captured0 = obj;
        this.captured1 = obj2;
        this.captured2 = obj3;
        this.captured3 = obj4;
        this.captured4 = obj5;
        this.captured5 = obj6;
        this.captured6 = obj7;
        this.changedFlags = i;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.changedFlags;
        gq8 unit = gq8.a;
        Object obj3 = this.captured6;
        Object obj4 = this.captured5;
        Object obj5 = this.captured4;
        Object obj6 = this.captured3;
        Object obj7 = this.captured2;
        Object obj8 = this.captured1;
        Object obj9 = this.captured0;
        switch (i) {
            case 0: {
                uw0 composable = (uw0) obj9;
                ky0 composer = (ky0) obj;
                ((Integer) obj2).getClass();
                // Unlike kinds 1 to 3, the 1 is OR-ed onto the result of ConstantsHelper.R rather
                // than onto changedFlags before the call.
                composable.w(obj8, obj7, obj6, obj5, obj4, obj3, composer, ConstantsHelper.R(i2) | 1);
                return unit;
            }
            case 1: {
                DetailComposables detailComposables = (DetailComposables) obj9;
                DetailItem detailItem = (DetailItem) obj8;
                String str = (String) obj7;
                Step step = (Step) obj6;
                DetailStyle detailStyle = (DetailStyle) obj5;
                ImagePainter imagePainter = (ImagePainter) obj4;
                wr2 callback = (wr2) obj3;
                ky0 composer = (ky0) obj;
                ((Integer) obj2).getClass();
                DetailScreens.l(detailComposables, detailItem, str, step, detailStyle, imagePainter, callback, composer, ConstantsHelper.R(i2 | 1));
                return unit;
            }
            case 2: {
                ContentHost contentHost = (ContentHost) obj9;
                mh5 contentSource = (mh5) obj8;
                ContentModel contentModel = (ContentModel) obj7;
                ContentListState contentListState = (ContentListState) obj6;
                ContentOptions contentOptions = (ContentOptions) obj5;
                wr2 callback = (wr2) obj4;
                Action action = (Action) obj3;
                ky0 composer = (ky0) obj;
                ((Integer) obj2).getClass();
                ContentScreens.g(contentHost, contentSource, contentModel, contentListState, contentOptions, callback, action, composer, ConstantsHelper.R(i2 | 1));
                return unit;
            }
            case 3: {
                AlignmentDefaults alignmentDefaults = (AlignmentDefaults) obj8;
                String str = (String) obj7;
                Invokable invokable = (Invokable) obj6;
                RegisteredEntry registeredEntry = (RegisteredEntry) obj5;
                s98 style = (s98) obj4;
                ShapeParam shapeParam = (ShapeParam) obj3;
                uw0 composable2 = (uw0) obj9;
                ky0 composer2 = (ky0) obj;
                ((Integer) obj2).getClass();
                // Here captured1 is the receiver and captured0 goes near the end of the argument
                // list, matching how the kind-3 constructor fills the slots.
                alignmentDefaults.i(str, invokable, registeredEntry, style, shapeParam, composable2, composer2, ConstantsHelper.R(i2 | 1));
                return unit;
            }
            case 4: {
                InsetsScope insetsScope = (InsetsScope) obj9;
                Invokable invokable2 = (Invokable) obj8;
                Invokable invokable3 = (Invokable) obj7;
                Invokable invokable4 = (Invokable) obj6;
                Invokable invokable5 = (Invokable) obj5;
                ScaffoldState scaffoldState = (ScaffoldState) obj4;
                Invokable invokable6 = (Invokable) obj3;
                MeasureScope2 measureScope2 = (MeasureScope2) obj;
                t11 constraints = (t11) obj2;
                // iH and iG come from the incoming constraints. iH is the span the Fab is placed
                // across, and the pair becomes the size passed to measureScope2.I.
                int iH = t11.h(constraints.a);
                int iG = t11.g(constraints.a);
                // t11.a builds jA from the constraints using four zero arguments, and the top bar,
                // bottom bar and main content are all measured against it.
                long jA = t11.a(constraints.a, 0, 0, 0, 0, 10);
                // iD and iB depend on layout direction. In every placement rule below, iD is
                // applied at the left edge and iB at the right edge, while iC is the bottom value
                // used when no bottom bar takes that role.
                int iD = insetsScope.d(measureScope2, measureScope2.getLayoutDirection());
                int iB = insetsScope.b(measureScope2, measureScope2.getLayoutDirection());
                // stays 1 while the bottom bar has no size
                int noBottomBar = 1;
                int iC = insetsScope.c(measureScope2);
                // Each slot is looked up through measureScope2.u, and the element that
                // CollectionsKt2.A0 picks from the result is the one measured.
                v36 topBarPlaceable = ((v65) CollectionsKt2.A0(measureScope2.u(invokable2, LayoutSlot.TopBar))).x(jA);
                v65 snackbarMeasurable = (v65) CollectionsKt2.A0(measureScope2.u(invokable3, LayoutSlot.Snackbar));
                int horizontalInset = -iD - iB;
                int verticalInset = -iC;
                // The snackbar and the Fab get constraints from ConstraintsUtils.i with the
                // negated side insets and negated iC, while the bars and the content use jA
                // unchanged.
                v36 snackbarPlaceable = snackbarMeasurable.x(ConstraintsUtils.i(jA, horizontalInset, verticalInset));
                v36 fabPlaceable = ((v65) CollectionsKt2.A0(measureScope2.u(invokable4, LayoutSlot.Fab))).x(ConstraintsUtils.i(jA, horizontalInset, verticalInset));
                int i3 = fabPlaceable.i;
                uc2 fabPlacement;
                // A Fab measured at zero width and zero height counts as absent. fabPlacement then
                // stays null, which later also leaves fabOffset null.
                if (i3 == 0 && fabPlaceable.j == 0) {
                    fabPlacement = null;
                } else {
                    int i4 = fabPlaceable.j;
                    wp4 ltr = wp4.Ltr;
                    int fabLeft;
                    // changedFlags picks the horizontal spot: 0 puts the Fab on the start side, 2
                    // or 3 on the end side, and any other value centres it. With iH = 1080, a Fab
                    // width of 168 and no side insets, centring gives (1080 - 168 + 0 - 0) / 2 =
                    // 456, and start in left-to-right gives n0(16f) + iD from the left edge.
                    if (i2 == 0) {
                        if (measureScope2.getLayoutDirection() == ltr) {
                            fabLeft = measureScope2.n0(16.0f) + iD;
                        } else {
                            fabLeft = iH - measureScope2.n0(16.0f) - i3 - iB;
                        }
                    } else if (i2 != 2 && i2 != 3) {
                        fabLeft = (iH - i3 + iD - iB) / 2;
                    } else if (measureScope2.getLayoutDirection() != ltr) {
                        fabLeft = measureScope2.n0(16.0f) + iD;
                    } else {
                        fabLeft = iH - measureScope2.n0(16.0f) - i3 - iB;
                    }
                    fabPlacement = new uc2(fabLeft, i3, i4);
                }
                v36 bottomBarPlaceable = ((v65) CollectionsKt2.A0(measureScope2.u(invokable5, LayoutSlot.BottomBar))).x(jA);
                // The bottom bar counts as present when either of its measured dimensions is
                // non-zero.
                if (bottomBarPlaceable.i != 0 || bottomBarPlaceable.j != 0) {
                    noBottomBar = 0;
                }
                Integer fabOffset;
                if (fabPlacement != null) {
                    int fabHeight = fabPlacement.c;
                    int offset;
                    int spacing;
                    // With a bottom bar present and changedFlags other than 3, the Fab is lifted
                    // above the bar by bar height + Fab height + n0(16f). Otherwise the offset is
                    // n0(16f) + Fab height + insetsScope.c.
                    if (noBottomBar == 0 && i2 != 3) {
                        offset = bottomBarPlaceable.j + fabHeight;
                        spacing = measureScope2.n0(16.0f);
                    } else {
                        offset = measureScope2.n0(16.0f) + fabHeight;
                        spacing = insetsScope.c(measureScope2);
                    }
                    fabOffset = spacing + offset;
                } else {
                    fabOffset = null;
                }
                int i5 = snackbarPlaceable.j;
                int snackbarOffset;
                // A snackbar of zero height gets offset 0. Otherwise it is stacked above whatever
                // is lowest: the Fab offset when there is a Fab, else the bottom bar height, else
                // insetsScope.c. For a snackbar 100 high, no Fab and a bar 200 high, that gives
                // 300.
                if (i5 != 0) {
                    int belowSnackbar;
                    if (fabOffset != null) {
                        belowSnackbar = fabOffset;
                    } else {
                        Integer bottomBarHeight = bottomBarPlaceable.j;
                        if (noBottomBar != 0) {
                            bottomBarHeight = null;
                        }
                        belowSnackbar = bottomBarHeight != null ? bottomBarHeight.intValue() : insetsScope.c(measureScope2);
                    }
                    snackbarOffset = i5 + belowSnackbar;
                } else {
                    snackbarOffset = 0;
                }
                ScaffoldLayoutInsets scaffoldLayoutInsets = new ScaffoldLayoutInsets(insetsScope, measureScope2);
                // The padding sides follow the same presence rule: an absent top or bottom bar
                // falls back to the inset values, and a present one uses its height converted by
                // measureScope2.N.
                float top = topBarPlaceable.i == 0 && topBarPlaceable.j == 0 ? scaffoldLayoutInsets.d() : measureScope2.N(topBarPlaceable.j);
                float bottom = noBottomBar != 0 ? scaffoldLayoutInsets.a() : measureScope2.N(bottomBarPlaceable.j);
                float start = Modifiers.r(scaffoldLayoutInsets, measureScope2.getLayoutDirection());
                float end = Modifiers.q(scaffoldLayoutInsets, measureScope2.getLayoutDirection());
                ShapeParam contentPadding = new ShapeParam(start, top, end, bottom);
                // This is set before MainContent is measured on the next line, so a content slot
                // that reads scaffoldState sees the padding from this same pass.
                scaffoldState.a.setValue(contentPadding);
                v36 contentPlaceable = ((v65) CollectionsKt2.A0(measureScope2.u(invokable6, LayoutSlot.MainContent))).x(jA);
                ScaffoldContentLayout contentLayout = new ScaffoldContentLayout(contentPlaceable, topBarPlaceable, snackbarPlaceable, iH, insetsScope, measureScope2, iG, snackbarOffset, bottomBarPlaceable, fabPlacement, fabPlaceable, fabOffset);
                // ScaffoldContentLayout receives every placeable and offset computed above, and
                // the layout size is iH by iG.
                return measureScope2.I(iH, iG, w62.i, contentLayout);
            }
            case 5: {
                SettingsSnapshot settingsSnapshot = (SettingsSnapshot) obj9;
                SettingsCallbacks settingsCallbacks = (SettingsCallbacks) obj8;
                ThemeCreationState themeCreationState = (ThemeCreationState) obj7;
                ComposableFunction3 composableFunction3 = (ComposableFunction3) obj6;
                Action action = (Action) obj5;
                wr2 callback = (wr2) obj4;
                wr2 callback2 = (wr2) obj3;
                ky0 composer3 = (ky0) obj;
                ((Integer) obj2).getClass();
                // Kinds 5 and 6 pass changedFlags as a plain argument and hand fixed values as the
                // flags: R(1) here and R(24577) in the default branch.
                int flags = ConstantsHelper.R(1);
                HashFileReader.p(settingsSnapshot, settingsCallbacks, themeCreationState, this.changedFlags, composableFunction3, action, callback, callback2, composer3, flags);
                return unit;
            }
            default: {
                Step step = (Step) obj9;
                ab8 textFieldValue = (ab8) obj8;
                wr2 callback = (wr2) obj7;
                yi8 fieldOptions = (yi8) obj6;
                ki4 keyboardOptions = (ki4) obj5;
                ii4 fieldActions = (ii4) obj4;
                ai8 fieldTransform = (ai8) obj3;
                ky0 composer4 = (ky0) obj;
                ((Integer) obj2).getClass();
                int flags = ConstantsHelper.R(24577);
                AnimationRunner.m(step, textFieldValue, callback, fieldOptions, this.changedFlags, keyboardOptions, fieldActions, fieldTransform, composer4, flags);
                return unit;
            }
        }
    }

    /**
     * Fixes kind 3, putting the composable in captured0 and the receiver in captured1, which is
     * the slot layout that case 3 reads back.
     */
    public ComposeLambdaWrapper(AlignmentDefaults alignmentDefaults, String str, Invokable invokable, RegisteredEntry registeredEntry, s98 style, ShapeParam shapeParam, uw0 composable, int i) {
        this.kind = 3;
        this.captured1 = alignmentDefaults;
        this.captured2 = str;
        this.captured3 = invokable;
        this.captured4 = registeredEntry;
        this.captured5 = style;
        this.captured6 = shapeParam;
        this.captured0 = composable;
        this.changedFlags = i;
    }

    /**
     * Fixes kind 5. The captures fill slots 0 to 6 in parameter order, and i becomes changedFlags.
     */
    public ComposeLambdaWrapper(SettingsSnapshot settingsSnapshot, SettingsCallbacks settingsCallbacks, ThemeCreationState themeCreationState, int i, ComposableFunction3 composableFunction3, Action action, wr2 callback, wr2 callback2, int i2) {
        this.kind = 5;
        this.captured0 = settingsSnapshot;
        this.captured1 = settingsCallbacks;
        this.captured2 = themeCreationState;
        this.changedFlags = i;
        this.captured3 = composableFunction3;
        this.captured4 = action;
        this.captured5 = callback;
        this.captured6 = callback2;
    }

    /**
     * Fixes kind 4. Here i is the Fab position selector read in invoke, and the remaining
     * arguments fill slots 0 to 6 in order.
     */
    public ComposeLambdaWrapper(InsetsScope insetsScope, Invokable invokable, Invokable invokable2, Invokable invokable3, int i, Invokable invokable4, ScaffoldState scaffoldState, Invokable invokable5) {
        this.kind = 4;
        this.captured0 = insetsScope;
        this.captured1 = invokable;
        this.captured2 = invokable2;
        this.captured3 = invokable3;
        this.changedFlags = i;
        this.captured4 = invokable4;
        this.captured5 = scaffoldState;
        this.captured6 = invokable5;
    }

    /**
     * Fixes kind 6, which invoke handles in its default branch.
     */
    public ComposeLambdaWrapper(Step modifier, ab8 textFieldValue, wr2 callback, yi8 fieldOptions, int i, ki4 keyboardOptions, ii4 fieldActions, ai8 fieldTransform, int i2) {
        this.kind = 6;
        this.captured0 = modifier;
        this.captured1 = textFieldValue;
        this.captured2 = callback;
        this.captured3 = fieldOptions;
        this.changedFlags = i;
        this.captured4 = keyboardOptions;
        this.captured5 = fieldActions;
        this.captured6 = fieldTransform;
    }
}
