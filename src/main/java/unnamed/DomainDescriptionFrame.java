/*
 * Parcelable frame with the fixed id "----" that carries three strings: domain, description and
 * payload. Instances are built either from the three strings or by reading a Parcel. equals and
 * hashCode are derived from all three strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DomainDescriptionFrame extends s34 {
   /**
    * Parcel rebuilds instances of this class through this creator.
    */
   public static final Parcelable.Creator<DomainDescriptionFrame> CREATOR = new ParcelCreator(15);
   public final String domain;
   public final String description;
   public final String payload;

   /**
    * Reads fields in the same order writeToParcel writes them; the id is fixed and is neither
    * written nor read, as in the other fixed-id frames.
    */
   public DomainDescriptionFrame(Parcel parcel) {
      super("----");
      this.domain = parcel.readString();
      int level = ArrayUtils.sdkLevel;
      this.description = parcel.readString();
      this.payload = parcel.readString();
   }

   public DomainDescriptionFrame(String domain, String description, String payload) {
      super("----");
      this.domain = domain;
      this.description = description;
      this.payload = payload;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean equal;
         // Comparing classes, not using instanceof, rejects null and every other type in a single
         // check.
         if (other != null && DomainDescriptionFrame.class == other.getClass()) {
            DomainDescriptionFrame that = (DomainDescriptionFrame)other;
            if (ArrayUtils.areEqual(this.description, that.description)
               && ArrayUtils.areEqual(this.domain, that.domain)
               && ArrayUtils.areEqual(this.payload, that.payload)) {
               equal = true;
            } else {
               equal = false;
            }
         } else {
            equal = false;
         }

         return equal;
      }
   }

   @Override
   public int hashCode() {
      int domainHash;
      if (this.domain != null) {
         domainHash = this.domain.hashCode();
      } else {
         domainHash = 0;
      }

      // 527 is 17 * 31, the seed of the usual fold with multiplier 31. With all three fields null
      // the result is 527 * 961 = 506447.
      int result = (domainHash + 527) * 31;
      int descriptionHash;
      if (this.description != null) {
         descriptionHash = this.description.hashCode();
      } else {
         descriptionHash = 0;
      }

      int combined = (result + descriptionHash) * 31;
      int payloadHash;
      if (this.payload != null) {
         payloadHash = this.payload.hashCode();
      } else {
         payloadHash = 0;
      }

      return combined + payloadHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text starts with the inherited field i, followed by domain and description.
      builder.append(this.i);
      builder.append(": domain=");
      builder.append(this.domain);
      builder.append(", description=");
      builder.append(this.description);
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Changing the write order without changing the read order in the Parcel constructor would
      // give fields the wrong values.
      parcel.writeString(this.domain);
      parcel.writeString(this.description);
      parcel.writeString(this.payload);
   }
}
