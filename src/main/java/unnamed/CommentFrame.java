/*
 * Holds an ID3 comment frame with id COMM, made of a language, a description and a text, and moves
 * it through an Android Parcel. The parcel constructor and writeToParcel must agree on field
 * order. equals and hashCode cover all three strings, while toString leaves out the text.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentFrame extends Id3Frame {
   public static final Parcelable.Creator<CommentFrame> CREATOR = new FrameCreator(6);
   public final String description;
   public final String language;
   public final String text;

   public CommentFrame(Parcel parcel) {
      super("COMM");
      // Reads strings in the order language, description, text; any reordering here must be
      // matched in writeToParcel.
      String language = parcel.readString();
      int sdkInt = ArrayUtils.SDK_INT;
      this.language = language;
      this.description = parcel.readString();
      this.text = parcel.readString();
   }

   public CommentFrame(String language, String description, String text) {
      super("COMM");
      this.language = language;
      this.description = description;
      this.text = text;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            Class otherClass = other.getClass();
            // Compares exact classes, not instanceof, so a subclass instance never equals a
            // CommentFrame.
            if (CommentFrame.class == otherClass) {
               CommentFrame frame = (CommentFrame)other;
               if (ArrayUtils.areEqual(this.description, frame.description) && ArrayUtils.areEqual(this.language, frame.language) && ArrayUtils.areEqual(this.text, frame.text)) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      String language = this.language;
      // Starts at 527 and folds each field in with a multiplier of 31, counting a null as 0; with
      // a null language the first step gives 527 times 31, that is 16337.
      int hash = (527 + (language != null ? language.hashCode() : 0)) * 31;
      String description = this.description;
      int hash1 = (hash + (description != null ? description.hashCode() : 0)) * 31;
      String text = this.text;
      return hash1 + (text != null ? text.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return this.Frame_Id + ": language=" + this.language + ", description=" + this.description;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // This writes language, description and text, in the order the parcel constructor reads them;
      // the field order here must be kept in line with that constructor.
      parcel.writeString(this.language);
      parcel.writeString(this.description);
      parcel.writeString(this.text);
   }
}
