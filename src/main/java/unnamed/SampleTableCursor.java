/*
 * Walks a sample table one entry at a time, taking a per-sample value from sampleStream and chunk
 * boundaries from chunkStream. After each true result from advance, sampleOffset holds the current
 * sample's value and samplesInChunk holds the latest chunk count.
 */
package unnamed;

public final class SampleTableCursor {
   public final ParsableByteArray chunkStream;
   public final ParsableByteArray sampleStream;
   public final boolean largeSizes;
   public final int sampleCount;
   public int remainingChunks;
   public int nextChunkIndex;
   public int sampleIndex;
   public int samplesInChunk;
   public long sampleOffset;

   public SampleTableCursor(ParsableByteArray chunkStream, ParsableByteArray sampleStream, boolean largeSizes) throws ContainerParseException {
      this.chunkStream = chunkStream;
      this.sampleStream = sampleStream;
      this.largeSizes = largeSizes;
      sampleStream.F(12);
      this.sampleCount = sampleStream.x();
      chunkStream.F(12);
      this.remainingChunks = chunkStream.x();
      // ContainerParseException is thrown unless chunkStream.g() yields 1. sampleIndex starts at
      // -1, so the first advance reaches 0, which equals the initial nextChunkIndex and reads the
      // first chunk entry.
      ContainerChecks.checkInput("first_chunk must be 1", chunkStream.g() == 1);
      this.sampleIndex = -1;
   }

   public final boolean advance() {
      int sampleIndex = this.sampleIndex + 1;
      this.sampleIndex = sampleIndex;
      if (sampleIndex == this.sampleCount) {
         return false;
      }
      this.sampleOffset = this.largeSizes ? this.sampleStream.y() : this.sampleStream.v();
      if (this.sampleIndex == this.nextChunkIndex) {
         ParsableByteArray chunkStream = this.chunkStream;
         this.samplesInChunk = chunkStream.x();
         // skip the 4-byte field that follows the count
         chunkStream.G(4);
         sampleIndex = this.remainingChunks - 1;
         this.remainingChunks = sampleIndex;
         // The value read, minus one, becomes the sample index of the next boundary; once no
         // chunks remain it is -1, which sampleIndex never equals again.
         this.nextChunkIndex = sampleIndex > 0 ? chunkStream.x() - 1 : -1;
      }
      return true;
   }
}
