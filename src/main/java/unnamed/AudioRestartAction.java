/*
 * Wraps one of two deferred actions in a single Action, chosen by the constructor used. Phase 0
 * restarts the host's background music player. It then pushes the current values of the captured
 * states into the host's text field, bumps a counter and shows a toast. Phase 1 hands its captured
 * config, list and states to HistorySettings.apply and then notifies the host ItemCallback. Both
 * phases share the same fields, so several fields hold different types per phase, and invoke casts
 * them back to the types its constructor stored.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.Toast;

import java.io.File;
import java.util.List;

public final class AudioRestartAction implements Action
{
    /**
     * 0 comes from the ContextProvider constructor and 1 from the ItemCallback one; invoke runs
     * the second case for any value other than 0.
     */
    public final int phase;
    public final Object host;
    public final MutableState enabledState;
    public final MutableState modeState;
    public final MutableState rateState;
    /**
     * Typed Object because phase 1 keeps a HistoryConfig here and phase 0 a MutableState;
     * titleState and loopState likewise hold a List and a FilterState in phase 1.
     */
    public final Object volumeState;
    public final Object titleState;
    public final Object loopState;
    public final MutableState muteState;
    public final MutableState tracksState;
    public final MutableIntState counter;

    public AudioRestartAction(final ContextProvider host, final MutableState enabledState, final MutableState modeState, final MutableState rateState, final MutableState volumeState, final MutableState titleState, final MutableState loopState, final MutableState muteState, final MutableState tracksState, final MutableIntState counter) {
        this.phase = 0;
        this.host = host;
        this.enabledState = enabledState;
        this.modeState = modeState;
        this.rateState = rateState;
        this.volumeState = volumeState;
        this.titleState = titleState;
        this.loopState = loopState;
        this.muteState = muteState;
        this.tracksState = tracksState;
        this.counter = counter;
    }

    public AudioRestartAction(final ItemCallback host, final HistoryConfig volumeState, final MutableState enabledState, final List titleState, final FilterState loopState, final MutableState modeState, final MutableIntState counter, final MutableIntState muteState, final MutableState rateState, final MutableIntState tracksState) {
        this.phase = 1;
        this.host = host;
        this.volumeState = volumeState;
        this.enabledState = enabledState;
        this.titleState = titleState;
        this.loopState = loopState;
        this.modeState = modeState;
        this.counter = counter;
        this.muteState = muteState;
        this.rateState = rateState;
        this.tracksState = tracksState;
    }

    @Override
    public final Object invoke() {
        switch (this.phase) {
            default: {
                final ItemCallback itemCallback = (ItemCallback)this.host;
                // onApplied runs only after apply returns, so an exception from apply skips the
                // notification.
                HistorySettings.apply((HistoryConfig)this.volumeState, this.enabledState, (List)this.titleState, (FilterState)this.loopState, this.modeState, this.counter, (MutableIntState)this.muteState, this.rateState, (MutableIntState)this.tracksState);
                itemCallback.onApplied();
                return Unit.INSTANCE;
            }
            case 0: {
                final ContextProvider contextProvider = (ContextProvider)this.host;
                final AnimatedState enabledState2 = this.enabledState;
                final AnimatedState modeState2 = this.modeState;
                final AnimatedState rateState2 = this.rateState;
                final AnimatedState volumeState2 = (MutableState)this.volumeState;
                final AnimatedState titleState2 = (MutableState)this.titleState;
                final AnimatedState loopState2 = (MutableState)this.loopState;
                final AnimatedState muteState2 = this.muteState;
                final AnimatedState tracksState2 = this.tracksState;
                final MutableIntState counter2 = this.counter;
                final HeroMusicPlayer heroMusicPlayer = contextProvider.heroMusicPlayer;
                // The player is a late-initialized property; reading it while unset throws instead
                // of going on with null.
                if (heroMusicPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("heroMusicPlayer");
                    throw null;
                }
                File file;
                boolean wasPlaying;
                // The file and the playing status are read together under the player's lock,
                // before playback is stopped.
                synchronized (heroMusicPlayer) {
                    file = heroMusicPlayer.file;
                    // A file gone from disk counts as no file: playback is stopped but nothing is
                    // reloaded.
                    if (file == null || !file.exists()) {
                        file = null;
                    }
                    final MediaPlayer player = heroMusicPlayer.player;
                    if (player != null) {
                        Object o;
                        // isPlaying throws when the player is in an invalid state; any throwable
                        // becomes a Failure and then false, so the reloaded track stays stopped.
                        try {
                            o = player.isPlaying();
                        }
                        catch (final Throwable t) {
                            o = new Failure(t);
                        }
                        if (o instanceof Failure) {
                            o = Boolean.FALSE;
                        }
                        wasPlaying = (Boolean)o;
                    }
                    else {
                        wasPlaying = false;
                    }
                }
                heroMusicPlayer.stopPlayback();
                if (file != null) {
                    heroMusicPlayer.load(file);
                    // Starts only if it was playing before and the reloaded player is prepared,
                    // not released and enabled; a paused track reloads but stays paused.
                    if (wasPlaying && heroMusicPlayer.isPrepared && !heroMusicPlayer.isReleased && heroMusicPlayer.isEnabled) {
                        heroMusicPlayer.start();
                    }
                }
                // The text field is then refreshed from the captured states, with setContent and
                // setActive tagged RuntimeConfigSync.
                contextProvider.getTextField().requestFocus();
                contextProvider.getTextField().setEnabled((Boolean)enabledState2.getValue());
                contextProvider.getTextField().setColorFilter((AudioMode)modeState2.getValue());
                // Rate and volume are read as Number and narrowed, e.g. a Double 1.5 becomes 1.5f.
                contextProvider.getTextField().setGlowIntensity(((Number)rateState2.getValue()).floatValue());
                contextProvider.getTextField().setAutoAdvance(((Number)volumeState2.getValue()).floatValue());
                contextProvider.getTextField().setContent((String)titleState2.getValue(), (Boolean)loopState2.getValue(), (Boolean)muteState2.getValue(), (List)tracksState2.getValue(), UiEventType.RuntimeConfigSync);
                contextProvider.getTextField().setActive(UiEventType.RuntimeConfigSync);
                // Adds one for each restart that gets this far, e.g. 3 becomes 4.
                counter2.setIntValue(counter2.getIntValue() + 1);
                Toast.makeText(contextProvider.getContext(), "Audio restarted", 0).show();
                // The cursor is set only when the enabled state is true; otherwise it is left as
                // it was.
                if ((Boolean)enabledState2.getValue()) {
                    contextProvider.getTextField().setCursorVisible(TriggerType.Open);
                    return Unit.INSTANCE;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
