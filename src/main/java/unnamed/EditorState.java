/*
 * Mutable builder state for track selection limits and preferences: video size, frame rate and
 * bitrate caps, viewport size, preferred video, audio and text choices, per-track overrides and
 * disabled track types. It starts with the defaults, can be loaded from an EditorStateParams, and
 * can then be adjusted field by field.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class EditorState {
   public int maxWidth;
   public int maxHeight;
   public int maxFrameRate;
   public int maxBitrate;
   public int viewportWidth;
   public int viewportHeight;
   public boolean viewportOrientationMayChange;
   public ImmutableList preferredVideoMimeTypes;
   public ImmutableList preferredAudioLanguages;
   public int maxAudioChannelCount;
   public int maxAudioBitrate;
   public ImmutableList preferredAudioMimeTypes;
   public EmptyModeKey modeKey;
   public ImmutableList preferredTextLanguages;
   public int preferredTextRoleFlags;
   public boolean selectUndeterminedTextLanguage;
   public HashMap overrides;
   public HashSet disabledTrackTypes;

   public EditorState() {
      // Every numeric limit starts at Integer.MAX_VALUE.
      this.maxWidth = Integer.MAX_VALUE;
      this.maxHeight = Integer.MAX_VALUE;
      this.maxFrameRate = Integer.MAX_VALUE;
      this.maxBitrate = Integer.MAX_VALUE;
      this.viewportWidth = Integer.MAX_VALUE;
      this.viewportHeight = Integer.MAX_VALUE;
      this.viewportOrientationMayChange = true;
      ListIteratorView emptyIterator = ImmutableList.EMPTY_ITERATOR;
      // All preferred-list fields start out sharing this single empty list.
      ArrayBackedList emptyList = ArrayBackedList.EMPTY;
      this.preferredVideoMimeTypes = emptyList;
      this.preferredAudioLanguages = emptyList;
      this.maxAudioChannelCount = Integer.MAX_VALUE;
      this.maxAudioBitrate = Integer.MAX_VALUE;
      this.preferredAudioMimeTypes = emptyList;
      this.modeKey = EmptyModeKey.INSTANCE;
      this.preferredTextLanguages = emptyList;
      this.preferredTextRoleFlags = 0;
      this.selectUndeterminedTextLanguage = false;
      this.overrides = new HashMap();
      this.disabledTrackTypes = new HashSet();
   }

   /**
    * The list fields are assigned by reference, but disabledTrackTypes and overrides get fresh
    * copies, so later changes to those two collections here leave params untouched.
    */
   public final void initFrom(EditorStateParams params) {
      this.maxWidth = params.maxWidth;
      this.maxHeight = params.maxHeight;
      this.maxFrameRate = params.maxFrameRate;
      this.maxBitrate = params.maxBitrate;
      this.viewportWidth = params.viewportWidth;
      this.viewportHeight = params.viewportHeight;
      this.viewportOrientationMayChange = params.viewportOrientationMayChange;
      this.preferredVideoMimeTypes = params.preferredVideoMimeTypes;
      this.preferredAudioLanguages = params.preferredAudioLanguages;
      this.maxAudioChannelCount = params.maxAudioChannelCount;
      this.maxAudioBitrate = params.maxAudioBitrate;
      this.preferredAudioMimeTypes = params.preferredAudioMimeTypes;
      this.modeKey = params.modeKey;
      this.preferredTextLanguages = params.preferredTextLanguages;
      this.preferredTextRoleFlags = params.preferredTextRoleFlags;
      this.selectUndeterminedTextLanguage = params.selectUndeterminedTextLanguage;
      this.disabledTrackTypes = new HashSet(params.disabledTrackTypes);
      this.overrides = new HashMap(params.overrides);
   }

   /**
    * Always marks the orientation as changeable, whatever its previous value, and returns this so
    * calls can be chained.
    */
   public EditorState setViewportSize(int width, int height) {
      this.viewportWidth = width;
      this.viewportHeight = height;
      this.viewportOrientationMayChange = true;
      return this;
   }

   // Leaves every field at its Java default.
   public EditorState(int ignored) {
   }
}
