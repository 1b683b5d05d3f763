/*
 * Captures every argument of one render call so the call can be run again later. The constructor
 * stores each value in a final field. invoke passes the values back, in the same order, to
 * BoxSizeKt.render along with the composer it is given. The two trailing integers are change masks
 * that are adjusted on each call, so repeated invocations differ only in the composer passed in.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

import java.util.List;
import java.util.Set;

/**
 * Every field is final and set once, so one instance can be invoked any number of times with the
 * same captured values.
 */
public final class ChipContentLambda implements Invokable {
    /**
     * The fields mirror the render parameters one for one and in order, so adding or reordering a
     * parameter means changing the field list, the constructor and the call in invoke together;
     * neighbouring parameters of the same type, such as the Action fields, could be swapped
     * without any compile error.
     */
    public final DiscordUiState uiState;
    public final LayoutConfig layoutConfig;
    public final Object content;
    public final int index;
    public final float fraction;
    public final PanelState panelState;
    public final ChatTab chatTab;
    public final int widthPx;
    public final int heightPx;
    public final int maxLines;
    public final int minLines;
    public final int spacing;
    public final ChatTab secondaryTab;
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    /**
     * The lists and the set are stored by reference, not copied, so changes made to them elsewhere
     * are seen the next time invoke runs.
     */
    public final List itemsA;
    public final List itemsB;
    public final List itemsC;
    public final List itemsD;
    public final List itemsE;
    public final Set selectedIds;
    public final List itemsF;
    public final DiscordFriend friend;
    public final String label;
    public final String hint;
    public final boolean focused;
    public final String tooltip;
    public final int badgeCount;
    public final boolean pinned;
    /**
     * The four grid states and the text field node are likewise held by reference and only
     * forwarded.
     */
    public final GridLayoutState pagerA;
    public final GridLayoutState pagerB;
    public final GridLayoutState pagerC;
    public final GridLayoutState pagerD;
    public final TextFieldNode textFieldNode;
    /**
     * The Action, wr2 and ComposableFunction3 fields are interleaved in the exact order render
     * takes them; this class never calls them itself.
     */
    public final Action actionA;
    public final Action actionB;
    public final wr2 callbackA;
    public final Action actionC;
    public final Action actionD;
    public final Action actionE;
    public final Action actionF;
    public final Action actionG;
    public final Action actionH;
    public final Action actionI;
    public final Action actionJ;
    public final Action actionK;
    public final Action actionL;
    public final Action actionM;
    public final wr2 callbackB;
    public final wr2 callbackC;
    public final wr2 callbackD;
    public final wr2 callbackE;
    public final wr2 callbackF;
    public final wr2 callbackG;
    public final wr2 callbackH;
    public final Action actionN;
    public final wr2 callbackI;
    public final wr2 callbackJ;
    public final wr2 callbackK;
    public final wr2 callbackL;
    public final ComposableFunction3 composableAction;
    public final wr2 callbackM;
    public final wr2 callbackN;
    public final wr2 callbackO;
    public final Action actionO;
    public final Action actionP;
    /**
     * These are the raw masks of the original call and are read only in invoke, where they are
     * adjusted before use.
     */
    public final int flagsA, flagsB;

    /**
     * No argument is checked or converted, so any value, null included, is stored as given and
     * reaches render unchanged.
     */
    public ChipContentLambda(DiscordUiState uiState, LayoutConfig layoutConfig, Object content, int index,
                             float fraction, PanelState panelState, ChatTab chatTab, int widthPx, int heightPx,
                             int maxLines, int minLines, int spacing, ChatTab secondaryTab, String title,
                             boolean enabled, boolean visible, List itemsA, List itemsB, List itemsC,
                             List itemsD, List itemsE, Set selectedIds, List itemsF, DiscordFriend friend,
                             String label, String hint, boolean focused, String tooltip, int badgeCount,
                             boolean pinned, GridLayoutState pagerA, GridLayoutState pagerB, GridLayoutState pagerC,
                             GridLayoutState pagerD, TextFieldNode textFieldNode, Action actionA, Action actionB,
                             wr2 callbackA, Action actionC, Action actionD, Action actionE, Action actionF,
                             Action actionG, Action actionH, Action actionI, Action actionJ, Action actionK,
                             Action actionL, Action actionM, wr2 callbackB, wr2 callbackC,
                             wr2 callbackD, wr2 callbackE, wr2 callbackF, wr2 callbackG,
                             wr2 callbackH, Action actionN, wr2 callbackI, wr2 callbackJ,
                             wr2 callbackK, wr2 callbackL, ComposableFunction3 composableAction,
                             wr2 callbackM, wr2 callbackN, wr2 callbackO, Action actionO,
                             Action actionP, int flagsA, int flagsB) {
        this.uiState = uiState;
        this.layoutConfig = layoutConfig;
        this.content = content;
        this.index = index;
        this.fraction = fraction;
        this.panelState = panelState;
        this.chatTab = chatTab;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.spacing = spacing;
        this.secondaryTab = secondaryTab;
        this.title = title;
        this.enabled = enabled;
        this.visible = visible;
        this.itemsA = itemsA;
        this.itemsB = itemsB;
        this.itemsC = itemsC;
        this.itemsD = itemsD;
        this.itemsE = itemsE;
        this.selectedIds = selectedIds;
        this.itemsF = itemsF;
        this.friend = friend;
        this.label = label;
        this.hint = hint;
        this.focused = focused;
        this.tooltip = tooltip;
        this.badgeCount = badgeCount;
        this.pinned = pinned;
        this.pagerA = pagerA;
        this.pagerB = pagerB;
        this.pagerC = pagerC;
        this.pagerD = pagerD;
        this.textFieldNode = textFieldNode;
        this.actionA = actionA;
        this.actionB = actionB;
        this.callbackA = callbackA;
        this.actionC = actionC;
        this.actionD = actionD;
        this.actionE = actionE;
        this.actionF = actionF;
        this.actionG = actionG;
        this.actionH = actionH;
        this.actionI = actionI;
        this.actionJ = actionJ;
        this.actionK = actionK;
        this.actionL = actionL;
        this.actionM = actionM;
        this.callbackB = callbackB;
        this.callbackC = callbackC;
        this.callbackD = callbackD;
        this.callbackE = callbackE;
        this.callbackF = callbackF;
        this.callbackG = callbackG;
        this.callbackH = callbackH;
        this.actionN = actionN;
        this.callbackI = callbackI;
        this.callbackJ = callbackJ;
        this.callbackK = callbackK;
        this.callbackL = callbackL;
        this.composableAction = composableAction;
        this.callbackM = callbackM;
        this.callbackN = callbackN;
        this.callbackO = callbackO;
        this.actionO = actionO;
        this.actionP = actionP;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * changed is ignored, and composer is cast to ky0 without a check, so passing another type
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 of the first mask is forced on before adjustment; for example flagsA 6 becomes 7
        // and then goes through adjustFlags, while flagsB is adjusted as it is.
        int salt = Bit.adjustFlags(flagsA | 1);
        int salt2 = Bit.adjustFlags(flagsB);
        // Arguments follow the field declaration order exactly, followed by the cast composer and
        // the two adjusted masks.
        BoxSizeKt.render(uiState, layoutConfig, content, index, fraction, panelState, chatTab, widthPx, heightPx,
                maxLines, minLines, spacing, secondaryTab, title, enabled, visible, itemsA, itemsB, itemsC,
                itemsD, itemsE, selectedIds, itemsF, friend, label, hint, focused, tooltip, badgeCount, pinned,
                pagerA, pagerB, pagerC, pagerD, textFieldNode, actionA, actionB, callbackA, actionC, actionD,
                actionE, actionF, actionG, actionH, actionI, actionJ, actionK, actionL, actionM, callbackB,
                callbackC, callbackD, callbackE, callbackF, callbackG, callbackH, actionN, callbackI, callbackJ,
                callbackK, callbackL, composableAction, callbackM, callbackN, callbackO, actionO, actionP,
                (ky0) composer, salt, salt2);
        // Whatever render produces is not used, and the constant gq8.a is returned instead.
        return gq8.a;
    }
}
