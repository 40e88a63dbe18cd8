package zenvarix;

import java.io.IOException;
import java.io.OutputStream;

import debug.DebugLog;

/**
 * A BitWriter that logs extra information about each object written to the stream.
 */
public class LoggingBitWriter extends BitWriter {

  public LoggingBitWriter(OutputStream out) {
    super(out);
  }

  public void writeBitsDirect(int val, int count) throws IOException {
    super.writeBits(val, count);
  }

  public void writeIntBitsNamed(int val, int count, String name) throws IOException {
    DebugLog.print(name + "\t");
    super.writeBits(val, count);
    DebugLog.println("" + (val));
  }

  public void writeLongBitsNamed(long val, int count, String name) throws IOException {
    DebugLog.print(name + "\t");
    super.writeBits(val, count);
    DebugLog.println("" + (val));
  }

  public void writeBoolean(boolean val, String name) throws IOException {
    DebugLog.print(name + "\t");
    writeBit(val ? 1 : 0);
    DebugLog.println("" + (val));
  }

  public void writeExpGolombNamed(int value, String name) throws IOException {
    DebugLog.print(name + "\t");
    writeExpGolomb(value);
    DebugLog.println("" + (value));
  }

  /**
   * Writes a signed value as an exp-golomb code.
   */
  public void writeSignedExpGolomb(int value, String name) throws IOException {
    DebugLog.print(name + "\t");
    writeExpGolomb((value << 1) * (value < 0 ? -1 : 1) - (value > 0 ? 1 : 0));
    DebugLog.println("" + (value));
  }

  /**
   * Write a golomb exponent value.
   */
  public void writeExpGolomb(int value) throws IOException {
    final int ORDER = 15;
    int bitDepth = 0;
    int baseNum = 0;

    for (int n = 0; n < ORDER; n++) {
      int curNum = baseNum + (1 << n);
      if (value < curNum) {
        bitDepth = n;
        break;
      }
      baseNum = curNum;
    }

    // write zero bits
    super.writeBits(0L, bitDepth);

    // write 1 bit
    super.writeBit(1);

    // write depth value
    super.writeBits(value - baseNum, bitDepth);
  }

  /**
   * Writes trailer and does alignment for writing the next byte.
   */
  public void writeTrailer() throws IOException {
    // trailing_one_bit (1 bit)
    writeBit(1);
    // trailing_zero_bit * bytes (0 - 8 bits)
    alignToByte();
    flush();
  }

  /**
   * Throws exception to remind us that a certain feature has not been implemented.
   */
  public void unsupported() {
    throw new IllegalStateException("todo");
  }
}
