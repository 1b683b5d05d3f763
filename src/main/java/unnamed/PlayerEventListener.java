/*
 * Receives seek, stop, attach, event and detach callbacks; only onEvent may throw
 * MalformedStreamException.
 */
package unnamed;

public interface PlayerEventListener {
  void onSeek(long timestamp, int flags);

  void onStop();

  void onAttach(StreamOutput streamOutput, TrackHandle trackHandle);

  void onEvent(ReadableBytes bytes) throws MalformedStreamException;

  void onDetach();
}
