/*
 * Loads a media URI by opening a data source, handing it to the extractor held in extractorHolder,
 * and reading until the extractor returns a nonzero result or canceled is set. Each pass starts at
 * positionHolder.a. After a pass ends with result 1, the next pass reopens at whatever extractor.b
 * left there; after any other result, the extractor's own position is recorded. Progress is posted
 * to period's handler w.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.Map;

public final class ProgressiveMediaLoader {
    /**
     * Volatile so that a cancel set from another thread is seen by both load loops.
     */
    public volatile boolean canceled;
    public long seekTime;
    public h67 metadataOutput;
    public boolean metadataSeen;
    public final vf6 period;
    public final Uri uri;
    public final zz7 dataSource;
    public final w19 extractorHolder;
    public final vf6 output;
    public final tz0 loadCondition;
    public final cf2 positionHolder;
    public boolean pendingSeek;
    public de1 dataSpec;

    public ProgressiveMediaLoader(vf6 period, Uri uri, zd1 source, w19 extractorHolder, vf6 output, tz0 loadCondition) {
        this.period = period;
        this.uri = uri;
        this.dataSource = new zz7(source);
        this.extractorHolder = extractorHolder;
        this.output = output;
        this.loadCondition = loadCondition;
        this.positionHolder = new cf2();
        // True so that the first pass seeks the extractor before reading.
        this.pendingSeek = true;
        py4.a.getAndIncrement();
        this.dataSpec = buildDataSpec(0L);
    }

    public final de1 buildDataSpec(long position) {
        Map emptyMap = Collections.EMPTY_MAP;
        Map headers = vf6.U;
        Uri uri = this.uri;
        xe4.M(uri, "The uri must be set.");
        // Each spec starts at the given position, with length -1L and the vf6.U headers.
        return new de1(uri, 1, null, headers, position, -1L, 6);
    }

    public final void load() throws IOException {
        int result = 0;
        while (result == 0 && !canceled) {
            canceledLoad: {
                try {
                    long position = this.positionHolder.a;
                    de1 spec = dataSpec = buildDataSpec(position);
                    long length = this.dataSource.e(spec);
                    // A cancel right after opening leaves through canceledLoad, which saves the
                    // position, passes the source to e01.o and returns.
                    if (canceled) {
                        break canceledLoad;
                    }
                    if (length != -1L) {
                        // Makes length absolute: position 1000 with 5000 returned gives 6000.
                        length += position;
                        vf6 period = this.period;
                        period.w.post(new qf6(period, 0));
                    }
                    this.period.z = o34.a(this.dataSource.i.q());
                    zz7 source = this.dataSource;
                    o34 headers = this.period.z;
                    int interval;
                    zd1 input;
                    // A headers interval other than -1 wraps the source in m34 and opens a
                    // metadata output through period.z.
                    if (headers != null && (interval = headers.n) != -1) {
                        input = new m34(source, interval, this);
                        (this.metadataOutput = this.period.z(new uf6(0, true))).d(vf6.V);
                    } else {
                        input = source;
                    }
                    this.extractorHolder.A(input, this.uri, this.dataSource.i.q(), position, length, output);
                    if (this.period.z != null) {
                        oc2 extractor = (oc2) this.extractorHolder.k;
                        if (extractor != null && extractor instanceof ze5) {
                            ((ze5) extractor).p = true;
                        }
                    }
                    // The seek to (position, seekTime) happens once per loader, on the first pass
                    // that reaches this point.
                    if (pendingSeek) {
                        w19 holder = this.extractorHolder;
                        long seekTime = this.seekTime;
                        oc2 extractor = (oc2) holder.k;
                        extractor.getClass();
                        extractor.f(position, seekTime);
                        pendingSeek = false;
                    }
                    while (result == 0 && !canceled) {
                        try {
                            this.loadCondition.a();
                        } catch (InterruptedException interrupted) {
                            // Interruption is turned into an IOException subtype so that load's
                            // throws clause holds.
                            throw new InterruptedIOException();
                        }
                        w19 holder = this.extractorHolder;
                        cf2 positionHolder = this.positionHolder;
                        oc2 extractor = (oc2) holder.k;
                        extractor.getClass();
                        di1 extractorInput = (di1) holder.l;
                        extractorInput.getClass();
                        result = extractor.b(extractorInput, positionHolder);
                        long current = this.extractorHolder.x();
                        // The check fires once the position is past period.q beyond the last mark.
                        // With q 1000, a mark of 0 and current 1500, loadCondition.c is called,
                        // period.v is posted, and the mark moves to 1500.
                        if (current > this.period.q + position) {
                            this.loadCondition.c();
                            vf6 period = this.period;
                            period.w.post(period.v);
                            position = current;
                        }
                    }
                } catch (Throwable failure) {
                    // On failure, the extractor's position is saved unless result is 1 or the
                    // position is -1, the source goes to e01.o, and the error is rethrown.
                    if (result != 1 && this.extractorHolder.x() != -1L) {
                        this.positionHolder.a = this.extractorHolder.x();
                    }
                    e01.o(this.dataSource);
                    throw failure;
                }
                if (result == 1) {
                    // Result 1 is reset to 0 so the outer loop reopens at the position extractor.b
                    // left in positionHolder.
                    result = 0;
                } else if (this.extractorHolder.x() != -1L) {
                    this.positionHolder.a = this.extractorHolder.x();
                }
                e01.o(this.dataSource);
                // Any other nonzero result ends the outer loop at its condition check.
                continue;
            }
            if (result != 1 && this.extractorHolder.x() != -1L) {
                this.positionHolder.a = this.extractorHolder.x();
            }
            e01.o(this.dataSource);
            return;
        }
    }
}
