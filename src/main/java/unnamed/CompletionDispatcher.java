/*
 * Routes a MediaPlayer completion to one of two handlers chosen by kind. target and extra are cast
 * to the types that handler expects.
 */
package unnamed;

import android.media.MediaPlayer;

public final class CompletionDispatcher implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public CompletionDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (i) {
            // Kind 0 marks the hero music player as not playing, then posts the action on the
            // player's handler, wrapped in an IndexedRunnable with tag 6.
            case 0:
                HeroMusicPlayer heroMusicPlayer = (HeroMusicPlayer) target;
                Action action = (Action) extra;
                ObservableValue playing = heroMusicPlayer.playing;
                Boolean value = Boolean.FALSE;
                playing.getClass();
                playing.update(null, value);
                heroMusicPlayer.handler.post(new IndexedRunnable(action, 6));
                break;
            default:
                // Any other kind launches a BlockingTask for the session and item in the session's
                // coroutine scope.
                PlaybackSession session = (PlaybackSession) target;
                PlaybackItem item = (PlaybackItem) extra;
                CoroutineLauncher.launch(session.scope, null, null, new BlockingTask(session, item, null, 16), 3);
                break;
        }
    }
}
