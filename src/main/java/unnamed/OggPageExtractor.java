/*
 * Seeks within an Ogg payload through a state machine driven by repeated read calls. Each read
 * returns a byte position the caller should move the input to, -1 when there is nothing more to
 * do, or another negative value that encodes a granule. If the first page does not span the
 * payload and is not marked last, the first reads jump near the payload end and scan to the last
 * page to learn totalGranules, then return to the starting position. startSeek opens a window
 * covering the whole payload and the granules from 0 to totalGranules. STATE_SEEK reads then
 * narrow that window by interpolation, and STATE_SKIP walks forward page by page past the target.
 * getSeekMap returns null until a nonzero total is known.
 */
package unnamed;

import java.io.EOFException;

/** Seeks within an Ogg stream by bisecting over the granule positions of its pages. */
public final class OggPageExtractor implements Extractor {

  /** Jumps close to the end of the payload to look for the last page. */
  static final int STATE_SEEK_TO_END = 0;
  /** Reads pages up to the last one to find the total granule count. */
  static final int STATE_READ_LAST_PAGE = 1;
  /** Bisects towards the target granule. */
  static final int STATE_SEEK = 2;
  /** Skips pages until one passes the target granule. */
  static final int STATE_SKIP = 3;
  /** Nothing left to do. */
  static final int STATE_IDLE = 4;

  public final DataSource dataSource;
  public final PageHeader pageHeader;

  public long startPosition;
  public final long payloadStart;
  public final long payloadEnd;

  public int state;

  public long targetGranule;
  public long totalGranules;

  public long startSeekPosition;
  public long endSeekPosition;
  public long startSeekGranule;
  public long endSeekGranule;

  public OggPageExtractor(
      DataSource dataSource,
      long payloadStartPosition,
      long payloadEndPosition,
      long firstPageSize,
      long firstPageGranule,
      boolean isLastPage) {
    Checks.checkArgument(payloadStartPosition >= 0L && payloadEndPosition > payloadStartPosition);
    this.dataSource = dataSource;
    this.payloadStart = payloadStartPosition;
    this.payloadEnd = payloadEndPosition;
    // When the first page covers the whole payload or is the last page, its granule is already the
    // total, so no end scan is needed.
    if (firstPageSize != payloadEndPosition - payloadStartPosition && !isLastPage) {
      this.state = STATE_SEEK_TO_END;
    } else {
      this.totalGranules = firstPageGranule;
      this.state = STATE_IDLE;
    }
    this.pageHeader = new PageHeader();
  }

  @Override
  public long read(ExtractorInput input) throws EOFException, MalformedContainerException {
    switch (this.state) {
      case STATE_SEEK_TO_END:
        this.startPosition = input.getPosition();
        this.state = STATE_READ_LAST_PAGE;
        // Jumps back a fixed distance from the payload end when that point lies past the current
        // position. Otherwise it falls through and scans from where the input already is.
        long lastPageSearchPosition = this.payloadEnd - 65307L;
        if (lastPageSearchPosition > this.startPosition) {
          return lastPageSearchPosition;
        }
        // fall through
      case STATE_READ_LAST_PAGE:
        // Clears the header so the end-of-stream flag and granule start from zero rather than from
        // an earlier page.
        this.pageHeader.type = 0;
        this.pageHeader.granulePosition = 0L;
        this.pageHeader.segmentCount = 0;
        this.pageHeader.headerSize = 0;
        this.pageHeader.payloadSize = 0;
        if (!this.pageHeader.skipToNextPage(input, -1L)) {
          throw new EOFException();
        }
        this.pageHeader.populate(input, false);
        input.skipFully(this.pageHeader.headerSize + this.pageHeader.payloadSize);
        long lastGranule = this.pageHeader.granulePosition;
        // Stops at a page whose type has bit 4 set, when no further page is found, at payloadEnd,
        // or when a header fails to populate. A page cut short by EOF also stops the scan, keeping
        // the previous page's granule.
        while ((this.pageHeader.type & 4) != 4
            && this.pageHeader.skipToNextPage(input, -1L)
            && input.getPosition() < this.payloadEnd
            && this.pageHeader.populate(input, true)) {
          int pageSize = this.pageHeader.headerSize + this.pageHeader.payloadSize;
          try {
            input.skipFully(pageSize);
          } catch (EOFException e) {
            break;
          }
          lastGranule = this.pageHeader.granulePosition;
        }

        this.totalGranules = lastGranule;
        this.state = STATE_IDLE;
        // Sends the caller back to where the first read began.
        return this.startPosition;
      case STATE_SEEK:
        long result;
        // A collapsed window ends bisection, so -1 moves on to the linear skip below.
        if (this.startSeekPosition == this.endSeekPosition) {
          result = -1L;
        } else {
          long position = input.getPosition();
          if (!this.pageHeader.skipToNextPage(input, this.endSeekPosition)) {
            result = this.startSeekPosition;
            // Finding no page while already at the window start means no progress is possible.
            if (result == position) {
              ParserFailures.malformedContainer("No ogg page can be found.");
              return 0L;
            }
          } else {
            this.pageHeader.populate(input, false);
            input.resetPeekPosition();
            long granule = this.pageHeader.granulePosition;
            long granuleDelta = this.targetGranule - granule;
            int pageSize = this.pageHeader.headerSize + this.pageHeader.payloadSize;
            // A page up to 72000 granules before the target is close enough. For example, target
            // 100000 and page granule 50000 give a delta of 50000, so bisection stops.
            if (0L <= granuleDelta && granuleDelta < 72000L) {
              result = -1L;
            } else {
              // A page past the target becomes the new end bound at its start offset. Otherwise
              // the start bound moves to just after this page.
              if (granuleDelta < 0L) {
                this.endSeekPosition = position;
                this.endSeekGranule = granule;
              } else {
                this.startSeekPosition = input.getPosition() + pageSize;
                this.startSeekGranule = this.pageHeader.granulePosition;
              }

              result = this.startSeekPosition;
              // Once the window is under 100000 bytes, it is collapsed so the next read falls to
              // linear skipping from startSeekPosition.
              if (this.endSeekPosition - this.startSeekPosition < 100000L) {
                this.endSeekPosition = this.startSeekPosition;
              } else {
                // Backs up one page, or two when the target is behind, then interpolates by
                // granule. For example, a window of 1,000,000 bytes over 100000 granules with a
                // delta of 20000 adds 200000 bytes, clamped to [start, end - 1].
                long offset = pageSize * (granuleDelta <= 0L ? 2L : 1L);
                long nextPosition = input.getPosition() - offset;
                result =
                    Util.constrainValue(
                        (this.endSeekPosition - this.startSeekPosition) * granuleDelta
                                / (this.endSeekGranule - this.startSeekGranule)
                            + nextPosition,
                        this.startSeekPosition,
                        this.endSeekPosition - 1L);
              }
            }
          }
        }

        if (result != -1L) {
          return result;
        }

        this.state = STATE_SKIP;
        // fall through
      case STATE_SKIP:
        while (true) {
          this.pageHeader.skipToNextPage(input, -1L);
          this.pageHeader.populate(input, false);
          if (this.pageHeader.granulePosition > this.targetGranule) {
            // Resets the peek position so the page that passed the target is not consumed.
            input.resetPeekPosition();
            this.state = STATE_IDLE;
            // The +2 keeps the encoded value below -1 even for granule 0 (giving -2), so it cannot
            // be confused with -1, which means nothing to do.
            return -(this.startSeekGranule + 2L);
          }

          input.skipFully(this.pageHeader.headerSize + this.pageHeader.payloadSize);
          // Records the last page that ends at or before the target.
          this.startSeekPosition = input.getPosition();
          this.startSeekGranule = this.pageHeader.granulePosition;
        }
      case STATE_IDLE:
        return -1L;
      default:
        Failures.unexpectedState();
        return 0L;
    }
  }

  @Override
  public final SeekMap getSeekMap() {
    return this.totalGranules != 0L ? new OggSeekMap(this) : null;
  }

  @Override
  public final void startSeek(long timeUs) {
    // timeUs is used directly as a granule and clamped. For example, with 48000 total granules,
    // 60000 becomes 47999.
    this.targetGranule = Util.constrainValue(timeUs, 0L, this.totalGranules - 1L);
    this.state = STATE_SEEK;
    this.startSeekPosition = this.payloadStart;
    this.endSeekPosition = this.payloadEnd;
    this.startSeekGranule = 0L;
    this.endSeekGranule = this.totalGranules;
  }
}
