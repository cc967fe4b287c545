/*
 * Turns raw PCM bytes into timed samples. The constructor checks the block size and builds the
 * track format, and startOutput publishes a seek map and that format. readSamples then fills a
 * buffer from input and commits only whole blocks, and seek restarts the timeline. bufferedBytes
 * and framesWritten carry over between readSamples calls, so a partial block waits for more data.
 */
package audio;

import c1.m0;
import c1.p;

import e2.l0_2;
import e2.r_2;
import e2.s_2;

import java.io.IOException;
import java.math.RoundingMode;

import z0.e0_2;
import z0.f0_2;
import z0.o_2;

public final class PcmSampleReader implements TrackReader {
    public int bufferedBytes;
    public long framesWritten;
    public final s_2 output;
    public final p format;
    public final int maxInputSize;
    public final z0.p trackFormat;
    public final l0_2 sampleQueue;
    public long startUs;

    public PcmSampleReader(s_2 output, l0_2 sampleQueue, p format, String sampleMimeType, int encoding) throws f0_2 {
        this.output = output;
        this.sampleQueue = sampleQueue;
        this.format = format;
        int channelCount = format.a;
        int sampleRate = format.b;
        // Expected bytes per block are format.d times the channel count over 8; for example, 2
        // channels and 16 give 4.
        int blockSize = ((format.d * channelCount) / 8);
        if (format.c == blockSize) {
            int bytesPerSecond = sampleRate * blockSize;
            int bitrate = bytesPerSecond * 8;
            // The buffer cap is a tenth of a second of bytes and never less than one block; for
            // example, 44100 Hz with 4-byte blocks gives 176400 bytes per second and a cap of
            // 17640.
            this.maxInputSize = Math.max(blockSize, bytesPerSecond / 10);
            o_2 builder = new o_2();
            builder.l = e0_2.n("audio/wav");
            builder.m = e0_2.n(sampleMimeType);
            builder.h = bitrate;
            builder.i = bitrate;
            builder.n = this.maxInputSize;
            builder.E = channelCount;
            builder.F = sampleRate;
            builder.G = encoding;
            this.trackFormat = new z0.p(builder);
            return;
        }
        int actualBlockSize = format.c;
        StringBuilder sb = new StringBuilder(64);
        sb.append("Expected block size: ");
        sb.append(blockSize);
        sb.append("; got: ");
        sb.append(actualBlockSize);
        throw f0_2.a(null, sb.toString());
    }

    @Override
    public final boolean readSamples(r_2 input, long bytesLeft) throws IOException {
        boolean finished = true;
        // The loop stops when this call's input is used up or the buffer reaches maxInputSize; a
        // -1 from sampleQueue.d ends it, and the call then reports finished.
        while (bytesLeft > 0 && this.bufferedBytes < this.maxInputSize) {
            int bytesToRead = (int) Math.min(this.maxInputSize - this.bufferedBytes, bytesLeft);
            int bytesRead = this.sampleQueue.d(input, bytesToRead, true);
            if (bytesRead == -1) {
                bytesLeft = 0;
            } else {
                this.bufferedBytes += bytesRead;
                bytesLeft -= (long) bytesRead;
            }
        }
        int blockSize = this.format.c;
        // Whole blocks only: 10 buffered bytes with 4-byte blocks commit 8, pass 2 as the trailing
        // offset and keep 2 for the next call.
        int blocks = this.bufferedBytes / blockSize;
        if (blocks > 0) {
            this.sampleQueue.c(this.startUs + m0.U(this.framesWritten, 1000000L, (long) this.format.b, RoundingMode.DOWN), 1, blocks * blockSize, this.bufferedBytes - (blocks * blockSize), null);
            this.framesWritten += (long) blocks;
            this.bufferedBytes = this.bufferedBytes - (blocks * blockSize);
        }
        // False means the buffer filled before bytesLeft ran out, so the caller must call again.
        if (bytesLeft > 0) {
            finished = false;
        }
        return finished;
    }

    @Override
    public final void startOutput(int startPosition, long endPosition) {
        // A bytesPerFrame of 1 makes each block count as one frame of time in the seek map.
        PcmSeekMap pcmSeekMap = new PcmSeekMap(this.format, 1, (long) startPosition, endPosition);
        this.output.z(pcmSeekMap);
        this.sampleQueue.a(this.trackFormat);
        this.sampleQueue.e(pcmSeekMap.durationUs);
    }

    @Override
    public final void seek(long startUs) {
        this.startUs = startUs;
        // Buffered partial-block bytes are dropped and the frame count restarts, so timestamps
        // resume from startUs.
        this.bufferedBytes = 0;
        this.framesWritten = 0;
    }
}
