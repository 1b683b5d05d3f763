/*
 * Draws one of two onboarding column sections into a composer: detected console folders when mode
 * is 0, or the quick access picker when mode is 1. Which constructor ran fixes the mode. Both
 * constructors fill the same three Object fields with different things, and invoke casts them back
 * per mode, so a field's type only has meaning together with mode. Each branch first asks the
 * composer's U whether to draw at all. It then emits a column node through the same fixed sequence
 * of node steps and adds a header. Finally it fills the column: mode 0 adds a status line or a
 * folder grid, and mode 1 adds a search field and a selectable grid.
 */
package unnamed;

import com.calnovik.R;

import java.util.List;
import java.util.Set;

/**
 * Onboarding section content: mode 0 shows the detected console folders, mode 1 the quick
 * access picker with its search field.
 */
public final class OnboardingContent implements ActionHandler {
    /**
     * Set to 0 or 1 only by the constructors. The casts in invoke depend on it matching the
     * constructor that was used.
     */
    public final int mode;
    /**
     * Both modes turn it into the column's modifier through QuickAccessIcons.createModifier, and
     * mode 1 also hands it to the search field.
     */
    public final CredentialsSpec modelStore;
    /**
     * Holds an OnboardingScrapeState in mode 0, and in mode 1 the lh5 whose Boolean value feeds
     * the search field.
     */
    public final Object uiState;
    public final ComposeScope2 theme;
    public final lh5 searchQuery;
    /**
     * folders holds the second UnitCallback in mode 0 and the List of items in mode 1.
     * selectedItems holds the third UnitCallback in mode 0 and the Set of selected items in mode
     * 1.
     */
    public final Object folders;
    public final Object selectedItems;
    /**
     * In mode 0 this is the first UnitCallback, handed to the folder grid content. In mode 1 it is
     * the only callback, handed to ListSelectionContent.
     */
    public final UnitCallback onClick;

    /**
     * Mode 0 constructor: the three callbacks go to onClick, folders and selectedItems in that
     * order, which is the order ComposeContent later receives them in.
     */
    public OnboardingContent(CredentialsSpec credentialsSpec, OnboardingScrapeState onboardingScrapeState, ComposeScope2 composeScope2, lh5 mutableState, UnitCallback unitCallback, UnitCallback unitCallback2, UnitCallback unitCallback3) {
        this.mode = 0;
        this.modelStore = credentialsSpec;
        this.uiState = onboardingScrapeState;
        this.theme = composeScope2;
        this.searchQuery = mutableState;
        this.onClick = unitCallback;
        this.folders = unitCallback2;
        this.selectedItems = unitCallback3;
    }

    /**
     * Mode 1 constructor: the second lh5 goes into uiState, and the list and set go into folders
     * and selectedItems.
     */
    public OnboardingContent(CredentialsSpec credentialsSpec, ComposeScope2 composeScope2, lh5 mutableState, lh5 mutableState2, List list, Set set, UnitCallback unitCallback) {
        this.mode = 1;
        this.modelStore = credentialsSpec;
        this.theme = composeScope2;
        this.searchQuery = mutableState;
        this.uiState = mutableState2;
        this.folders = list;
        this.selectedItems = set;
        this.onClick = unitCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        gq8 unit = gq8.a;
        ModifierNoOp modifierNoOp = ModifierNoOp.INSTANCE;
        // Read before the switch as plain Objects; each branch casts them to its own types.
        Object obj4 = this.selectedItems;
        Object obj5 = this.folders;
        Object obj6 = this.uiState;
        switch (i) {
            case 0: {
                OnboardingScrapeState onboardingScrapeState = (OnboardingScrapeState) obj6;
                UnitCallback unitCallback = (UnitCallback) obj5;
                UnitCallback unitCallback2 = (UnitCallback) obj4;
                g20 boxScope = (g20) obj;
                ky0 composer = (ky0) obj2;
                int intValue = ((Integer) obj3).intValue();
                // getClass on the scope only makes a null scope throw NullPointerException; the
                // scope is not otherwise used.
                boxScope.getClass();
                // The second argument is false only when the bits masked by 17 equal exactly 16.
                // Flags of 16 give false, while 0, 1 and 17 give true. When U returns false, the
                // branch calls X and draws nothing.
                if (composer.U(intValue & 1, (intValue & 17) != 16)) {
                    ud5 createModifier = QuickAccessIcons.createModifier(this.modelStore);
                    // Column spacing is 16 here and 18 in mode 1. The key hash comes from
                    // Long.hashCode of composer.T and, together with this measure policy, the
                    // locals and the modifier, feeds the ComposeNodeCompanion setters below.
                    BitmapLabelLoader measurePolicy = ColumnPolicyFactory.create(new RoundedSpec(16.0f, true, new SpacerSpec(2)), Alignment3.defaultHorizontal, composer, 6);
                    int hashCode = Long.hashCode(composer.T);
                    w26 localMap = composer.l();
                    ud5 composed = xb7.M(composer, createModifier);
                    NodeCompanionHolder.INSTANCE.getClass();
                    NodeConstructor constructor = ComposeNodeCompanion.Constructor;
                    composer.h0();
                    // composer.S chooses between k with the node constructor and q0, and exactly
                    // one of them runs before the five setters.
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.q0();
                    }
                    q28.o(composer, ComposeNodeCompanion.SetMeasurePolicy, measurePolicy);
                    q28.o(composer, ComposeNodeCompanion.SetLocals, localMap);
                    q28.m(composer, hashCode, ComposeNodeCompanion.SetKeyHash);
                    q28.n(composer, ComposeNodeCompanion.ApplyNode);
                    q28.o(composer, ComposeNodeCompanion.SetModifier, composed);
                    LoginFieldKt.OnboardingHeader(StringResolver.resolve(R.string.onboarding_library_detected_consoles_title, composer), StringResolver.resolve(R.string.onboarding_library_detected_consoles_subtitle, composer), null, composer, 0);
                    // An empty folder list shows a single status line instead of a grid. Its group
                    // key and text resource depend on whether scanning is still true.
                    if (onboardingScrapeState.detectedFolders.isEmpty()) {
                        composer.d0(134050453);
                        ud5 fillMaxWidth = ys7.e(modifierNoOp, 1.0f);
                        int groupKey;
                        int resId;
                        if (onboardingScrapeState.scanning) {
                            groupKey = 134177646;
                            resId = R.string.onboarding_library_scanning_structure;
                        } else {
                            groupKey = 134292842;
                            resId = R.string.onboarding_library_detected_folders_empty;
                        }
                        LoginFieldKt.OnboardingStatus(GroupStrings.resolveInGroup(composer, groupKey, resId, composer, false), fillMaxWidth, 0L, true, composer, 3120, 4);
                        composer.p(false);
                    } else {
                        composer.d0(134524226);
                        // With folders present, this draws a full-width grid with spacing 10 both
                        // ways. Its content is ComposeContent over the scrape state, theme, search
                        // query and the three mode 0 callbacks.
                        xb7.g(ys7.e(modifierNoOp, 1.0f), new RoundedSpec(10.0f, true, new SpacerSpec(2)), new RoundedSpec(10.0f, true, new SpacerSpec(2)), null, 3, 0, ContentLambdas.rememberContent(1043496943, new ComposeContent(onboardingScrapeState, this.theme, this.searchQuery, this.onClick, unitCallback, unitCallback2, 6), composer), composer, 1597878, 40);
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.X();
                }
                return unit;
            }
            default: {
                lh5 mutableState2 = (lh5) obj6;
                List list = (List) obj5;
                Set set = (Set) obj4;
                g20 boxScope2 = (g20) obj;
                ky0 composer2 = (ky0) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                boxScope2.getClass();
                if (composer2.U(intValue2 & 1, (intValue2 & 17) != 16)) {
                    CredentialsSpec credentialsSpec2 = this.modelStore;
                    ud5 createModifier2 = QuickAccessIcons.createModifier(credentialsSpec2);
                    BitmapLabelLoader measurePolicy2 = ColumnPolicyFactory.create(new RoundedSpec(18.0f, true, new SpacerSpec(2)), Alignment3.defaultHorizontal, composer2, 6);
                    int hashCode2 = Long.hashCode(composer2.T);
                    w26 localMap2 = composer2.l();
                    ud5 composed2 = xb7.M(composer2, createModifier2);
                    NodeCompanionHolder.INSTANCE.getClass();
                    NodeConstructor constructor2 = ComposeNodeCompanion.Constructor;
                    composer2.h0();
                    if (composer2.S) {
                        composer2.k(constructor2);
                    } else {
                        composer2.q0();
                    }
                    q28.o(composer2, ComposeNodeCompanion.SetMeasurePolicy, measurePolicy2);
                    q28.o(composer2, ComposeNodeCompanion.SetLocals, localMap2);
                    q28.m(composer2, hashCode2, ComposeNodeCompanion.SetKeyHash);
                    q28.n(composer2, ComposeNodeCompanion.ApplyNode);
                    q28.o(composer2, ComposeNodeCompanion.SetModifier, composed2);
                    LoginFieldKt.OnboardingHeader(StringResolver.resolve(R.string.onboarding_quick_access_section_title, composer2), StringResolver.resolve(R.string.onboarding_quick_access_section_subtitle, composer2), null, composer2, 0);
                    // The field text comes from searchQuery's current value.
                    String mutableState = (String) this.searchQuery.getValue();
                    String resolve = StringResolver.resolve(R.string.onboarding_quick_access_search_placeholder, composer2);
                    ColorProvider colorProvider = ColorFactory.defaultColors();
                    // If uiState holds null, unboxing into boolean throws here.
                    boolean mutableState3 = (Boolean) mutableState2.getValue();
                    // Each of the four lambdas is read with R. It is built and passed to n0 only
                    // when R returns ComposerDefaults.EMPTY; otherwise the object R returned is
                    // reused. The four reads run in the same order on every pass.
                    Object rememberedValue = composer2.R();
                    EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
                    if (rememberedValue == emptyMarker) {
                        rememberedValue = new ValueSetterLambda(29, this.searchQuery);
                        composer2.n0(rememberedValue);
                    }
                    UnitCallback unitCallback = (UnitCallback) rememberedValue;
                    Object rememberedValue2 = composer2.R();
                    if (rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new BooleanSetterLambda(23, mutableState2);
                        composer2.n0(rememberedValue2);
                    }
                    ActionCallback actionCallback = (ActionCallback) rememberedValue2;
                    Object rememberedValue3 = composer2.R();
                    if (rememberedValue3 == emptyMarker) {
                        rememberedValue3 = new BooleanSetterLambda(24, mutableState2);
                        composer2.n0(rememberedValue3);
                    }
                    ActionCallback actionCallback2 = (ActionCallback) rememberedValue3;
                    Object rememberedValue4 = composer2.R();
                    if (rememberedValue4 == emptyMarker) {
                        rememberedValue4 = new BooleanSetterLambda(25, mutableState2);
                        composer2.n0(rememberedValue4);
                    }
                    // The three BooleanSetterLambda objects, built with 23, 24 and 25 over the
                    // same uiState, fill the field's last three ActionCallback slots in that
                    // order.
                    LoginFieldKt.OnboardingSearchField(mutableState, unitCallback, resolve, credentialsSpec2, null, colorProvider, false, null, null, mutableState3, actionCallback, actionCallback2, (ActionCallback) rememberedValue4, this.theme, composer2, 48, 438, 16848);
                    // Below the field, a full-width grid with spacing 10 lists the items through
                    // ListSelectionContent, which receives the list, the selected set and onClick.
                    xb7.g(ys7.e(modifierNoOp, 1.0f), new RoundedSpec(10.0f, true, new SpacerSpec(2)), new RoundedSpec(10.0f, true, new SpacerSpec(2)), null, 3, 0, ContentLambdas.rememberContent(1114303408, new ListSelectionContent(list, set, this.onClick, 10), composer2), composer2, 1597878, 40);
                    composer2.p(true);
                } else {
                    composer2.X();
                }
                // Both branches return gq8.a whether or not anything was drawn.
                return unit;
            }
        }
    }
}
