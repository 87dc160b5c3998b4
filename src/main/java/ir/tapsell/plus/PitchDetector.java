/*
 * Holds 16-bit sample arrays and carries out the sample-level steps of a pitch-based audio
 * processor. Samples are read from a ByteBuffer into outputBuffer, can be averaged into the mono
 * inputBuffer, and are searched for a repeating period. They are then cross-faded or interpolated
 * into overlapBuffer and written back out. Frame counts and rate positions come from the shared
 * PitchState, which this class only reads, and the grow methods must run before any write that
 * goes past the current capacity.
 */
package ir.tapsell.plus;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 16-bit sample buffers and pitch period search.
 */
public final class PitchDetector implements SampleFormatHandler {

    public final PitchState config;

    /**
     * Holds one mono sample per frame, sized to maxFrameCount, and is filled by downsample.
     */
    public final short[] inputBuffer;
    public short[] outputBuffer;
    public short[] overlapBuffer;
    public short[] scratchBuffer;
    /**
     * estimatePitchPeriod sets this to the smallest average difference, not to a period;
     * pitchPeriodAlt gets the largest average difference, and previousPitchPeriod gets a stored
     * copy.
     */
    public int pitchPeriod = 0;
    public int pitchPeriodAlt = 0;
    public int previousPitchPeriod = 0;

    public PitchDetector(PitchState pitchState) {
        this.config = pitchState;
        short[] downsampled = new short[pitchState.maxFrameCount];
        this.inputBuffer = downsampled;
        int size = pitchState.maxFrameCount * pitchState.channelCount;
        this.outputBuffer = new short[size];
        this.overlapBuffer = new short[size];
        this.scratchBuffer = new short[size];
    }

    @Override
    public final int bytesPerSample() {
        return 2;
    }

    @Override
    public final void growOutputBuffer(int frameCount) {
        this.outputBuffer = ensureCapacity(this.outputBuffer, this.config.inputFrameCount, frameCount);
    }

    @Override
    public final void downsample(int position, int skip) {
        // Each result averages channelCount*skip interleaved samples, starting at frame position;
        // for example, 2 channels with skip 2 average four samples, and the integer division
        // truncates toward zero.
        for (int frame = 0; frame < this.config.maxFrameCount / skip; frame++) {
            int sum = 0;
            for (int sample = 0; sample < this.config.channelCount * skip; sample++) {
                sum += this.outputBuffer[(frame * (this.config.channelCount * skip)) + (position * this.config.channelCount) + sample];
            }
            this.inputBuffer[frame] = (short) (sum / (this.config.channelCount * skip));
        }
    }

    @Override
    public final int findPeriodDownsampled(int minPeriod, int maxPeriod) {
        return estimatePitchPeriod(this.inputBuffer, 0, minPeriod, maxPeriod);
    }

    @Override
    public final int findPeriod(int position, int minPeriod, int maxPeriod) {
        return estimatePitchPeriod(this.outputBuffer, position, minPeriod, maxPeriod);
    }

    @Override
    public final void growOverlapBuffer(int frameCount) {
        this.overlapBuffer = ensureCapacity(this.overlapBuffer, this.config.outputFrameCount, frameCount);
    }

    @Override
    public final void interpolateFrame(int position, long newRate, long oldRate) {
        for (int channel = 0; channel < this.config.channelCount; channel++) {
            short[] target = this.overlapBuffer;
            PitchState pitchState = this.config;
            int outputFrameCount = pitchState.outputFrameCount;
            short[] source = this.scratchBuffer;
            int channelCount = pitchState.channelCount;
            int index = (position * channelCount) + channel;
            short left = source[index];
            short right = source[index + channelCount];
            // Interpolates linearly in long arithmetic: with oldRate 4 and oldRatePosition 2 the
            // old span is 8 to 12, and with newRate 3 and newRatePosition 3 the new point is 9.
            // Left 100 and right 200 then give (3*100 + 1*200)/4 = 125, which is written at frame
            // outputFrameCount of overlapBuffer. An oldRate of 0 makes the divisor zero.
            long newPosition = newRate * pitchState.newRatePosition;
            long nextOldPosition = oldRate * (pitchState.oldRatePosition + 1);
            long oldPosition = oldRate * pitchState.oldRatePosition;
            target[(outputFrameCount * pitchState.channelCount) + channel] = (short) (((((nextOldPosition - oldPosition) - (nextOldPosition - newPosition)) * right) + ((nextOldPosition - newPosition) * left)) / (nextOldPosition - oldPosition));
        }
    }

    @Override
    public final void growScratchBuffer(int frameCount) {
        this.scratchBuffer = ensureCapacity(this.scratchBuffer, this.config.pitchFrameCount, frameCount);
    }

    @Override
    public final void overlapAdd(int frameCount, int channelCount, int outPosition, int rampDownPosition, int rampUpPosition) {
        for (int channel = 0; channel < channelCount; channel++) {
            int rampDown = (rampDownPosition * channelCount) + channel;
            int rampUp = (rampUpPosition * channelCount) + channel;
            int out = (outPosition * channelCount) + channel;
            for (int frame = 0; frame < frameCount; frame++) {
                // Cross-fade: frame f weights the ramp-down sample by (frameCount-f) and the
                // ramp-up sample by f, so with frameCount 4, frame 1 gets (3*down + 1*up)/4. A
                // frameCount of 0 skips the loop, so no division happens.
                this.overlapBuffer[out] = (short) ((((frameCount - frame) * this.outputBuffer[rampDown]) + (this.outputBuffer[rampUp] * frame)) / frameCount);
                out += channelCount;
                rampDown += channelCount;
                rampUp += channelCount;
            }
        }
    }

    @Override
    public final void readSamples(int byteCount, ByteBuffer byteBuffer) {
        PitchState pitchState = this.config;
        short[] samples = this.outputBuffer;
        int inputFrameCount = pitchState.inputFrameCount;
        int channelCount = pitchState.channelCount;
        // The short view starts at the buffer's current position and uses its byte order, and the
        // samples are appended after the inputFrameCount frames already held. The view keeps its
        // own position, so the next line moves the ByteBuffer forward by byteCount itself.
        byteBuffer.asShortBuffer().get(samples, inputFrameCount * channelCount, byteCount / 2);
        ((Buffer) byteBuffer).position(byteBuffer.position() + byteCount);
    }

    @Override
    public final void clearSamples(int position, int frameCount) {
        // position is used as a raw sample index here and is not scaled by channelCount.
        for (int sample = 0; sample < frameCount * this.config.channelCount; sample++) {
            this.outputBuffer[position + sample] = 0;
        }
    }

    @Override
    public final void writeSamples(int frameCount, ByteBuffer byteBuffer) {
        PitchState pitchState = this.config;
        short[] samples = this.overlapBuffer;
        int sampleCount = pitchState.channelCount * frameCount;
        // Copies from the start of overlapBuffer, then moves the ByteBuffer forward two bytes per
        // sample; for example, 2 channels times 100 frames is 200 samples, or 400 bytes.
        byteBuffer.asShortBuffer().put(samples, 0, sampleCount);
        ((Buffer) byteBuffer).position(byteBuffer.position() + ((sampleCount + sampleCount) * 1));
    }

    @Override
    public final Object getScratchBuffer() {
        // The getters return the live arrays, so writing through them changes this detector's
        // buffers.
        return this.scratchBuffer;
    }

    @Override
    public final Object getOutputBuffer() {
        return this.outputBuffer;
    }

    @Override
    public final Object getOverlapBuffer() {
        return this.overlapBuffer;
    }

    public final short[] ensureCapacity(short[] samples, int frameCount, int extraFrames) {
        int length = samples.length;
        PitchState pitchState = this.config;
        // Grows only when the frames already held plus extraFrames exceed the capacity, and then
        // to 1.5 times the old frame count plus extraFrames. For example, room for 100 stereo
        // frames with 90 held and 20 more needed becomes 170 frames, or 340 shorts, zero-padded by
        // Arrays.copyOf.
        if (frameCount + extraFrames > length / pitchState.channelCount) {
            return Arrays.copyOf(samples, ((((length / pitchState.channelCount) * 3) / 2) + extraFrames) * pitchState.channelCount);
        }
        return samples;
    }

    @Override
    public final boolean isPreviousPeriodBetter() {
        int period = this.pitchPeriod;
        if (period != 0) {
            if (this.config.previousPeriod != 0) {
                // Returns true only when the smallest difference and config.previousPeriod are
                // both non-zero, the largest difference is at most three times the smallest, and
                // twice the smallest exceeds three times the stored one; for example, 10, 25 and 6
                // give 20 > 18.
                if (this.pitchPeriodAlt > period * 3) {
                    return false;
                }
                return period + period > this.previousPitchPeriod * 3;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void storePeriod() {
        // Call this after an estimate, so that the next isPreviousPeriodBetter compares against
        // that estimate.
        this.previousPitchPeriod = this.pitchPeriod;
    }

    @Override
    public final void resetPeriods() {
        this.previousPitchPeriod = 0;
        this.pitchPeriod = 0;
        this.pitchPeriodAlt = 0;
    }

    /**
     * Returns the period in [minPeriod, maxPeriod] with the smallest average difference,
     * and records the smallest and largest average differences.
     */
    public final int estimatePitchPeriod(short[] samples, int position, int minPeriod, int maxPeriod) {
        int minDiff = 1;
        int maxDiff = 0;
        int bestPeriod = 0;
        int worstPeriod = 255;
        // Compares average differences by cross-multiplying, which avoids division. Because
        // bestPeriod starts at 0, the first period always wins when minPeriod is above zero. For
        // example, diffs of 10 at period 2 and 12 at period 3 give averages 5 and 4, and 12*2 <
        // 10*3 picks period 3.
        for (int period = minPeriod; period <= maxPeriod; period++) {
            int diff = 0;
            for (int offset = 0; offset < period; offset++) {
                // Offsets advance one sample at a time from position*channelCount, so samples must
                // hold at least 2*maxPeriod entries past that start.
                int start = position * this.config.channelCount;
                diff += Math.abs(samples[start + offset] - samples[(start + period) + offset]);
            }
            if (diff * bestPeriod < minDiff * period) {
                minDiff = diff;
                bestPeriod = period;
            }
            if (diff * worstPeriod > maxDiff * period) {
                maxDiff = diff;
                worstPeriod = period;
            }
        }
        // minPeriod must be at least 1 and no more than maxPeriod; otherwise bestPeriod stays 0
        // and this line throws ArithmeticException.
        this.pitchPeriod = minDiff / bestPeriod;
        this.pitchPeriodAlt = maxDiff / worstPeriod;
        return bestPeriod;
    }
}
