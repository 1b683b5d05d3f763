/*
 * Captures the arguments of one PanelRenderer.render call together with two change-flag words, so
 * that invoke can replay the call with a new composer. Each invoke casts its first argument to
 * Composer and recomputes both flag words through ConstantsHelper.updateChangedFlags. It then
 * forwards every stored value unchanged, in the same order, to render and returns Unit.INSTANCE.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

import java.util.List;

public final class FriendPanelContent implements Invokable {
    public final PanelState keyInternal;
    public final DiscordFriend mediaState;
    public final String isMuted;
    public final ChatTab mediaItems;
    public final int listener;
    public final int panelBody;
    public final int panelDecorations;
    public final int alertContent;
    public final int gridLayoutMode;
    public final List isLoadingPage;
    public final List hasError;
    public final List errorTitle;
    public final List errorBody;
    public final List isBlank;
    public final List isFullScreen;
    public final GridLayoutState errorSheetUiState;
    public final GridLayoutState deleteDialogState;
    public final GridLayoutState activeLifecycle;
    public final GridLayoutState menuOffset;
    public final Function1 onConfirm;
    /**
     * These change flags are captured at construction and reused on every invoke; they are not
     * taken from the invoke argument.
     */
    public final int $changed;
    public final int $changed1;

    /**
     * Each argument goes to the field in the same position, and render receives the fields in that
     * same order, so an argument's position decides what render gets.
     */
    public FriendPanelContent(PanelState key, DiscordFriend content, String flags, ChatTab shape, int modifier, int indicator, int onSelect, int dragHandler, int avatarInfo, List activityText, List showActions, List decksHost, List decksSelection, List friend, List isPendingContent, GridLayoutState isExpanded, GridLayoutState avatarTintIndex, GridLayoutState nameStyle, GridLayoutState subtitleStyle, Function1 captionStyle, int avatarShape, int rowBackground) {
        this.keyInternal = key;
        this.mediaState = content;
        this.isMuted = flags;
        this.mediaItems = shape;
        this.listener = modifier;
        this.panelBody = indicator;
        this.panelDecorations = onSelect;
        this.alertContent = dragHandler;
        this.gridLayoutMode = avatarInfo;
        this.isLoadingPage = activityText;
        this.hasError = showActions;
        this.errorTitle = decksHost;
        this.errorBody = decksSelection;
        this.isBlank = friend;
        this.isFullScreen = isPendingContent;
        this.errorSheetUiState = isExpanded;
        this.deleteDialogState = avatarTintIndex;
        this.activeLifecycle = nameStyle;
        this.menuOffset = subtitleStyle;
        this.onConfirm = captionStyle;
        this.$changed = avatarShape;
        this.$changed1 = rowBackground;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        Composer $composer = (Composer) composer;
        ((Integer) $changed).intValue();
        // Only the first flag word has its lowest bit forced on before conversion; the second is
        // converted as stored. For example, a stored $changed of 6 goes in as 7.
        int $dirty = ConstantsHelper.updateChangedFlags(this.$changed | 1);
        int i = ConstantsHelper.updateChangedFlags(this.$changed1);
        PanelRenderer.render(this.keyInternal, this.mediaState, this.isMuted, this.mediaItems, this.listener, this.panelBody, this.panelDecorations, this.alertContent, this.gridLayoutMode, this.isLoadingPage, this.hasError, this.errorTitle, this.errorBody, this.isBlank, this.isFullScreen, this.errorSheetUiState, this.deleteDialogState, this.activeLifecycle, this.menuOffset, this.onConfirm, $composer, $dirty, i);
        return Unit.INSTANCE;
    }
}
