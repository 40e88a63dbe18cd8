package app.media.box;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import nj.c_2;
import nj.g_2;
import nj.i_2;

import qq.e_2;

import tj.a_2;

/**
 * Box of type "amf0" whose payload is prefixed by an 8-byte field, with only its last two bytes
 * carrying the value o.
 */
public class Amf0Box extends a_2 {

    public static final String TYPE = "amf0";

    public Amf0Box() {
        super(TYPE);
    }

    @Override
    public void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(C());
        // Bytes 0 to 5 stay zero; the two-byte value o is written at offset 6, filling the buffer.
        ByteBuffer bb = ByteBuffer.allocate(8);
        ((Buffer) bb).position(6);
        i_2.f(bb, o);
        // Rewind so the whole 8 bytes, zero prefix included, are written before the child content.
        writableByteChannel.write((ByteBuffer) ((Buffer) bb).rewind());
        f(writableByteChannel);
    }

    @Override
    public long getSize() {
        long s = k() + 8;
        // Header is 8 bytes normally, 16 when m is set or the size needs 64 bits; e.g. k()=100
        // gives 108 + 8 = 116.
        return s + (!m && s < 4294967296L ? 8 : 16);
    }

    @Override
    public void parse(e_2 igc, ByteBuffer header, long contentSize, c_2 boxParser) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(8);
        // Reads the same 8-byte prefix that getBox writes, then takes o from offset 6.
        igc.read(buf);
        ((Buffer) buf).position(6);
        o = g_2.i(buf);
        // The remaining content excludes the 8 prefix bytes just consumed.
        l(igc, contentSize - 8, boxParser);
    }

}
