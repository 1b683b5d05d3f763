/*
 * Composes a row node that optionally runs a leading content lambda, then lays out an item list in
 * that row. Current values are read from the selected-keys, counter, enabled and title states on
 * each composition. Five callbacks are built once and kept in composer slots, using the usual
 * read-slot, compare-to-sentinel, store pattern. Everything is then handed to
 * LayoutItemListKt.ItemList together with the three SlotMaps, the option lists and the title.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class ComposableContent implements Function2 {
    public final Function2 content;
    public final List options;
    public final List extras;
    public final SlotMap leadingStyle;
    public final SlotMap trailingStyle;
    public final SlotMap labelStyle;
    public final UnitCallback modifierSource;
    public final SearchHistoryStore colorScheme;
    public final String title;
    public final MutableState selectedKeys;
    public final Counter layoutConfig;
    public final MutableState enabledState;
    public final MutableState titleState;

    public ComposableContent(Function2 content, List options, List extras, SlotMap leadingStyle, SlotMap trailingStyle, SlotMap labelStyle, UnitCallback modifierSource, SearchHistoryStore colorScheme, String title, MutableState selectedKeys, Counter layoutConfig, MutableState enabledState, MutableState titleState) {
        this.content = content;
        this.options = options;
        this.extras = extras;
        this.leadingStyle = leadingStyle;
        this.trailingStyle = trailingStyle;
        this.labelStyle = labelStyle;
        this.modifierSource = modifierSource;
        this.colorScheme = colorScheme;
        this.title = title;
        this.selectedKeys = selectedKeys;
        this.layoutConfig = layoutConfig;
        this.enabledState = enabledState;
        this.titleState = titleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When composer.U returns false, the body is skipped and the else branch calls
        // composer.X() instead.
        if (composer.U(changed & 1, (changed & 3) != 2)) {
            ColorSpaceHolder baseModifier = Modifier2.c;
            // The row's layout settings are built from UnusedValue.c and Alignment3.w.
            RowState rowState = RowKt.a(UnusedValue.c, Alignment3.w, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap peekCurrentCompositionLocalMap = composer.l();
            Modifier materializedModifier = ComposedModifier.M(composer, baseModifier);
            ComposeNodeCompanion.b.getClass();
            ComposeNodeFactory factory = ComposeNodeKeys.b;
            // Starts the node group that p(true) closes at the end; the node is created with the
            // factory when composer.S is set, and q0 is called otherwise.
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.q0();
            }
            // Writes the row state, composition locals, key hash and modifier to the node just
            // started. These writes must come after node creation and before any child content.
            ComposeUpdater.o(composer, ComposeNodeKeys.f, rowState);
            ComposeUpdater.o(composer, ComposeNodeKeys.e, peekCurrentCompositionLocalMap);
            ComposeUpdater.m(composer, compositeKeyHash, ComposeNodeKeys.g);
            ComposeUpdater.n(composer, ComposeNodeKeys.h);
            ComposeUpdater.o(composer, ComposeNodeKeys.d, materializedModifier);
            Function2 function2 = this.content;
            if (function2 != null) {
                // Each branch opens its own group with a distinct key and closes it with p(false),
                // so the with-content and without-content slot layouts stay apart.
                composer.d0(2003691509);
                function2.invoke(composer, 0);
                // Follows the leading content with ThemeProvider.b using an 8.0f modifier; this
                // happens only when content is non-null.
                ThemeProvider.b(composer, Modifier2.f(ModifierCompanion.b, 8.0f));
                composer.p(false);
            } else {
                composer.d0(2003791453);
                composer.p(false);
            }
            Set set = (Set) this.selectedKeys.getValue();
            int counterValue = this.layoutConfig.h();
            boolean enabled = (Boolean) this.enabledState.getValue();
            MutableState state = this.titleState;
            String titleText = (String) state.getValue();
            // composer.R returns the next stored slot, and ComposerDefaults.a marks an empty one.
            // These five reads happen in a fixed order, so adding or reordering them shifts which
            // object each slot returns.
            Object remembered = composer.R();
            SlotMap map = this.labelStyle;
            EmptySentinel colorRoles = ComposerDefaults.a;
            if (remembered == colorRoles) {
                // The MapPutFunction objects take codes 5, 6 and 7, bound to the label, leading
                // and trailing maps. Because each is stored only once, a later change to those
                // fields does not reach it.
                remembered = new MapPutFunction(map, 5);
                composer.n0(remembered);
            }
            Function2 labelUpdater = (Function2) remembered;
            Object remembered2 = composer.R();
            if (remembered2 == colorRoles) {
                // The two StateSyncCallback objects differ only in code, 4 and 5, and both bind
                // titleState and labelStyle.
                remembered2 = new StateSyncCallback(4, state, map);
                composer.n0(remembered2);
            }
            UnitCallback callback = (UnitCallback) remembered2;
            Object remembered3 = composer.R();
            if (remembered3 == colorRoles) {
                remembered3 = new StateSyncCallback(5, state, map);
                composer.n0(remembered3);
            }
            UnitCallback callback2 = (UnitCallback) remembered3;
            Object remembered4 = composer.R();
            SlotMap map2 = this.leadingStyle;
            if (remembered4 == colorRoles) {
                remembered4 = new MapPutFunction(map2, 6);
                composer.n0(remembered4);
            }
            Function2 leadingUpdater = (Function2) remembered4;
            Object remembered5 = composer.R();
            SlotMap map3 = this.trailingStyle;
            if (remembered5 == colorRoles) {
                remembered5 = new MapPutFunction(map3, 7);
                composer.n0(remembered5);
            }
            // The three SlotMaps are passed directly, followed by the callbacks built above; the
            // trailing integers are passed unchanged.
            LayoutItemListKt.ItemList(
                this.options,
                set,
                counterValue,
                this.extras,
                null,
                null,
                null,
                null,
                enabled,
                0.0f,
                null,
                null,
                titleText,
                null,
                0,
                map2,
                map3,
                map,
                labelUpdater,
                callback,
                callback2,
                null,
                leadingUpdater,
                (Function2) remembered5,
                null,
                null,
                this.modifierSource,
                this.colorScheme,
                this.title,
                false,
                composer,
                0,
                920125440,
                100690998,
                0,
                1178656240);
            // Closes the node group opened with h0 above.
            composer.p(true);
        } else {
            composer.X();
        }
        return Unit.a;
    }
}
