package image.converter

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

class StringUriConverter : Converter2<String, Uri> {

    override fun convert(data: String, options: Options): Uri {
        // Uri.parse does not validate, so any string yields a Uri.
        return data.toUri()
    }

}
