package logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class StackTraceUtils {
    /**
     * 获取异常及其各层cause的调用堆栈信息
     * @param throwable 要取堆栈的异常
     * @return 异常堆栈信息
     */
    public static String getStackTraceString(Throwable throwable) {
        // A null throwable returns null, not an empty string.
        if (throwable == null) {
            return null;
        }
        String trace = null;
        try {
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            Throwable cause = throwable.getCause();
            // Each cause is printed again on its own, after the chain that printStackTrace has
            // already written.
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            // The text is read before the writers are closed. If an exception occurs here, trace
            // stays null.
            trace = writer.toString();
            printWriter.close();
            writer.close();
        } catch (Exception e) {
            // 出错时返回已取得的内容
        }
        return trace;
    }
}
