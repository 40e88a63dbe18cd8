package image.converter

import coil.request.Options as TaskCenterContract
import java.nio.ByteBuffer

class ByteArrayConverter : Converter2<ByteArray, ByteBuffer> {

    override fun convert(data: ByteArray, options: TaskCenterContract): ByteBuffer {
        // The buffer is backed by data, so changes show in both.
        return ByteBuffer.wrap(data)
    }

}
