package unnamed;

/** Seeking map for extracted media. */
public interface SeekMap {

  /** Whether seeking is supported. */
  boolean isSeekable();

  /** Returns the duration of the stream. */
  long getDurationUs();

  /** Maps a position to the corresponding seek points in the stream. */
  SeekPoints getSeekPoints(long timeUs);
}
