/*
 * Contract for a sample sink: add tracks, read input bytes, set a format listener, and write each
 * sample's timing, flags, sizes and crypto data.
 */
package unnamed;

public interface SampleWriter {
        void addTrack(SampleBuffer format, int durationUs, int trackOutputIndex);

        int readBuffer(DataSourceReader input, int length, boolean allowEndOfInput);

        void setListener(TrackFormat listener);

        void writeSample(long timeUs, int flags, int newIndexCount, int sizeOfEncryptionData, SampleCryptoData cryptoData);

    }
