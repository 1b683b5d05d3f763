/*
 * Value holder describing one theme choice. It holds the name and display name, whether the theme
 * is selected or the default, preview files for the base, light and dark variants, video counts
 * with a risky-video description, and the transcoding state with its progress and label. A second
 * constructor fills trailing arguments from a bit mask and always passes false for isDefault.
 * equals, hashCode and toString cover every field in declaration order.
 */
package unnamed;

import java.io.File;

public final class ThemeOption {
   public final String name;
   public final String displayName;
   public final boolean isSelected;
   public final boolean isDefault;
   public final File previewFile;
   public final File lightPreviewFile;
   public final File darkPreviewFile;
   public final int videoCount;
   public final int optimizedVideoCount;
   public final int riskyVideoCount;
   public final String riskyVideoDescription;
   public final boolean isTranscoding;
   public final Float transcodeProgress;
   public final String transcodeLabel;

   public ThemeOption(String name, String displayName, boolean isSelected, boolean isDefault, File previewFile, File lightPreviewFile, File darkPreviewFile, int videoCount, int optimizedVideoCount, int riskyVideoCount, String riskyVideoDescription, boolean isTranscoding, Float transcodeProgress, String transcodeLabel) {
      // getClass() on a null reference throws NullPointerException, so name and displayName are
      // required. hashCode relies on name being non-null.
      name.getClass();
      displayName.getClass();
      this.name = name;
      this.displayName = displayName;
      this.isSelected = isSelected;
      this.isDefault = isDefault;
      // The remaining object fields accept null.
      this.previewFile = previewFile;
      this.lightPreviewFile = lightPreviewFile;
      this.darkPreviewFile = darkPreviewFile;
      this.videoCount = videoCount;
      this.optimizedVideoCount = optimizedVideoCount;
      this.riskyVideoCount = riskyVideoCount;
      this.riskyVideoDescription = riskyVideoDescription;
      this.isTranscoding = isTranscoding;
      this.transcodeProgress = transcodeProgress;
      this.transcodeLabel = transcodeLabel;
   }

   // Each set bit in defaults replaces the matching trailing argument with its default value.
   public ThemeOption(String name, String displayName, boolean isSelected, File previewFile, File lightPreviewFile, File darkPreviewFile, int videoCount, int optimizedVideoCount, int riskyVideoCount, String riskyVideoDescription, boolean isTranscoding, Float transcodeProgress, String transcodeLabel, int defaults) {
      // Only bits 32 through 8192 are tested. 32 makes lightPreviewFile fall back to previewFile,
      // 64 nulls darkPreviewFile, and 128, 256 and 512 zero the three counts. 1024, 4096 and 8192
      // null the description, progress and label, and 2048 clears isTranscoding. Example: defaults
      // 2144 (32 + 64 + 2048) keeps every count and label but uses previewFile for light, drops
      // dark and sets isTranscoding to false.
      this(name, displayName, isSelected, false, previewFile, (defaults & 32) != 0 ? previewFile : lightPreviewFile, (defaults & 64) != 0 ? null : darkPreviewFile,
         (defaults & 128) != 0 ? 0 : videoCount, (defaults & 256) != 0 ? 0 : optimizedVideoCount, (defaults & 512) != 0 ? 0 : riskyVideoCount,
         (defaults & 1024) != 0 ? null : riskyVideoDescription, (defaults & 2048) != 0 ? false : isTranscoding, (defaults & 4096) != 0 ? null : transcodeProgress,
         (defaults & 8192) != 0 ? null : transcodeLabel);
   }

   @Override
   public boolean equals(Object other) {
      // Compares every field in declaration order, through ye4.p for objects and == for
      // primitives, and stops at the first difference.
      if (this == other) {
         return true;
      } else if (!(other instanceof ThemeOption)) {
         return false;
      } else {
         ThemeOption that = (ThemeOption)other;
         if (!ye4.p(this.name, that.name)) {
            return false;
         } else if (!ye4.p(this.displayName, that.displayName)) {
            return false;
         } else if (this.isSelected != that.isSelected) {
            return false;
         } else if (this.isDefault != that.isDefault) {
            return false;
         } else if (!ye4.p(this.previewFile, that.previewFile)) {
            return false;
         } else if (!ye4.p(this.lightPreviewFile, that.lightPreviewFile)) {
            return false;
         } else if (!ye4.p(this.darkPreviewFile, that.darkPreviewFile)) {
            return false;
         } else if (this.videoCount != that.videoCount) {
            return false;
         } else if (this.optimizedVideoCount != that.optimizedVideoCount) {
            return false;
         } else if (this.riskyVideoCount != that.riskyVideoCount) {
            return false;
         } else if (!ye4.p(this.riskyVideoDescription, that.riskyVideoDescription)) {
            return false;
         } else if (this.isTranscoding != that.isTranscoding) {
            return false;
         } else if (!ye4.p(this.transcodeProgress, that.transcodeProgress)) {
            return false;
         } else if (!ye4.p(this.transcodeLabel, that.transcodeLabel)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Seeds with name's hash times 31, then folds in displayName, isSelected and isDefault
      // through HashCombiner helpers that receive the running value and multiplier 31.
      int result = HashCombiner.hashOfBoolean(HashCombiner.hashOfBoolean(HashCombiner.hashOfString(this.name.hashCode() * 31, 31, this.displayName), 31, this.isSelected), 31, this.isDefault);
      File previewFile = this.previewFile;
      // Each nullable field adds 0 when null, before the multiply by 31. Example: a running value
      // of 10 with a null previewFile gives 310.
      int withPreview = (result + (previewFile == null ? 0 : previewFile.hashCode())) * 31;
      File lightPreviewFile = this.lightPreviewFile;
      int withLight = (withPreview + (lightPreviewFile == null ? 0 : lightPreviewFile.hashCode())) * 31;
      File darkPreviewFile = this.darkPreviewFile;
      int withDark = (withLight + (darkPreviewFile == null ? 0 : darkPreviewFile.hashCode())) * 31;
      // The three counts are folded in with StringUtils.hashOfInt, in the same running-value
      // style.
      int withVideos = StringUtils.hashOfInt(this.videoCount, withDark, 31);
      int withOptimized = StringUtils.hashOfInt(this.optimizedVideoCount, withVideos, 31);
      int withRisky = StringUtils.hashOfInt(this.riskyVideoCount, withOptimized, 31);
      String riskyVideoDescription = this.riskyVideoDescription;
      int withTranscoding = HashCombiner.hashOfBoolean((withRisky + (riskyVideoDescription == null ? 0 : riskyVideoDescription.hashCode())) * 31, 31, this.isTranscoding);
      Float transcodeProgress = this.transcodeProgress;
      int withProgress = (withTranscoding + (transcodeProgress == null ? 0 : transcodeProgress.hashCode())) * 31;
      String transcodeLabel = this.transcodeLabel;
      // transcodeLabel is added last, with no further multiply.
      return withProgress + (transcodeLabel != null ? transcodeLabel.hashCode() : 0);
   }

   @Override
   public String toString() {
      // The opening labels and the first four values are passed to HashCombiner.startBuilder and
      // appendFlags. The chain then appends previewFile after the previewFile= label those helpers
      // were given.
      StringBuilder builder = HashCombiner.startBuilder("ThemeOption(name=", this.name, ", displayName=", this.displayName, ", isSelected=");
      HashCombiner.appendFlags(", isDefault=", ", previewFile=", builder, this.isSelected, this.isDefault);
      builder.append(this.previewFile);
      builder.append(", lightPreviewFile=");
      builder.append(this.lightPreviewFile);
      builder.append(", darkPreviewFile=");
      builder.append(this.darkPreviewFile);
      builder.append(", videoCount=");
      builder.append(this.videoCount);
      builder.append(", optimizedVideoCount=");
      builder.append(this.optimizedVideoCount);
      builder.append(", riskyVideoCount=");
      builder.append(this.riskyVideoCount);
      builder.append(", riskyVideoDescription=");
      builder.append(this.riskyVideoDescription);
      builder.append(", isTranscoding=");
      builder.append(this.isTranscoding);
      builder.append(", transcodeProgress=");
      builder.append(this.transcodeProgress);
      builder.append(", transcodeLabel=");
      builder.append(this.transcodeLabel);
      builder.append(")");
      return builder.toString();
   }
}
