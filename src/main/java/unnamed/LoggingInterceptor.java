/*
 * Interceptor, registered by HttpClientManager as a network interceptor, that writes each HTTP
 * exchange to Logger at a Level fixed at construction. NONE passes the call through untouched,
 * BASIC logs only the request and response lines, HEADERS adds the headers, and BODY adds readable
 * bodies. Request text goes to Logger.debug and response text to Logger.info, built in
 * StringBuilders framed by separator lines. Long bodies are split into 2000-character slices, and
 * the response body is read from clones of its buffer so it stays readable further up the chain.
 */
package unnamed;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okio.Buffer;
import okio.BufferedSource;

/**
 * log 日志拦截器，用于打印log请求日志
 */
public class LoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Maximum number of characters per log call. logChunked and logLongMessage slice longer
     * messages to this size.
     */
    private static int MAX_LOG_LENGTH = 2000;
    private static String TAG = "HTTP";
    private volatile Level level = Level.NONE;
    // 请求体超过此大小时不输出内容

    private static int MAX_BODY_BYTES = 1024 * 1024 * 2;

    public LoggingInterceptor(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Copied into a local so that one exchange is logged at a single, consistent level.
        Level level = this.level;

        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        StringBuilder requestBuilder = new StringBuilder();
        requestBuilder.append(String.format("======   开始请求-> %s  ======", request.tag())).append("\n");
        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // connection() is null for application interceptors. Registered as a network interceptor
        // it normally has one, and HTTP/1.1 is only the fallback label.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;


        String requestStartMessage = "--> "
                + request.method()
                + ' ' + request.url()
                + ' ' + protocol;

        // At BASIC no header lines follow, so the body size is added to the request line, e.g.
        // "--> POST <url> http/1.1 (42-byte body)".
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }

        requestBuilder.append(String.format("|   %s", requestStartMessage)).append("\n");

        // 未开启header日志时只输出请求行
        if (logHeaders) {
            // Content-Type and Content-Length are printed from the body object here, and the
            // header loop below skips them so each appears only once.
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    requestBuilder.append(String.format("|   %s", "Content-Type: " + requestBody.contentType())).append("\n");
                }
                // A length of -1 means unknown, so no line is printed for it.
                if (requestBody.contentLength() != -1) {
                    requestBuilder.append(String.format("|   %s", "Content-Length: " + requestBody.contentLength())).append("\n");
                }
            }
            Headers headers = request.headers();

            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    requestBuilder.append(String.format("|   %s", String.format("%s:%s", name, headers.value(i)))).append("\n");
                }
            }

            // The body is not printed when the level is below BODY, there is no body, the body is
            // content-encoded, or it is larger than MAX_BODY_BYTES (2 MiB). Only the last branch
            // reads it.
            if (!logBody || !hasRequestBody) {
                requestBuilder.append(String.format("|   %s", "--> END " + request.method())).append("\n")
                        .append("=====================");
                Logger.debug(TAG, requestBuilder.toString(), false);
            } else if (hasEncodedBody(request.headers())) {
                requestBuilder.append(String.format("|   %s", "--> END " + request.method() + " (encoded body omitted)")).append("\n")
                        .append("=====================");
                Logger.debug(TAG, requestBuilder.toString(), false);
            } else if (requestBody.contentLength() > MAX_BODY_BYTES) {
                requestBuilder.append(String.format("|   %s", "--> END " + request.method() + " (binary "
                        + requestBody.contentLength() + "-byte body omitted)")).append("\n")
                        .append("=====================");
                Logger.debug(TAG, requestBuilder.toString(), false);
            } else {
                Buffer outBuffer = new Buffer();
                requestBody.writeTo(outBuffer);

                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // The charset named by the content type wins, and UTF-8 is used when the type
                    // names none or is absent.
                    charset = contentType.charset(UTF8);
                }

                // A text body is logged after the header block, in slices. A body that looks
                // binary gets only a size line.
                if (isPlaintext(outBuffer)) {
                    Logger.debug(TAG, requestBuilder.toString(), false);
                    logLongMessage(outBuffer.readString(charset));
                    Logger.debug(TAG, String.format("|   %s", "--> END " + request.method()
                            + " (" + requestBody.contentLength() + "-byte body)"), false);
                    Logger.debug(TAG, "=====================", false);

                } else {
                    requestBuilder.append(String.format("|   %s", "--> END " + request.method() + " (binary "
                            + requestBody.contentLength() + "-byte body omitted)")).append("\n")
                            .append("=====================");
                    Logger.debug(TAG, requestBuilder.toString(), false);
                }
            }
        } else {
            requestBuilder.append("=====================");
            Logger.debug(TAG, requestBuilder.toString(), false);
        }

        StringBuilder responseBuilder = new StringBuilder();

        // Timing starts after the request has been logged, so tookMs covers only the rest of the
        // chain and the network exchange.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
            responseBuilder.append(String.format("======   响应<- %s  ======", request.tag())).append("\n");
        } catch (Exception e) {
            Logger.info(TAG, String.format("======   响应<- %s  ======", request.tag()), false);
            Logger.error(TAG, String.format("|   %s", "<-- HTTP FAILED: " + e), false);
            Logger.info(TAG, "=====================", false);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        // contentLength is -1 when unknown, and the BASIC status line then shows "unknown-length".
        long contentLength = responseBody.contentLength();
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        responseBuilder.append(String.format("|   %s", "<-- " + response.code() + ' ' + response.message() + ' '
                + response.request().url() + " (" + tookMs + "ms" + (!logHeaders ? ", " + bodySize + " body" : "") + ')')).append("\n");

        // 未开启header日志时只输出响应行
        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                responseBuilder.append(String.format("|   %s", headers.name(i) + ": " + headers.value(i))).append("\n");
            }

            // HttpHeaders.hasBody rules out replies that carry no body, such as those to HEAD
            // requests, so only their headers are printed.
            if (!logBody || !HttpHeaders.hasBody(response)) {
                responseBuilder.append(String.format("|   %s", "<-- END HTTP")).append("\n")
                        .append("=====================");
                Logger.info(TAG, responseBuilder.toString(), false);
            } else {
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                // This buffer belongs to the live source. Clones of it are read below so the
                // caller still receives the full body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                // A gzip body is inflated from a clone and logged whatever its size, and the
                // method returns early. As a network interceptor this sees the still-compressed
                // reply that NetworkCheckInterceptor asked for, and the 2048-byte limit below
                // applies only to uncompressed bodies.
                if (isGzipped(response)) {
                    logChunked(responseBuilder, gunzip(buffer.clone()));
                    responseBuilder.setLength(0);
                    return response;
                }

                // BODY过大时不输出内容
                if (contentLength > 1024 * 2) {
                    // The limit is on the declared length, so a reply of unknown length (-1) is
                    // not caught here and is logged in full.
                    responseBuilder.append(String.format("|   %s", "<-- END HTTP (large body omitted)")).append("\n")
                            .append("=====================");
                    Logger.info(TAG, responseBuilder.toString(), false);
                    responseBuilder.setLength(0);
                    return response;
                }
                // A declared length of 0 prints the status line and headers with no body line.
                if (contentLength != 0) {
                    String resp = buffer.clone().readString(charset);
                    logChunked(responseBuilder, resp);
                } else {
                    Logger.info(TAG, responseBuilder.toString(), false);
                    Logger.info(TAG, "=====================", false);
                }
            }
        } else {
            responseBuilder.append("=====================");
            Logger.info(TAG, responseBuilder.toString(), false);
        }
        responseBuilder.setLength(0);
        return response;
    }

    /**
     * Guesses whether a buffer is text by checking at most 16 code points from its first 64 bytes.
     * Any ISO control character other than whitespace, such as a NUL byte, marks it binary, and an
     * empty buffer counts as text.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * True for any Content-Encoding other than identity, such as gzip, and a request body with
     * such an encoding is not printed.
     */
    private boolean hasEncodedBody(Headers headers) {
        String encoding = headers.get("Content-Encoding");
        return encoding != null && !"identity".equalsIgnoreCase(encoding);
    }

    private boolean isGzipped(Response response) {
        String contentEncoding = response.header("Content-Encoding");
        return "gzip".equalsIgnoreCase(contentEncoding);
    }

    /**
     * Inflates a gzip buffer and decodes the bytes with the platform default charset. Any
     * IOException yields an empty string.
     */
    private String gunzip(Buffer gzipBuffer) {
        ByteArrayOutputStream bufStream = null;
        GZIPInputStream gzipStream = null;
        try {
            bufStream = new ByteArrayOutputStream();
            gzipStream = new GZIPInputStream(gzipBuffer.inputStream());
            byte[] data = new byte[256];
            int pos = 0;
            while ((pos = gzipStream.read(data)) >= 0) {
                bufStream.write(data, 0, pos);
            }
            return bufStream.toString();
        } catch (IOException e) {

        } finally {
            try {
                if (bufStream != null) {
                    bufStream.close();
                }
                if (gzipStream != null) {
                    gzipStream.close();
                }
            } catch (IOException e) {
            }
        }
        return "";
    }

    /**
     * A short message is appended to the pending block and logged as one entry. A longer one first
     * flushes the block and then goes out in MAX_LOG_LENGTH slices, followed by a closing
     * separator; for example, 4500 characters become the slices 0-2000, 2000-4000 and 4000-4500.
     */
    private void logChunked(StringBuilder msgBuilder, String message) {
        // 日志太长时需要切片输出
        int len = message.length();
        if (len > MAX_LOG_LENGTH) {
            Logger.info(TAG, msgBuilder.toString(), false);

            // 切片输出大段日志
            int i = 0;
            while (i < len) {
                if (i + MAX_LOG_LENGTH < len) {
                    Logger.info(TAG, String.format("|   %s", message.substring(i, i + MAX_LOG_LENGTH)), false);
                } else {
                    Logger.info(TAG, String.format("|   %s", message.substring(i, len)), false);
                }
                i += MAX_LOG_LENGTH;
            }
            Logger.info(TAG, "=====================", false);
        } else {
            msgBuilder.append(String.format("|   %s", message)).append("\n")
                    .append("=====================");
            Logger.info(TAG, msgBuilder.toString(), false);
        }
    }

    /**
     * Uses the same slicing as logChunked, but at debug level and without a header block or
     * separator, which the caller prints itself.
     */
    private void logLongMessage(String message) {
        // 日志太长时需要切片输出
        int len = message.length();
        if (len > MAX_LOG_LENGTH) {
            int i = 0;
            while (i < len) {
                if (i + MAX_LOG_LENGTH < len) {
                    Logger.debug(TAG, String.format("|   %s", message.substring(i, i + MAX_LOG_LENGTH)), false);

                } else {
                    Logger.debug(TAG, String.format("|   %s", message.substring(i, len)), false);
                }
                i += MAX_LOG_LENGTH;
            }
        } else {
            Logger.debug(TAG, String.format("|   %s", message), false);
        }
    }

    /**
     * log的级别
     */
    public enum Level {

        /**
         * Passes every request through with no logging.
         */
        NONE,

        /**
         * Logs the request and response lines only, with body sizes.
         */
        BASIC,

        /**
         * Adds the request and response headers.
         */
        HEADERS,

        /**
         * Adds the request and response bodies when they are text and within the size limits.
         */
        BODY
    }
}
