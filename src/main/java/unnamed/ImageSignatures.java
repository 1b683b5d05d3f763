/*
 * Builds byte sequences from the text tags GIF87a, GIF89a, RIFF, WEBP, VP8X, ftyp, msf1, hevc and
 * hevx, once, when the class is first initialised. These tags are known from GIF, WebP and
 * ftyp-based image headers.
 */
package unnamed;

public abstract class ImageSignatures {
   public static final ByteSequence gif87a;
   public static final ByteSequence gif89a;
   public static final ByteSequence riff;
   public static final ByteSequence webp;
   public static final ByteSequence vp8x;
   public static final ByteSequence ftyp;
   public static final ByteSequence msf1;
   public static final ByteSequence hevc;
   public static final ByteSequence hevx;

   static {
      ByteSequence defaultSequence = ByteSequence.DEFAULT;
      // All nine final static fields are assigned here and nowhere else.
      gif87a = ByteSequences.fromText("GIF87a");
      gif89a = ByteSequences.fromText("GIF89a");
      riff = ByteSequences.fromText("RIFF");
      webp = ByteSequences.fromText("WEBP");
      vp8x = ByteSequences.fromText("VP8X");
      ftyp = ByteSequences.fromText("ftyp");
      msf1 = ByteSequences.fromText("msf1");
      hevc = ByteSequences.fromText("hevc");
      hevx = ByteSequences.fromText("hevx");
   }
}
