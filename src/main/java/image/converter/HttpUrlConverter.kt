package image.converter

import okhttp3.HttpUrl
import coil.request.Options

class HttpUrlConverter : Converter2<HttpUrl, String> {

    override fun convert(data: HttpUrl, options: Options): String {
        // Returns the full URL string for the parsed HttpUrl.
        return data.toString()
    }

}
