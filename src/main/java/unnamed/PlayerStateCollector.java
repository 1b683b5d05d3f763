/*
 * Flow collector that keeps a HeroMusicPlayer in step with two streams selected by mode. Mode 0
 * feeds the prepared flag and any other mode feeds an integer status, where above zero means
 * active. Playback starts only when both flags are true, playbackRequested is set and canStart
 * agrees. Whenever either flag turns false, the player is paused under its own lock before
 * afterPause runs.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlayerStateCollector implements ContinuationFunction {
    public final int mode;
    public final HeroMusicPlayer player;

    public PlayerStateCollector(HeroMusicPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final Object emit(Object object, Continuation2 continuation) {
        switch (this.mode) {
            case 0:
                // Mode 0: the emitted value is a Boolean and becomes player.prepared.
                boolean isPrepared = (boolean) object;

                HeroMusicPlayer current = this.player;
                current.prepared = isPrepared;

                if (!isPrepared) {
                    // Locking on the player guards the MediaPlayer read and pause; errors from
                    // pause are swallowed so afterPause still runs.
                    synchronized (current) {
                        MediaPlayer mp = current.mediaPlayer;
                        if (mp != null && mp.isPlaying()) {
                            try {
                                mp.pause();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    current.afterPause();
                } else if (current.active && current.playbackRequested && current.canStart()) {
                    current.startPlayback();
                }

                return Unit.INSTANCE;
            default:
                // Other modes: any positive number counts as active, e.g. 3 sets active true while
                // 0 or -1 sets it false and pauses.
                int appStatus = ((Number) object).intValue();

                current = this.player;
                current.active = appStatus > 0;

                if (!(appStatus > 0)) {
                    synchronized (current) {
                        MediaPlayer mp = current.mediaPlayer;
                        if (mp != null && mp.isPlaying()) {
                            try {
                                mp.pause();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    current.afterPause();
                } else if (current.prepared && current.playbackRequested && current.canStart()) {
                    current.startPlayback();
                }

                return Unit.INSTANCE;
        }
    }
}
