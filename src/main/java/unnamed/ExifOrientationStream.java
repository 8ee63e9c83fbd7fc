/*
 * Wraps an image stream and splices a fixed header block followed by one orientation byte in after
 * the source's first two bytes. Reads at positions 0 and 1 come from the source. Positions 2 to 30
 * return EXIF_HEADER entries and position 31 returns the orientation, without consuming source
 * bytes. From 32 on, the source continues from its third byte. positionInEvaluatedHeader counts
 * the bytes handed out and selects which of these cases applies.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationStream extends FilterInputStream {
  /**
   * Its 29 entries fill positions 2 through 30, one entry per position, ending just before
   * ORIENTATION_POSITION.
   */
  public static final byte[] EXIF_HEADER = {
    (byte) 0xFF,
    (byte) 0xE1,
    (byte) 0x00,
    (byte) 0x1C,
    (byte) 0x45,
    (byte) 0x78,
    (byte) 0x69,
    (byte) 0x66,
    (byte) 0x00,
    (byte) 0x00,
    (byte) 0x4D,
    (byte) 0x4D,
    (byte) 0x00,
    (byte) 0x2A,
    (byte) 0x00,
    (byte) 0x00,
    (byte) 0x00,
    (byte) 0x08,
    (byte) 0x00,
    (byte) 0x01,
    (byte) 0x01,
    (byte) 0x12,
    (byte) 0x00,
    (byte) 0x02,
    (byte) 0x00,
    (byte) 0x00,
    (byte) 0x00,
    (byte) 0x01,
    (byte) 0x00,
  };
  public static final int ORIENTATION_POSITION = 31;
  private static final int SEGMENT_START_POSITION = 2;

  public final byte orientation;
  /**
   * Counts the bytes returned to the caller so far, including the synthesized ones.
   */
  public int positionInEvaluatedHeader;

  public ExifOrientationStream(InputStream in, int orientation) {
    super(in);
    // Orientation values from -1 through 8 are accepted; anything else throws.
    if (orientation < -1 || orientation > 8) {
      throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
    }
    this.orientation = (byte) orientation;
  }

  @Override
  public int read() throws IOException {
    final int b;
    if (positionInEvaluatedHeader < SEGMENT_START_POSITION
        || positionInEvaluatedHeader > ORIENTATION_POSITION) {
      b = super.read();
    } else if (positionInEvaluatedHeader == ORIENTATION_POSITION) {
      b = orientation;
    } else {
      b = EXIF_HEADER[positionInEvaluatedHeader - SEGMENT_START_POSITION] & 0xFF;
    }

    // The position advances only for real data, so end of stream leaves the counter unchanged.
    if (b != -1) {
      positionInEvaluatedHeader++;
    }
    return b;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long skipped = super.skip(byteCount);
    if (skipped > 0) {
      // Skipped source bytes are added to the same counter as bytes that were read.
      positionInEvaluatedHeader += skipped;
    }
    return skipped;
  }

  @Override
  public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
    final int read;
    if (positionInEvaluatedHeader > ORIENTATION_POSITION) {
      read = super.read(buffer, byteOffset, byteCount);
    } else if (positionInEvaluatedHeader == ORIENTATION_POSITION) {
      buffer[byteOffset] = orientation;
      read = 1;
    } else if (positionInEvaluatedHeader < SEGMENT_START_POSITION) {
      // Reads at most enough source bytes to reach position 2, so a bulk read never crosses into
      // the spliced block.
      read = super.read(buffer, byteOffset, SEGMENT_START_POSITION - positionInEvaluatedHeader);
    } else {
      // Copies up to the end of the header block. Example: a fresh stream read with 1024 bytes
      // returns 2 source bytes, then 29 header bytes, then 1 orientation byte, then source data.
      read = Math.min(ORIENTATION_POSITION - positionInEvaluatedHeader, byteCount);
      System.arraycopy(EXIF_HEADER, positionInEvaluatedHeader - 2, buffer, byteOffset, read);
    }

    if (read > 0) {
      positionInEvaluatedHeader += read;
    }
    return read;
  }

  @Override
  public void mark(int readlimit) {
    // Marking is refused because the position counter cannot be rewound.
    throw new UnsupportedOperationException();
  }

  @Override
  public void reset() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean markSupported() {
    return false;
  }
}
