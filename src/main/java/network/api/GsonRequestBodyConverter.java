package network.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

     public static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
     public static final Charset utf8Charset = Charset.forName("UTF-8");
    public final Gson gson;
    public final TypeAdapter<T> adapter;

     public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {

        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        // Encodes as UTF-8 to match the charset declared in mediaType.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), utf8Charset);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the writer into the buffer; reading before this can give a truncated
        // body.
        jsonWriter.close();
        // A ByteString gives the body a known length and lets it be written more than once.
        return RequestBody.create(mediaType, buffer.readByteString());
    }

}
