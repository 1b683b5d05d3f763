/*
 * Captures every argument of one LayoutItemListKt.renderGroups call so the call can be replayed
 * later with a composer. The constructor stores each reference as given. invoke casts its first
 * argument to a Composer and recomputes three changed-flag words from the stored flags. It then
 * forwards all stored fields unchanged, plus the composer and those words, and returns Unit. The
 * second argument of invoke is only cast and null-checked, and its value is ignored.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContentLambda6 implements Invokable {
    public final List items;
    public final Set keys;
    public final int count;
    public final List entries;
    public final int flags;
    public final boolean enabled;
    public final String titleText;
    public final String subtitleText;
    public final int level;
    public final Map firstMap;
    public final Map secondMap;
    public final Map thirdMap;
    public final Invokable firstCallback;
    public final Function1 firstAction;
    public final Function1 secondAction;
    public final Invokable thirdCallback;
    public final Invokable fourthCallback;
    public final Invokable fifthCallback;
    public final Function1 thirdAction;
    public final Function1 fourthAction;
    public final Function1 fifthAction;
    public final ItemRenderer2 modifierFactory;
    public final Map extraMap;
    public final SearchHistoryStore style;
    public final String label;
    /**
     * Three stored flag words that invoke passes through ConstantsHelper.updateFlags before every
     * render instead of using them directly.
     */
    public final int firstFlag;
    public final int secondFlag;
    public final int thirdFlag;

    public ContentLambda6(List items, Set keys, int count, List entries, int flags, boolean enabled, String titleText, String subtitleText, int level, Map firstMap, Map secondMap, Map thirdMap, Invokable firstCallback, Function1 firstAction, Function1 secondAction, Invokable thirdCallback, Invokable fourthCallback, Invokable fifthCallback, Function1 thirdAction, Function1 fourthAction, Function1 fifthAction, ItemRenderer2 modifierFactory, Map extraMap, SearchHistoryStore style, String label, int firstFlag, int secondFlag, int thirdFlag) {
        this.items = items;
        this.keys = keys;
        this.count = count;
        this.entries = entries;
        this.flags = flags;
        this.enabled = enabled;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.level = level;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
        this.thirdMap = thirdMap;
        this.firstCallback = firstCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.modifierFactory = modifierFactory;
        this.extraMap = extraMap;
        this.style = style;
        this.label = label;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Only the first word gets bit 0 forced on before the update; for example, a stored 4
        // becomes 5 and a stored 5 stays 5.
        int changedFirst = ConstantsHelper.updateFlags(this.firstFlag | 1);
        int changedSecond = ConstantsHelper.updateFlags(this.secondFlag);
        int changedThird = ConstantsHelper.updateFlags(this.thirdFlag);
        // The argument order must match renderGroups exactly, because many neighbouring parameters
        // share a type (Map, Invokable, Function1), and a swap would still compile.
        LayoutItemListKt.renderGroups(this.items, this.keys, this.count, this.entries, this.flags, this.enabled, this.titleText, this.subtitleText, this.level, this.firstMap, this.secondMap, this.thirdMap, this.firstCallback, this.firstAction, this.secondAction, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.thirdAction, this.fourthAction, this.fifthAction, this.modifierFactory, this.extraMap, this.style, this.label, composer, changedFirst, changedSecond, changedThird);
        return Unit.INSTANCE;
    }
}
