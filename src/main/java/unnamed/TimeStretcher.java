/*
 * Changes the tempo and pitch of interleaved 16-bit sample frames gathered in inputBuffer. When
 * tempo divided by pitch differs from 1, processSamples finds the signal period with
 * findBestPeriod. It then drops or repeats whole periods joined by a crossfade from blend,
 * appending to outputBuffer. When rate times pitch differs from 1, it resamples the new output by
 * linear interpolation through tempBuffer. Fields such as skipRemaining, lastPeriod, phase and
 * phaseLimit carry over between calls, so input must arrive as one continuous stream.
 */
package unnamed;

import java.util.Arrays;

public final class TimeStretcher {
    public int sampleCount;
    public int outputCount;
    public int tempCount;
    public int phase;
    public int phaseLimit;
    public int skipRemaining;
    public int lastPeriod;
    public int prevPeriod;
    public int minEnergy;
    public int maxEnergy;
    public final int sampleRate;
    public final int channels;
    public final float tempo;
    public final float pitch;
    public final float rate;
    public final int minPeriod;
    public final int maxPeriod;
    public final int overlapLength;
    public final short[] overlapBuffer;
    public short[] inputBuffer;
    public short[] outputBuffer;
    public short[] tempBuffer;

    public TimeStretcher(float tempo, float pitch, int sampleRate, int channels, int sampleRateIn) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.tempo = tempo;
        this.pitch = pitch;
        this.rate = (float) sampleRate / sampleRateIn;
        // The search range runs from the frames in one cycle at 400 Hz to the frames in one cycle
        // at 65 Hz; at 44100 Hz that is 110 to 678, and overlapLength is 1356.
        this.minPeriod = sampleRate / 400;
        int periodMax = sampleRate / 65;
        this.maxPeriod = periodMax;
        int overlap = periodMax * 2;
        this.overlapLength = overlap;
        this.overlapBuffer = new short[overlap];
        this.inputBuffer = new short[overlap * channels];
        this.outputBuffer = new short[overlap * channels];
        this.tempBuffer = new short[overlap * channels];
    }

    public static void blend(int length, int channels, short[] output, int outOffset, short[] left, int leftOffset, short[] right, int rightOffset) {
        for (int ch = 0; ch < channels; ch++) {
            int o = outOffset * channels + ch;
            int r = rightOffset * channels + ch;
            int l = leftOffset * channels + ch;
            for (int i = 0; i < length; i++) {
                // Linear crossfade per channel: the weight on left falls from 1 and on right rises
                // from 0 over length frames; at i equal to length/2 each side weighs half.
                output[o] = (short) (((length - i) * left[l] + right[r] * i) / length);
                o += channels;
                l += channels;
                r += channels;
            }
        }
    }

    public final void appendOutput(short[] input, int startFrame, int frameCount) {
        outputBuffer = ensureCapacity(outputBuffer, outputCount, frameCount);
        System.arraycopy(input, channels * startFrame, outputBuffer, channels * outputCount, channels * frameCount);
        outputCount += frameCount;
    }

    public final void downsampleOverlap(short[] input, int startFrame, int stride) {
        // Averages each run of stride frames across all channels into one value, giving a mono,
        // down-sampled copy; stride 11 with 2 channels averages 22 samples per entry.
        int downLength = overlapLength / stride;
        int blockStride = stride * channels;
        int base = channels * startFrame;

        for (int i = 0; i < downLength; i++) {
            int sum = 0;
            for (int offset = 0; offset < blockStride; offset++) {
                sum += input[(i * blockStride) + base + offset];
            }
            overlapBuffer[i] = (short) (sum / blockStride);
        }
    }

    public final short[] ensureCapacity(short[] buffer, int frameCount, int additionalFrames) {
        int capacityFrames = buffer.length / channels;
        if (frameCount + additionalFrames <= capacityFrames) {
            return buffer;
        }
        // Grows to 1.5 times the frame capacity plus the frames needed; a 100-frame buffer holding
        // 90 that needs 20 more becomes 170 frames.
        int newCapacity = (capacityFrames * 3) / 2 + additionalFrames;
        return Arrays.copyOf(buffer, newCapacity * channels);
    }

    public final int findBestPeriod(short[] input, int startFrame, int minPeriodLength, int maxPeriodLength) {
        int base = startFrame * channels;
        int bestMismatch = 1;
        int bestPeriod = 0;
        int worstMismatch = 0;
        int worstPeriod = 255;

        // Sums absolute differences between the period at base and the next one; the
        // cross-multiplied tests compare mismatch per frame without dividing.
        for (int period = minPeriodLength; period <= maxPeriodLength; period++) {
            int mismatch = 0;
            for (int offset = 0; offset < period; offset++) {
                mismatch += Math.abs(input[base + offset] - input[base + period + offset]);
            }

            // bestPeriod starts at 0, so the first candidate always wins; worstPeriod starts at
            // 255 with zero mismatch, so any non-zero mismatch replaces it.
            if (mismatch * bestPeriod < bestMismatch * period) {
                bestMismatch = mismatch;
                bestPeriod = period;
            }

            if (mismatch * worstPeriod > worstMismatch * period) {
                worstMismatch = mismatch;
                worstPeriod = period;
            }
        }

        // Average mismatch per frame of the best and worst candidates, used by the period-choice
        // rule in processSamples.
        minEnergy = bestMismatch / bestPeriod;
        maxEnergy = worstMismatch / worstPeriod;
        return bestPeriod;
    }

    public final void processSamples() {
        int startOutput = outputCount;
        float ratio = tempo / pitch;
        float newRate = rate * pitch;
        double ratioCheck = ratio;

        if (ratioCheck > 1.00001D || ratioCheck < 0.99999D) {
            // A search reads up to two maxPeriod spans, so work waits until overlapLength frames
            // are buffered.
            if (sampleCount >= overlapLength) {
                int startFrame = 0;

                do {
                    int periodEnd;
                    // Frames owed by an earlier period decision are copied unchanged, at most
                    // overlapLength at a time; continue here jumps to the do-while test.
                    if (skipRemaining > 0) {
                        periodEnd = Math.min(overlapLength, skipRemaining);
                        appendOutput(inputBuffer, startFrame, periodEnd);
                        skipRemaining -= periodEnd;
                        startFrame += periodEnd;
                        continue;
                    }

                    short[] input = inputBuffer;
                    // Searches a copy reduced to about 4000 frames per second (stride 11 at 44100
                    // Hz), then refines at full rate within 4 strides of the rough result.
                    int stride = sampleRate > 4000 ? sampleRate / 4000 : 1;
                    int bestPeriod;

                    if (channels != 1 || stride != 1) {
                        downsampleOverlap(input, startFrame, stride);
                        bestPeriod = findBestPeriod(overlapBuffer, 0, minPeriod / stride, maxPeriod / stride);
                        if (stride != 1) {
                            int roughPeriod = bestPeriod * stride;
                            int searchRadius = 4 * stride;
                            int minSearch = Math.max(minPeriod, roughPeriod - searchRadius);
                            int maxSearch = Math.min(maxPeriod, roughPeriod + searchRadius);
                            if (channels == 1) {
                                bestPeriod = findBestPeriod(input, startFrame, minSearch, maxSearch);
                            } else {
                                // findBestPeriod reads one sample per frame, so several channels
                                // are first averaged into overlapBuffer.
                                downsampleOverlap(input, startFrame, 1);
                                bestPeriod = findBestPeriod(overlapBuffer, 0, minSearch, maxSearch);
                            }
                        }
                    } else {
                        bestPeriod = findBestPeriod(input, startFrame, minPeriod, maxPeriod);
                    }

                    int chosenPeriod = bestPeriod;
                    // When the match is flat, with the largest mismatch at most 3 times the
                    // smallest, and the smallest exceeds 1.5 times the value kept in prevPeriod,
                    // the previous period is reused.
                    if (minEnergy != 0 && lastPeriod != 0 && maxEnergy <= minEnergy * 3 && minEnergy * 2 > prevPeriod * 3) {
                        chosenPeriod = lastPeriod;
                    }

                    // prevPeriod stores this search's minEnergy, not a period; lastPeriod keeps
                    // the raw search result.
                    prevPeriod = minEnergy;
                    lastPeriod = bestPeriod;
                    short[] data = inputBuffer;
                    int blendLength;

                    // Speeding up crossfades a period into the next and consumes both. At ratio 3
                    // and period 100, 50 frames come out for 150 consumed. Below ratio 2 a full
                    // period is blended and skipRemaining copies more frames, so ratio 1.5 blends
                    // 100 frames, consumes 200, then copies 100.
                    if (ratioCheck > 1.0D) {
                        if (ratio >= 2.0F) {
                            blendLength = (int) ((float) chosenPeriod / (ratio - 1.0F));
                        } else {
                            blendLength = chosenPeriod;
                            skipRemaining = (int) ((2.0F - ratio) * (float) chosenPeriod / (ratio - 1.0F));
                        }

                        outputBuffer = ensureCapacity(outputBuffer, outputCount, blendLength);
                        blend(blendLength, channels, outputBuffer, outputCount, data, startFrame, data, startFrame + chosenPeriod);
                        outputCount += blendLength;
                        startFrame += blendLength + chosenPeriod;
                    } else {
                        // Slowing down copies a period, fades the next period back into it and
                        // consumes only blendLength frames, so material repeats. At ratio 0.25 and
                        // period 90, 120 frames come out for 30 consumed; at 0.75 and period 100,
                        // a blend of 100 and a skip of 200 give 400 out for 300 in.
                        if (ratio < 0.5F) {
                            blendLength = (int) ((float) chosenPeriod * ratio / (1.0F - ratio));
                        } else {
                            blendLength = chosenPeriod;
                            skipRemaining = (int) (((2.0F * ratio) - 1.0F) * (float) chosenPeriod / (1.0F - ratio));
                        }

                        outputBuffer = ensureCapacity(outputBuffer, outputCount, chosenPeriod + blendLength);
                        System.arraycopy(data, startFrame * channels, outputBuffer, outputCount * channels, chosenPeriod * channels);
                        blend(blendLength, channels, outputBuffer, outputCount + chosenPeriod, data, startFrame + chosenPeriod, data, startFrame);
                        outputCount += chosenPeriod + blendLength;
                        startFrame += blendLength;
                    }
                } while (startFrame + overlapLength <= sampleCount);

                // Leftover frames move to the front of inputBuffer for the next call.
                int remaining = sampleCount - startFrame;
                System.arraycopy(inputBuffer, startFrame * channels, inputBuffer, 0, remaining * channels);
                sampleCount = remaining;
            }
        } else {
            // With the ratio within 0.00001 of 1, input passes straight to output.
            appendOutput(inputBuffer, 0, sampleCount);
            sampleCount = 0;
        }

        if (newRate != 1.0F && outputCount != startOutput) {
            int srcRateCandidate = sampleRate;
            int dstRate = (int) ((float) sampleRate / newRate);

            // Both rates are halved together until each is at most 16384, which roughly keeps
            // their ratio and keeps the products below within int range.
            while (dstRate > 16384 || srcRateCandidate > 16384) {
                dstRate /= 2;
                srcRateCandidate /= 2;
            }

            int n = outputCount - startOutput;
            tempBuffer = ensureCapacity(tempBuffer, tempCount, n);
            System.arraycopy(outputBuffer, startOutput * channels, tempBuffer, tempCount * channels, n * channels);
            // This call's new output moves into tempBuffer and is overwritten from startOutput by
            // resampled frames.
            outputCount = startOutput;
            tempCount += n;

            for (int frame = 0; frame < tempCount - 1; frame++) {
                // phase counts input frames in a cycle of srcRateCandidate, and phaseLimit counts
                // outputs made in that cycle. A frame is emitted while phaseLimit/dstRate lags
                // behind (phase+1)/srcRateCandidate.
                while ((phase + 1) * dstRate > phaseLimit * srcRateCandidate) {
                    outputBuffer = ensureCapacity(outputBuffer, outputCount, 1);

                    for (int ch = 0; ch < channels; ch++) {
                        // Linear interpolation between this frame and the next one
                        int leftWeight = (phase + 1) * dstRate - phaseLimit * srcRateCandidate;
                        // span equals dstRate, and leftWeight is the share given to the current
                        // frame.
                        int span = (phase + 1) * dstRate - phase * dstRate;
                        outputBuffer[outputCount * channels + ch] = (short) (((span - leftWeight) * tempBuffer[frame * channels + channels + ch]
                                + tempBuffer[frame * channels + ch] * leftWeight)
                                / span);
                    }

                    phaseLimit++;
                    outputCount++;
                }

                phase++;
                if (phase == srcRateCandidate) {
                    phase = 0;
                    // After srcRateCandidate input frames, exactly dstRate outputs must exist, so
                    // both counters restart.
                    CoroutineLauncher.checkState(dstRate == phaseLimit);
                    phaseLimit = 0;
                }
            }

            // The last frame stays behind because interpolating it needs the next frame, which
            // arrives with the next call.
            int consumed = tempCount - 1;
            if (consumed != 0) {
                System.arraycopy(tempBuffer, consumed * channels, tempBuffer, 0, (tempCount - consumed) * channels);
                tempCount -= consumed;
            }
        }
    }
}
