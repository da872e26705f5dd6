/*
 * Singleton wrapper around one OkHttpClient (10 s connect, 30 s read and write) that every request
 * shares. post, get and upload each build a body, request() adds the context tag and the token
 * header, and enqueue() runs the call. enqueue() reads the whole body, checks the status, parses
 * it with Gson and posts the outcome to the main thread. download bypasses enqueue: it streams the
 * body into a file and has its own failure path with no status code. ProgressBody wraps the
 * multipart upload body so that each chunk written posts a progress callback.
 */
package com.dalvoto.morebeauty.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.okhttp.handler.DownloadResponseHandler;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * HTTP client of the app's own servers (service, sns, coupon hosts). POST sends the params
 * form-encoded, GET as query parameters; the login token (MineApplication.getToken) travels in
 * the header "token". Answers are parsed with Gson into the handler's type; every callback runs
 * on the main thread. Failures: no connection → onFailure(0, exception text); a status other
 * than 2xx → onFailure(status, "fail status=" + status); a body that is not JSON of the type →
 * onFailure(status, "fail parse gson, body=" + body).
 */
public class MyOkHttp {
    /**
     * Created lazily by get(); the synchronized method stops two threads from building separate
     * clients on first use.
     */
    private static MyOkHttp instance;
    /**
     * One client for all calls, so they share OkHttp's connection pool and these timeouts.
     */
    private final OkHttpClient client;
    /**
     * Gson is thread-safe, so this single instance can parse on whichever OkHttp worker thread
     * delivers a response.
     */
    private final Gson gson = new Gson();

    private MyOkHttp() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized MyOkHttp get() {
        if (instance == null) {
            instance = new MyOkHttp();
        }
        return instance;
    }

    public void post(Context context, String url, Map<String, String> params, GsonResponseHandler handler) {
        // With a null params map the form is empty but is still sent as a POST.
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.add(param.getKey(), param.getValue());
            }
        }
        enqueue(request(context, url).post(body.build()).build(), handler);
    }

    public void get(Context context, String url, Map<String, String> params, GsonResponseHandler handler) {
        // HttpUrl.parse returns null for a URL it cannot read, so newBuilder then throws on the
        // caller's thread before anything is sent.
        HttpUrl.Builder httpUrl = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Appended after any query already in url and percent-encoded by HttpUrl; passing
                // the same key twice yields two parameters.
                httpUrl.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        enqueue(request(context, httpUrl.build().toString()).get().build(), handler);
    }

    /**
     * The same GET as get().
     */
    public void getNormal(Context context, String url, Map<String, String> params, GsonResponseHandler handler) {
        get(context, url, params, handler);
    }

    /**
     * multipart/form-data: the params as text parts, each file as a file part under its key;
     * handler.onProgress follows the bytes sent.
     */
    public void upload(Context context, String url, Map<String, String> params, Map<String, File> files, final GsonResponseHandler handler) {
        // The FORM type makes the body multipart/form-data, which the server expects for file
        // fields.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> file : files.entrySet()) {
                // The part's filename is the file's own name, and the content type is always
                // application/octet-stream, whatever the file holds.
                body.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
            }
        }
        // The same handler receives upload progress through ProgressBody and the final result
        // through enqueue.
        enqueue(request(context, url).post(new ProgressBody(body.build(), handler)).build(), handler);
    }

    /**
     * Saves url to dirPath/fileName.
     */
    public void download(Context context, String url, final String dirPath, final String fileName, final DownloadResponseHandler handler) {
        // Uses its own callback instead of enqueue because the body is streamed to disk, not read
        // into a string; failures reach onFailure(String) with no status code.
        client.newCall(request(context, url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                fail(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail("fail status=" + response.code());
                        return;
                    }
                    // The result of mkdirs is ignored; if the folder cannot be made,
                    // FileOutputStream throws an IOException, which the catch below reports.
                    new File(dirPath).mkdirs();
                    final File file = new File(dirPath, fileName);
                    // OkHttp gives -1 when the server sends no length, and that -1 is passed
                    // unchanged to onProgress as the total.
                    final long total = response.body().contentLength();
                    long current = 0;
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        // One progress post per read; a 1,048,576-byte body gives at least 128
                        // posts, and more if reads return short chunks.
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            current += n;
                            // Copied into a final local because current keeps changing after the
                            // Runnable is queued.
                            final long done = current;
                            onMain(new Runnable() {
                                @Override
                                public void run() {
                                    handler.onProgress(done, total);
                                }
                            });
                        }
                    } finally {
                        // The output stream is closed even if reading fails; the input side is
                        // released by response.close in the outer finally.
                        out.close();
                    }
                    // Posted after the stream is closed, so the file is complete, and after every
                    // progress post, so the main looper runs them in order.
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            handler.onFinish(file);
                        }
                    });
                } catch (final IOException e) {
                    // Opening, reading and writing errors all arrive here and reach onFailure as
                    // the exception text.
                    fail(e.toString());
                } finally {
                    // Runs on every path, including the early return for a non-2xx status, so the
                    // connection is always released.
                    response.close();
                }
            }

            // Posts the message to the main thread, because OkHttp calls these methods on its own
            // worker thread.
            private void fail(final String message) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        handler.onFailure(message);
                    }
                });
            }
        });
    }

    /**
     * The token is read each time a request is built, so a login or logout takes effect on the
     * next call; a null or empty token sends no header.
     */
    private Request.Builder request(Context context, String url) {
        Request.Builder builder = new Request.Builder().url(url).tag(context);
        String token = MineApplication.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return builder;
    }

    @SuppressWarnings("unchecked")
    private void enqueue(Request request, final GsonResponseHandler handler) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Status 0 marks that no HTTP answer arrived at all.
                failure(handler, 0, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                String body;
                try {
                    // string() loads the whole body into memory, so closing the response in the
                    // finally block is safe before parsing.
                    body = response.body().string();
                } catch (IOException e) {
                    failure(handler, code, "fail read response body");
                    return;
                } finally {
                    response.close();
                }
                // The status is checked only after the body is read, so a non-2xx reply reports
                // its code but its body is discarded.
                if (!response.isSuccessful()) {
                    failure(handler, code, "fail status=" + code);
                    return;
                }
                final Object result;
                try {
                    // getType supplies the full generic type from the handler subclass, so a
                    // List<X> is parsed element by element.
                    result = gson.fromJson(body, handler.getType());
                } catch (Exception e) {
                    failure(handler, code, "fail parse gson, body=" + body);
                    return;
                }
                // Gson returns null for an empty body or the literal null, and that case is
                // reported as a parse failure too.
                if (result == null) {
                    failure(handler, code, "fail parse gson, body=" + body);
                    return;
                }
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        handler.onSuccess(code, result);
                    }
                });
            }
        });
    }

    private static void failure(final GsonResponseHandler handler, final int code, final String message) {
        onMain(new Runnable() {
            @Override
            public void run() {
                handler.onFailure(code, message);
            }
        });
    }

    /**
     * Always posts, even when already on the main thread, so handler callbacks never run inside
     * the caller's call stack.
     */
    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Counts the bytes written of a request body and reports them to handler.onProgress.
     */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final GsonResponseHandler handler;

        ProgressBody(RequestBody body, GsonResponseHandler handler) {
            this.body = body;
            this.handler = handler;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // MultipartBody reports -1 if any part's length is unknown, and then each progress
            // total is -1.
            final long total = contentLength();
            // A new counting sink is made on each writeTo call, so a retried write counts progress
            // again from zero.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Bytes are counted only after the wrapped sink accepts them, so a write that
                    // throws reports no progress.
                    super.write(source, byteCount);
                    written += byteCount;
                    final long done = written;
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            handler.onProgress(done, total);
                        }
                    });
                }
            });
            body.writeTo(counting);
            // Without this flush, bytes still held in the Okio buffer would never reach the real
            // sink, and the last progress post would be lost.
            counting.flush();
        }
    }
}
