package image.converter

import coil.request.Options
import java.nio.ByteBuffer

class ByteArrayConverter : Converter2<ByteArray, ByteBuffer> {

    override fun convert(data: ByteArray, options: Options): ByteBuffer {
        // The buffer is backed by data, so changes show in both.
        return ByteBuffer.wrap(data)
    }

}
