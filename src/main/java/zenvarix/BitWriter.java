package zenvarix;

import java.io.IOException;
import java.io.OutputStream;

import debug.DebugLog;

/**
 * Writes bits to a stream. All multi-bit integers are written MSB first.
 */
public class BitWriter {

  public final OutputStream out;
  public int bitCount;
  public int[] buffer = new int[8];

  public BitWriter(OutputStream out) {
    this.out = out;
  }

  public void flush() throws IOException {
    for (int i = bitCount; i < 8; i++) {
      buffer[i] = 0;
    }
    bitCount = 0;
    writeBuffer();
  }

  public void writeBit(int bit) throws IOException {
    DebugLog.checkBit(bit);
    if (bitCount == 8) {
      bitCount = 0;
      writeBuffer();
    }
    buffer[bitCount++] = bit;
  }

  public final void writeBuffer() throws IOException {
    int i = buffer[0] << 7 | buffer[1] << 6 | buffer[2] << 5 | buffer[3] << 4 | buffer[4] << 3
        | buffer[5] << 2 | buffer[6] << 1 | buffer[7];
    out.write(i);
  }

  public void writeRawByte(int theByte) throws IOException {
    out.write(theByte);
  }

  /**
   * Writes the N least significant bits of value MSB first.
   *
   * <p>For example a value of 0b1101 and N=6 will write the bit sequence 001101.
   *
   * @param numBits number of bits to write.
   */
  public void writeBits(long value, int numBits) throws IOException {
    for (int i = 0; i < numBits; ++i) {
      writeBit((int) ((value >> (numBits - i - 1)) & 1));
    }
  }

  public void alignToByte() throws IOException {
    writeBits(0, 8 - bitCount);
  }
}
