/*
 * Listener event that forwards one PlaybackState change to a PlayerEventListener2: kind 0 reports
 * playWhenReady, and every other kind reports the timeline, each together with the stored index.
 */
package unnamed;

public final class ValueWriterAction implements ListenerEvent {
   public final int kind;
   public final PlaybackState source;
   public final int index;

   public ValueWriterAction(PlaybackState source, int index, int kind) {
      this.kind = kind;
      this.source = source;
      this.index = index;
   }

   @Override
   public final void accept(Object listener) {
      PlayerEventListener2 eventListener = (PlayerEventListener2)listener;
      switch (this.kind) {
         case 0:
            boolean playWhenReady = this.source.playWhenReady;
            eventListener.onPlayWhenReadyChanged(this.index, playWhenReady);
            break;
         default:
            eventListener.onTimelineChanged(this.source.timeline, this.index);
      }

   }
}
