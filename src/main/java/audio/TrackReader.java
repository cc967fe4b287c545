/*
 * Contract for track readers: startOutput gets byte bounds, readSamples pulls input, seek resets
 * timing.
 */
package audio;

import e2.r_2;

import java.io.IOException;

public interface TrackReader {
    boolean readSamples(r_2 input, long bytesLeft) throws IOException;

    void seek(long startUs);

    void startOutput(int startPosition, long endPosition);
}
