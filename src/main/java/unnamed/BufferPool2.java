/*
 * Recycles input entries and output objects for a decoder whose concrete work lies in the subclass
 * hooks decode, isOutputAvailable and createOutput. An input entry moves from freeBuffers to
 * current through acquire, then returnBuffer moves it into the scheduled priority queue.
 * dequeueOutput later takes the entry back out and returns it to freeBuffers. dequeueOutput
 * releases only scheduled entries whose timeUs does not exceed currentTime, which setCurrentTime
 * sets. Only one entry may be checked out at a time. flush sends every scheduled entry and any
 * checked-out entry back to the free pool and resets the time and sequence counters.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class BufferPool2 implements InputDecoder {
   public final ArrayDeque freeBuffers = new ArrayDeque();
   public final ArrayDeque outputPool;
   public final PriorityQueue scheduled;
   public long sequence;
   public long currentTime;
   public TimestampedEntry current;

   public BufferPool2() {
      // The pool is fixed at ten input entries. When all ten are checked out or scheduled, acquire
      // returns null.
      for (int index = 0; index < 10; index++) {
         this.freeBuffers.add(new TimestampedEntry(1));
      }

      this.outputPool = new ArrayDeque();

      // Two outputs are created, and each gets an OwnerCallback built with this pool. When both
      // are out, dequeueOutput returns null.
      for (int index = 0; index < 2; index++) {
         OwnerCallback owner = new OwnerCallback(1, this);
         SubtitleOutput output = new SubtitleOutput();
         output.owner = owner;
         this.outputPool.add(output);
      }

      this.scheduled = new PriorityQueue();
   }

   @Override
   public final void setCurrentTime(long currentTime) {
      this.currentTime = currentTime;
   }

   @Override
   public final Object acquire() {
      // Fails if an entry is already checked out, so each acquire must be followed by returnBuffer
      // before the next one.
      CoroutineLauncher.checkState(this.current == null);
      if (this.freeBuffers.isEmpty()) {
         return null;
      } else {
         TimestampedEntry entry = (TimestampedEntry)this.freeBuffers.pollFirst();
         this.current = entry;
         return entry;
      }
   }

   @Override
   public final void returnBuffer(DecoderInput input) {
      // Only the entry handed out by the last acquire is accepted back.
      CoroutineLauncher.checkArgument(input == this.current);
      TimestampedEntry entry = (TimestampedEntry)input;
      // An entry carrying the sign-bit flag goes straight back to the free pool and is never
      // scheduled or decoded.
      if (entry.hasFlag(Integer.MIN_VALUE)) {
         entry.clear();
         this.freeBuffers.add(entry);
      } else {
         // Each scheduled entry is stamped with a rising count, so entries returned one after
         // another carry 0, 1, 2 and so on until the next flush.
         entry.tiebreaker = this.sequence++;
         this.scheduled.add(entry);
      }

      this.current = null;
   }

   @Override
   public void flush() {
      // Resetting both counters means stamps restart at 0 and no scheduled entry is due until
      // setCurrentTime is called again.
      this.sequence = 0L;
      this.currentTime = 0L;

      while (!this.scheduled.isEmpty()) {
         BufferBase entry = (TimestampedEntry)this.scheduled.poll();
         int sdkInt = DeviceInfo.sdkInt;
         entry.clear();
         this.freeBuffers.add(entry);
      }

      BufferBase pending = this.current;
      if (pending != null) {
         pending.clear();
         this.freeBuffers.add(pending);
         this.current = null;
      }
   }

   @Override
   public void release() {
   }

   @Override
   public SubtitleOutput dequeueOutput() {
      if (!this.outputPool.isEmpty()) {
         while (true) {
            if (!this.scheduled.isEmpty()) {
               BufferBase head = (TimestampedEntry)this.scheduled.peek();
               int sdkInt = DeviceInfo.sdkInt;
               // The head of the queue decides everything. If it is not yet due, null is returned
               // even when later entries exist.
               if (head.timeUs <= this.currentTime) {
                  TimestampedEntry entry = (TimestampedEntry)this.scheduled.poll();
                  // An entry with flag 4 is not decoded. It produces an output that carries only
                  // flag 4.
                  if (entry.hasFlag(4)) {
                     SubtitleOutput output = (SubtitleOutput)this.outputPool.pollFirst();
                     output.addFlag(4);
                     entry.clear();
                     this.freeBuffers.add(entry);
                     return output;
                  }

                  this.decode(entry);
                  // When decoding yields nothing, the entry is recycled and the loop moves on to
                  // the next due entry instead of returning.
                  if (!this.isOutputAvailable()) {
                     entry.clear();
                     this.freeBuffers.add(entry);
                     continue;
                  }

                  SubtitleData subtitle = this.createOutput();
                  SubtitleOutput output = (SubtitleOutput)this.outputPool.pollFirst();
                  output.presentationTimeUs = entry.timeUs;
                  output.subtitle = subtitle;
                  // The offset is set equal to the presentation time. For an entry at 2,000,000
                  // µs, both fields hold 2,000,000.
                  output.offsetUs = output.presentationTimeUs;
                  entry.clear();
                  this.freeBuffers.add(entry);
                  return output;
               }

               return null;
            }

            return null;
         }
      } else {
         return null;
      }
   }

   public abstract SubtitleData createOutput();

   public abstract void decode(TimestampedEntry entry);

   public abstract boolean isOutputAvailable();
}
