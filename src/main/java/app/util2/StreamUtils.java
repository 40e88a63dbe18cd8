package app.util2;

import io.reactivex.annotations.NonNull;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtils {
    /**
     * 读取流中的数据，输出为字节数组
     */
    public static byte[] readBytes(@NonNull InputStream inputStream) {
        // Stays null if reading fails, so callers must handle a null result as well as an empty
        // array.
        byte[] bytes = null;
        int len;
        byte[] temp = new byte[1024];
        ByteArrayOutputStream outputStream = null;

        try {
            outputStream = new ByteArrayOutputStream();
            while ((len = inputStream.read(temp)) != -1) {
                outputStream.write(temp, 0, len);
            }
            bytes = outputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                // Both streams are closed here in every case, so the caller's stream cannot be
                // read after this method returns.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bytes;
    }


    /**
     * 读取流中的文本为字符串
     */
    public static String readText(@NonNull InputStream inputStream) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();

        try {
            // No charset is given, so the platform default decodes the bytes.
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                // Line terminators become '\n' on append; the final one is removed on return, so
                // "a\r\nb\n" yields "a\nb".
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // An empty stream yields "" and never null, even if reading failed.
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : sb.toString();
    }
}
