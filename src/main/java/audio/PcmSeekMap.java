/*
 * Maps time to byte positions and back for PCM data laid out as equal blocks from startPosition,
 * so playback can seek. blockCount and durationUs are fixed at construction from the byte range.
 */
package audio;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import c1.m0;
import c1.p;

import java.math.RoundingMode;

public final class PcmSeekMap implements SeekMap {
    public final long blockCount;
    public final int bytesPerFrame;
    public final long durationUs;
    public final p format;
    public final long startPosition;

    public PcmSeekMap(p format, int bytesPerFrame, long startPosition, long endPosition) {
        this.format = format;
        this.bytesPerFrame = bytesPerFrame;
        this.startPosition = startPosition;
        // Truncating division, so a trailing partial block is not counted.
        this.blockCount = (endPosition - startPosition) / format.c;
        this.durationUs = getTimeUsForBlock(this.blockCount);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        // Time becomes a block index by truncation; for example, 8000 Hz, one byte per frame and
        // 1500 us give block 12, which is position 92 with a start of 44 and 4-byte blocks.
        long block = (timeUs * ((long) this.format.b)) / (((long) this.bytesPerFrame) * 1000000L);
        long lastBlock = this.blockCount - 1;
        long clampedBlock = m0.k(block, 0L, lastBlock);
        int blockSize = this.format.c;
        long position = this.startPosition + (((long) blockSize) * clampedBlock);
        long timeUsForBlock = getTimeUsForBlock(clampedBlock);
        SeekPoint seekPoint = new SeekPoint(timeUsForBlock, position);
        // If the chosen block starts before the requested time and a later block exists, a second
        // point at the next block brackets the target.
        if (timeUsForBlock < timeUs && clampedBlock != lastBlock) {
            long nextBlock = clampedBlock + 1;
            return new SeekPoints(seekPoint, new SeekPoint(getTimeUsForBlock(nextBlock), this.startPosition + blockSize * nextBlock));
        }
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    public final long getTimeUsForBlock(long block) {
        return m0.U(((long) this.bytesPerFrame) * block, 1000000L, (long) this.format.b, RoundingMode.DOWN);
    }
}
