/*
 * Packs up to four captured values, an int and a case number into one two-argument callback, and
 * on invoke forwards them to one of eight composable targets chosen by caseIndex. Each dedicated
 * constructor fixes caseIndex and fills the value slots in the order the matching case reads them
 * back. Cases 0, 3 and 6 can only be reached through the constructor that takes an explicit
 * caseIndex. invoke reads its first argument as the Composer, requires the second to be an
 * Integer, and returns Unit.INSTANCE from every branch.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ComposableLambdaWrapper implements Invokable {
    /**
     * Selects the branch of invoke. Values 0 to 6 have their own case, and every other value runs
     * the default branch, including the 7 set by the List constructor.
     */
    public final int caseIndex;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;
    /**
     * Changed-flag bits for most cases. In the default branch it is instead passed to optionList
     * as an ordinary argument, and the changed value there is built from 1 alone.
     */
    public final int flags;

    /**
     * Case 1 constructor: value4 holds the lambda, and value1 to value3 are handed to it unchanged
     * as its first three arguments.
     */
    public ComposableLambdaWrapper(ComposableLambda value4, Object value1, Object value2, Object value3, int flags) {
        this.caseIndex = 1;
        this.value4 = value4;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int caseIndex = this.caseIndex;
        Object value2 = this.value2;
        int flags = this.flags;
        Object value3 = this.value3;
        Object value1 = this.value1;
        Unit unit = Unit.INSTANCE;
        Object value4 = this.value4;
        switch (caseIndex) {
            case 0:
                {
                    Action action = (Action) value1;
                    Step step = (Step) value2;
                    SectionData data = (SectionData) value3;
                    ComposableLambda content = (ComposableLambda) value4;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    SectionHost.section(action, step, data, content, composer, ConstantsHelper.updateChangedFlags(flags | 1));
                    return unit;
                }
            case 1:
                {
                    ComposableLambda lambda = (ComposableLambda) value4;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Unlike the other cases, the low bit is set after updateChangedFlags rather
                    // than before it, so the result always has bit 0 set whatever the helper
                    // returns.
                    int changed = ConstantsHelper.updateChangedFlags(flags) | 1;
                    lambda.l(this.value1, this.value2, this.value3, composer, changed);
                    return unit;
                }
            case 2:
                {
                    Action action = (Action) value1;
                    String text = (String) value2;
                    ColorSpec color = (ColorSpec) value3;
                    ComposableLambda content = (ComposableLambda) value4;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    TextRender.labeledText(action, text, color, content, composer, ConstantsHelper.updateChangedFlags(flags | 1));
                    return unit;
                }
            case 3:
                {
                    GameSelectionState selection = (GameSelectionState) value1;
                    List list = (List) value2;
                    Map map = (Map) value3;
                    ComposableFunction3 content = (ComposableFunction3) value4;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    HomeLayoutKt.gameSelection(selection, list, map, content, composer, ConstantsHelper.updateChangedFlags(flags | 1));
                    return unit;
                }
            case 4:
                {
                    Step step = (Step) value2;
                    HomeSharedState sharedState = (HomeSharedState) value1;
                    SettingsRegistry registry = (SettingsRegistry) value3;
                    TransformStateHolder transform = (TransformStateHolder) value4;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    ActionButton.button(step, sharedState, registry, transform, composer, ConstantsHelper.updateChangedFlags(flags | 1));
                    return unit;
                }
            case 5:
                {
                    String first = (String) value1;
                    String second = (String) value3;
                    String third = (String) value4;
                    Step step = (Step) value2;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    ContentLoader.content(first, second, third, step, composer, ConstantsHelper.updateChangedFlags(flags | 1));
                    return unit;
                }
            case 6:
                {
                    Boolean flag = (Boolean) value1;
                    EventPayload payload = (EventPayload) value3;
                    Function1 callback = (Function1) value4;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int changed = ConstantsHelper.updateChangedFlags(flags | 1);
                    // value2 is passed on without a cast, so toggle receives whatever object the
                    // constructor stored there.
                    FocusUtils.toggle(flag, this.value2, payload, callback, composer, changed);
                    return unit;
                }
            default:
                {
                    List list = (List) value1;
                    String text = (String) value3;
                    Invokable handler = (Invokable) value4;
                    Step step = (Step) value2;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Only the constant 1 feeds the changed flags here, because this.flags is
                    // passed to optionList as its own argument.
                    int changed = ConstantsHelper.updateChangedFlags(1);
                    DefaultStateProvider.optionList(list, text, this.flags, handler, step, composer, changed);
                    return unit;
                }
        }
    }

    public ComposableLambdaWrapper(Action l, String m, ColorSpec n, ComposableLambda j, int k) {
        this.caseIndex = 2;
        this.value1 = l;
        this.value2 = m;
        this.value3 = n;
        this.value4 = j;
        this.flags = k;
    }

    /**
     * Stores the Step in value2 and the shared state in value1, matching the casts in case 4.
     */
    public ComposableLambdaWrapper(Step m, HomeSharedState l, SettingsRegistry n, TransformStateHolder j, int k) {
        this.caseIndex = 4;
        this.value2 = m;
        this.value1 = l;
        this.value3 = n;
        this.value4 = j;
        this.flags = k;
    }

    /**
     * General constructor: the caller supplies caseIndex and must place values so the chosen
     * case's casts succeed, or invoke throws ClassCastException. value4 is read as a
     * ComposableLambda in cases 0 and 1, a ComposableFunction3 in case 3 and a Function1 in case
     * 6.
     */
    public ComposableLambdaWrapper(Object o, Object o1, Object o2, gs2 function, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value1 = o;
        this.value2 = o1;
        this.value3 = o2;
        this.value4 = function;
        this.flags = flags;
    }

    /**
     * The three strings go to value1, value3 and value4, which case 5 reads back as first, second
     * and third; value2 holds the Step.
     */
    public ComposableLambdaWrapper(String l, String n, String j, Step m, int k) {
        this.caseIndex = 5;
        this.value1 = l;
        this.value3 = n;
        this.value4 = j;
        this.value2 = m;
        this.flags = k;
    }

    /**
     * Sets caseIndex 7, which has no case of its own and so runs the default branch. k is kept in
     * flags and later passed to optionList as a plain argument.
     */
    public ComposableLambdaWrapper(List l, String n, int k, Invokable j, Step m, int i) {
        this.caseIndex = 7;
        this.value1 = l;
        this.value3 = n;
        this.flags = k;
        this.value4 = j;
        this.value2 = m;
    }
}
