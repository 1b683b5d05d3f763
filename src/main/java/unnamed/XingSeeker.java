/*
 * Converts between playback time and byte position for audio data whose seek table has 100
 * entries. Entry i is the byte offset, scaled to 0..256 of dataSize, at i percent of the duration.
 * Positions are measured from dataStartPosition, and the first headerSize bytes are skipped.
 * Without a table, getTime returns 0 and both seek points lie just after the header.
 */
package unnamed;

public final class XingSeeker implements Seeker {
    public final long dataStartPosition;
    public final int headerSize;
    public final long duration;
    public final int bitrate;
    public final long dataSize;
    public final long[] tableOfContents;
    public final long dataEndPosition;

    public XingSeeker(long dataStartPosition, int headerSize, long duration, int bitrate, long dataSize, long[] tableOfContents) {
        this.dataStartPosition = dataStartPosition;
        this.headerSize = headerSize;
        this.duration = duration;
        this.bitrate = bitrate;
        this.dataSize = dataSize;
        this.tableOfContents = tableOfContents;
        // A dataSize of -1 marks an unknown length, so the end position stays -1 rather than being
        // computed.
        this.dataEndPosition = dataSize == -1L ? -1L : dataStartPosition + dataSize;
    }

    @Override
    public final long getDataEndPosition() {
        return this.dataEndPosition;
    }

    @Override
    public final boolean isSeekable() {
        return this.tableOfContents != null;
    }

    @Override
    public final long getTime(long position) {
        long offset = position - this.dataStartPosition;
        // Positions inside the header, or streams without a table, map to time 0.
        if(this.isSeekable() && offset > ((long)this.headerSize)) {
            long[] toc = this.tableOfContents;
            Assertions.checkNotNull(toc);
            // Table entries are byte positions scaled to 0..256, one per percent of the duration.
            double scaledPosition = offset * 256.0 / ((double)this.dataSize);
            // Picks the last table entry not above the scaled position. Example: duration
            // 10,000,000, dataSize 25,600, offset 12,900 gives 129. With toc[50]=128 and
            // toc[51]=130, index is 50, the fraction is 0.5, and the result is 5,000,000 + 0.5 ×
            // 100,000 = 5,050,000.
            int index = ArrayUtils.binarySearchFloor(toc, ((long)scaledPosition), true);
            long totalDuration = this.duration;
            long indexTime = (totalDuration * ((long)index)) / 100L;
            long indexScaledPosition = toc[index];
            long nextIndexTime = (totalDuration * ((long)(index + 1))) / 100L;
            // The entry after the last one is taken as 256, the end of the data.
            long nextScaledPosition = index == 99 ? 256L : toc[index + 1];
            // When two adjacent entries are equal the fraction is forced to 0, avoiding a division
            // by zero.
            return Math.round((indexScaledPosition == nextScaledPosition ? 0.0 : (scaledPosition - ((double)indexScaledPosition)) / ((double)(nextScaledPosition - indexScaledPosition))) * ((double)(nextIndexTime - indexTime))) + indexTime;
        }
        return 0L;
    }

    @Override
    public final SeekPoints getSeekPoints(long time) {
        if(!this.isSeekable()) {
            SeekPoint startPoint = new SeekPoint(0L, this.dataStartPosition + ((long)this.headerSize));
            return new SeekPoints(startPoint, startPoint);
        }
        // Times outside 0..duration are clamped first.
        long clampedTime = ArrayUtils.constrainValue(time, 0L, this.duration);
        double percent = 100.0 * (((double)clampedTime)) / ((double)this.duration);
        double scaledPosition = 0.0;
        if(percent <= 0.0) {
            scaledPosition = 0.0;
        }
        else if(percent >= 100.0) {
            scaledPosition = 256.0;
        }
        else {
            // Example: time 2,550,000 of 10,000,000 gives 25.5 percent, so index 25. With
            // toc[25]=60 and toc[26]=70 the scaled position is 65, which is 65/256 of dataSize.
            int index = (int)percent;
            long[] toc = this.tableOfContents;
            Assertions.checkNotNull(toc);
            double indexScaledPosition = (double)toc[index];
            double nextScaledPosition = (double)(index == 99 ? 256L : toc[index + 1]);
            scaledPosition = indexScaledPosition + (percent - ((double)index)) * (nextScaledPosition - indexScaledPosition);
        }
        // The byte offset is rounded and kept between headerSize and dataSize - 1, so a seek never
        // lands in the header or past the data. The same point is returned as both seek points.
        SeekPoint seekPoint = new SeekPoint(clampedTime, this.dataStartPosition + ArrayUtils.constrainValue(Math.round(scaledPosition / 256.0 * ((double)this.dataSize)), ((long)this.headerSize), this.dataSize - 1L));
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final int getBitrate() {
        return this.bitrate;
    }

    @Override
    public final long getDuration() {
        return this.duration;
    }
}
