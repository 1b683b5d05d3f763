/*
 * Byte queue for media samples, built as a linked chain of SizeLimitedCache nodes in which
 * position and cachedSize act as a node's absolute start and end offsets and entries holds a
 * ByteChunk borrowed from a shared SampleAllocator pool. prepareWrite attaches a chunk to the
 * write node and links a fresh empty node after it. discardTo gives fully consumed chunks back to
 * the pool and moves readHead forward. The static copy helpers walk the chain from a given node to
 * copy bytes at an absolute offset, and readSampleData uses them to fill a decoder buffer,
 * including encryption details and supplemental data.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class e67 {
    public final SampleAllocator allocator;
    public final int chunkSize;
    public final t06 scratch;
    public long readOffset;
    /**
     * readHead is the oldest node still holding a chunk and writeChunk is the node being filled;
     * all three references start at one shared node built at offset 0.
     */
    public SizeLimitedCache readHead;
    public SizeLimitedCache lastReadChunk;
    public SizeLimitedCache writeChunk;

    public e67(SampleAllocator sampleAllocator) {
        this.allocator = sampleAllocator;
        this.chunkSize = sampleAllocator.chunkSize;
        this.scratch = new t06(32);
        SizeLimitedCache sizeLimitedCache = new SizeLimitedCache(0L, this.chunkSize);
        this.readHead = sizeLimitedCache;
        this.lastReadChunk = sizeLimitedCache;
        this.writeChunk = sizeLimitedCache;
    }

    /**
     * Skips nodes that end at or before j, then copies i bytes across node boundaries, moving on
     * whenever j reaches a node's end. E.g. with nodes ending at 100 and 200, j=90 and i=20 copy
     * 10 bytes from the first chunk and 10 from the second. The chunk's flags value is added as a
     * base index into its bytes. Returns the node where copying stopped, so the next read can
     * start from it.
     */
    public static SizeLimitedCache copyToBuffer(SizeLimitedCache sizeLimitedCache, long j, ByteBuffer byteBuffer, int i) {
        while (j >= sizeLimitedCache.cachedSize) {
            sizeLimitedCache = (SizeLimitedCache) sizeLimitedCache.sizeSource;
        }
        while (i > 0) {
            int min = Math.min(i, (int) (sizeLimitedCache.cachedSize - j));
            ByteChunk byteChunk = (ByteChunk) sizeLimitedCache.entries;
            byteBuffer.put(byteChunk.bytes, ((int) (j - sizeLimitedCache.position)) + byteChunk.flags, min);
            i -= min;
            j += min;
            if (j == sizeLimitedCache.cachedSize) {
                sizeLimitedCache = (SizeLimitedCache) sizeLimitedCache.sizeSource;
            }
        }
        return sizeLimitedCache;
    }

    /**
     * Works like copyToBuffer but fills bArr from index 0; i - i2 is the count already copied, and
     * the chain must cover j to j+i or the walk reaches a null link.
     */
    public static SizeLimitedCache copyToArray(SizeLimitedCache sizeLimitedCache, long j, byte[] bArr, int i) {
        while (j >= sizeLimitedCache.cachedSize) {
            sizeLimitedCache = (SizeLimitedCache) sizeLimitedCache.sizeSource;
        }
        int i2 = i;
        while (i2 > 0) {
            int min = Math.min(i2, (int) (sizeLimitedCache.cachedSize - j));
            ByteChunk byteChunk = (ByteChunk) sizeLimitedCache.entries;
            System.arraycopy(byteChunk.bytes, ((int) (j - sizeLimitedCache.position)) + byteChunk.flags, bArr, i - i2, min);
            i2 -= min;
            j += min;
            if (j == sizeLimitedCache.cachedSize) {
                sizeLimitedCache = (SizeLimitedCache) sizeLimitedCache.sizeSource;
            }
        }
        return sizeLimitedCache;
    }

    /**
     * pendingSlot.timestamp is used as the sample's current absolute offset and pendingSlot.kind
     * as its remaining byte count; both advance as header bytes are consumed.
     */
    public static SizeLimitedCache readSampleData(SizeLimitedCache sizeLimitedCache, BufferBase buffer, PendingSlot pendingSlot, t06 parsableByteArray) {
        int i;
        // Encrypted sample: read the IV and the subsample layout first
        if (buffer.hasFlag(1073741824)) {
            long j = pendingSlot.timestamp;
            parsableByteArray.C(1);
            SizeLimitedCache copyToArray = copyToArray(sizeLimitedCache, j, parsableByteArray.a, 1);
            long j2 = j + 1;
            byte b = parsableByteArray.a[0];
            // The top bit of the first byte marks subsample data, and the low 7 bits give the IV
            // length, e.g. 0x88 means subsamples with an 8-byte IV.
            boolean z = (b & 128) != 0;
            int i2 = b & Byte.MAX_VALUE;
            DecryptionBuffer decryptionBuffer = buffer.decryption;
            // A new IV array is 16 bytes, and a reused one is zeroed, so a shorter IV leaves
            // trailing zeros.
            if (decryptionBuffer.iv == null) {
                decryptionBuffer.iv = new byte[16];
            } else {
                Arrays.fill(decryptionBuffer.iv, (byte) 0);
            }
            SizeLimitedCache copyToArray2 = copyToArray(copyToArray, j2, decryptionBuffer.iv, i2);
            long j3 = j2 + i2;
            // With subsamples, the count is parsed from two more header bytes; without them there
            // is exactly one subsample.
            if (z) {
                parsableByteArray.C(2);
                copyToArray2 = copyToArray(copyToArray2, j3, parsableByteArray.a, 2);
                j3 += 2;
                i = parsableByteArray.z();
            } else {
                i = 1;
            }
            int[] iArr = decryptionBuffer.clearBytes;
            // Existing count arrays are reused when they are large enough, otherwise replaced.
            if (iArr == null || iArr.length < i) {
                iArr = new int[i];
            }
            int[] iArr2 = iArr;
            int[] iArr3 = decryptionBuffer.encryptedBytes;
            if (iArr3 == null || iArr3.length < i) {
                iArr3 = new int[i];
            }
            int[] iArr4 = iArr3;
            if (z) {
                // Each subsample entry takes 6 bytes, read as a clear count then an encrypted
                // count, so 3 subsamples read 18 bytes.
                int i3 = i * 6;
                parsableByteArray.C(i3);
                copyToArray2 = copyToArray(copyToArray2, j3, parsableByteArray.a, i3);
                j3 += i3;
                parsableByteArray.F(0);
                for (int i4 = 0; i4 < i; i4++) {
                    iArr2[i4] = parsableByteArray.z();
                    iArr4[i4] = parsableByteArray.x();
                }
            } else {
                iArr2[0] = 0;
                // One subsample: no clear bytes, and everything after the header is encrypted,
                // e.g. kind 1000 with 9 header bytes gives 991.
                iArr4[0] = pendingSlot.kind - ((int) (j3 - pendingSlot.timestamp));
            }
            CipherSpec cipherSpec = (CipherSpec) pendingSlot.payload;
            byte[] bArr = cipherSpec.key;
            byte[] bArr2 = decryptionBuffer.iv;
            int i5 = cipherSpec.mode;
            int i6 = cipherSpec.encryptedBlocks;
            int i7 = cipherSpec.clearBlocks;
            decryptionBuffer.subSampleCount = i;
            decryptionBuffer.clearBytes = iArr2;
            decryptionBuffer.encryptedBytes = iArr4;
            decryptionBuffer.key = bArr;
            decryptionBuffer.iv = bArr2;
            decryptionBuffer.mode = i5;
            decryptionBuffer.encryptedBlocks = i6;
            decryptionBuffer.clearBlocks = i7;
            // The same values go into the MediaCodec.CryptoInfo that the decryption buffer holds.
            MediaCodec.CryptoInfo cryptoInfo = decryptionBuffer.cryptoInfo;
            cryptoInfo.numSubSamples = i;
            cryptoInfo.numBytesOfClearData = iArr2;
            cryptoInfo.numBytesOfEncryptedData = iArr4;
            cryptoInfo.key = bArr;
            cryptoInfo.iv = bArr2;
            cryptoInfo.mode = i5;
            // The block pattern is set only when ft8.a is at least 24.
            if (ft8.a >= 24) {
                PatternHolder patternHolder = decryptionBuffer.patternHolder;
                patternHolder.getClass();
                MediaCodec.CryptoInfo.Pattern pattern = (MediaCodec.CryptoInfo.Pattern) patternHolder.pattern;
                pattern.set(i6, i7);
                ((MediaCodec.CryptoInfo) patternHolder.cryptoInfo).setPattern(pattern);
            }
            long j4 = pendingSlot.timestamp;
            // Moves the offset past the header and shrinks the remaining size by the same count,
            // so the data reads below start after the header.
            int i8 = (int) (j3 - j4);
            pendingSlot.timestamp = j4 + i8;
            pendingSlot.kind -= i8;
            sizeLimitedCache = copyToArray2;
        }
        // Sample with supplemental data: a length-prefixed main part followed by the supplemental part
        if (buffer.hasFlag(268435456)) {
            parsableByteArray.C(4);
            SizeLimitedCache copyToArray3 = copyToArray(sizeLimitedCache, pendingSlot.timestamp, parsableByteArray.a, 4);
            int readInt = parsableByteArray.x();
            pendingSlot.timestamp += 4;
            pendingSlot.kind -= 4;
            buffer.reserve(readInt);
            SizeLimitedCache copyToBuffer = copyToBuffer(copyToArray3, pendingSlot.timestamp, buffer.data, readInt);
            pendingSlot.timestamp += readInt;
            int i9 = pendingSlot.kind - readInt;
            pendingSlot.kind = i9;
            ByteBuffer byteBuffer = buffer.supplementalBuffer;
            // The supplemental part is what remains after the prefix and main part, e.g. 504 bytes
            // with a 400-byte main part leave 100.
            if (byteBuffer == null || byteBuffer.capacity() < i9) {
                buffer.supplementalBuffer = ByteBuffer.allocate(i9);
            } else {
                buffer.supplementalBuffer.clear();
            }
            return copyToBuffer(copyToBuffer, pendingSlot.timestamp, buffer.supplementalBuffer, pendingSlot.kind);
        }
        // Plain sample: every remaining byte goes into buffer.data.
        buffer.reserve(pendingSlot.kind);
        return copyToBuffer(sizeLimitedCache, pendingSlot.timestamp, buffer.data, pendingSlot.kind);
    }

    /**
     * Releases every node ending at or before j, e.g. nodes ending at 100, 200 and 300 with j=250
     * free the first two, and readHead becomes the third; -1 discards nothing.
     */
    public final void discardTo(long j) {
        if (j == -1) {
            return;
        }
        SizeLimitedCache sizeLimitedCache;
        while (true) {
            sizeLimitedCache = this.readHead;
            if (j < sizeLimitedCache.cachedSize) {
                break;
            }
            SampleAllocator sampleAllocator = this.allocator;
            ByteChunk byteChunk = (ByteChunk) sizeLimitedCache.entries;
            // The chunk is returned under the allocator's lock, and notifyAll wakes threads
            // waiting on it; the pool has room because prepareWrite grows it as allocatedCount
            // rises.
            synchronized (sampleAllocator) {
                ByteChunk[] byteChunkArr = sampleAllocator.pool;
                int i = sampleAllocator.poolSize;
                sampleAllocator.poolSize = i + 1;
                byteChunkArr[i] = byteChunk;
                sampleAllocator.allocatedCount--;
                sampleAllocator.notifyAll();
            }
            SizeLimitedCache sizeLimitedCache2 = this.readHead;
            // The released node drops its chunk and its link, so it no longer refers to pooled
            // memory or to the chain.
            sizeLimitedCache2.entries = null;
            SizeLimitedCache sizeLimitedCache3 = (SizeLimitedCache) sizeLimitedCache2.sizeSource;
            sizeLimitedCache2.sizeSource = null;
            this.readHead = sizeLimitedCache3;
        }
        // Keeps lastReadChunk from pointing at a node that was just released.
        if (this.lastReadChunk.position < sizeLimitedCache.position) {
            this.lastReadChunk = sizeLimitedCache;
        }
    }

    /**
     * Attaches a pooled or newly allocated chunkSize-byte chunk when the write node has none, and
     * links an empty node starting at its end. Returns how many of i bytes fit before that end,
     * counted from readOffset, e.g. end 300, readOffset 250 and i=80 give 50.
     */
    public final int prepareWrite(int i) {
        SizeLimitedCache sizeLimitedCache2 = this.writeChunk;
        if (((ByteChunk) sizeLimitedCache2.entries) == null) {
            SampleAllocator sampleAllocator = this.allocator;
            ByteChunk byteChunk;
            synchronized (sampleAllocator) {
                // The count is raised first, so the growth check below includes this chunk.
                int allocated = ++sampleAllocator.allocatedCount;
                int i2 = sampleAllocator.poolSize;
                if (i2 > 0) {
                    ByteChunk[] byteChunkArr = sampleAllocator.pool;
                    int i3 = i2 - 1;
                    sampleAllocator.poolSize = i3;
                    byteChunk = byteChunkArr[i3];
                    byteChunk.getClass();
                    sampleAllocator.pool[sampleAllocator.poolSize] = null;
                } else {
                    byteChunk = new ByteChunk(0, new byte[sampleAllocator.chunkSize]);
                    ByteChunk[] byteChunkArr2 = sampleAllocator.pool;
                    if (allocated > byteChunkArr2.length) {
                        // Doubling keeps the pool at least as long as allocatedCount, so discardTo
                        // can store every returned chunk.
                        sampleAllocator.pool = (ByteChunk[]) Arrays.copyOf(byteChunkArr2, byteChunkArr2.length * 2);
                    }
                }
            }
            SizeLimitedCache sizeLimitedCache = new SizeLimitedCache(this.writeChunk.cachedSize, this.chunkSize);
            sizeLimitedCache2.entries = byteChunk;
            sizeLimitedCache2.sizeSource = sizeLimitedCache;
        }
        return Math.min(i, (int) (this.writeChunk.cachedSize - this.readOffset));
    }
}
