/*
 * Starts a JDK HttpServer on a free loopback port before each test and stops it after, with four
 * fixed answers: JSON object, JSON array, HTML, and a 500 error. Each server handler overwrites
 * `seen` with what it got from the latest request. The tests call MyOkHttp with a Recorder
 * handler, which appends three entries per callback to `calls`: whether it ran on the main looper,
 * the status code, and the parsed value or message. Each test then waits until those three entries
 * exist before asserting on both lists.
 */
package com.dalvoto.morebeauty.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;
import com.dalvoto.morebeauty.testing.TestServer;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How MyOkHttp sends a request (form or query, login token header) and turns the answer into the
 * handler's onSuccess / onFailure, always on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOkHttpTest {

    /**
     * Gson target for the JSON answers; its field names match the body keys "err" and "errno".
     */
    static class Answer {
        String err;
        String errno;
    }

    private HttpServer server;
    /** What the server saw of the last request: method, query, content type, token, body. */
    private final Map<String, String> seen = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Flat log with three entries per callback. It is synchronized because the callback and the
     * polling test thread both touch it.
     */
    private final List<Object> calls = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, and url() reads the real one back. A backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/json", 200, "{\"errno\":\"0\",\"err\":\"成功\"}");
        answer("/list", 200, "[{\"err\":\"a\"},{\"err\":\"b\"}]");
        answer("/html", 200, "<html>busy</html>");
        // A JSON body with status 500, so the failure comes from the status and not from parsing.
        answer("/broken", 500, "{\"err\":\"oops\"}");
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Every context records the same five facts. String.valueOf turns a missing query or header
     * into the text "null" instead of storing a null.
     */
    private void answer(String path, int status, String body) {
        server.createContext(path, exchange -> {
            seen.put("method", exchange.getRequestMethod());
            seen.put("query", String.valueOf(exchange.getRequestURI().getRawQuery()));
            seen.put("type", String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
            seen.put("token", String.valueOf(exchange.getRequestHeaders().getFirst("token")));
            // The request body is read in full before the reply, so `seen` is complete by the time
            // the client gets its answer.
            seen.put("body", new String(read(exchange.getRequestBody()), "UTF-8"));
            byte[] bytes = body.getBytes("UTF-8");
            // The exact length is sent first. Closing the stream in the try block ends the
            // exchange.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Records each callback as "success code value" / "failure code message" and its thread. */
    private abstract class Recorder<T> extends GsonResponseHandler<T> {
        @Override
        public void onSuccess(int statusCode, T response) {
            // Expected true in every test, since the handler must be called back on the main
            // thread.
            calls.add(Looper.myLooper() == Looper.getMainLooper());
            calls.add(statusCode);
            calls.add(response);
        }

        @Override
        public void onFailure(int statusCode, String error_msg) {
            calls.add(Looper.myLooper() == Looper.getMainLooper());
            calls.add(statusCode);
            calls.add(error_msg);
        }
    }

    @Test
    public void postSendsTheFormAndTheLoginTokenAndParsesTheAnswer() {
        MineApplication.getInstance().setToken("token-1");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800000000");
        params.put("password", "secret");

        // Recorder is abstract, so each call makes an anonymous subclass. That also keeps Answer
        // as the superclass's type argument, which can be read at runtime.
        MyOkHttp.get().post(MineApplication.getInstance(), url("/json"), params, new Recorder<Answer>() {
        });
        // Three entries are exactly one callback, either success or failure.
        TestServer.waitFor(() -> calls.size() == 3);

        assertEquals(true, calls.get(0));
        assertEquals(200, calls.get(1));
        assertEquals("成功", ((Answer) calls.get(2)).err);
        assertEquals("POST", seen.get("method"));
        assertTrue(seen.get("type").startsWith("application/x-www-form-urlencoded"));
        assertTrue(seen.get("body").contains("mobile=13800000000"));
        assertTrue(seen.get("body").contains("password=secret"));
        assertEquals("token-1", seen.get("token"));
    }

    @Test
    public void getSendsParamsAsQueryAndParsesTheHandlersGenericType() {
        MyOkHttp.get().get(MineApplication.getInstance(), url("/list"), Collections.singletonMap("page", "2"),
                new Recorder<List<Answer>>() {
                });
        TestServer.waitFor(() -> calls.size() == 3);

        assertEquals("GET", seen.get("method"));
        // The single map entry must become the whole raw query, with nothing else added.
        assertEquals("page=2", seen.get("query"));
        @SuppressWarnings("unchecked")
        List<Answer> list = (List<Answer>) calls.get(2);
        assertEquals("b", list.get(1).err);
    }

    @Test
    public void nonJsonErrorStatusAndUnreachableServerEndInOnFailure() throws Exception {
        MyOkHttp.get().post(MineApplication.getInstance(), url("/html"), null, new Recorder<Answer>() {
        });
        TestServer.waitFor(() -> calls.size() == 3);
        assertEquals(true, calls.get(0));
        assertEquals(200, calls.get(1));
        // A 200 reply that is not JSON still ends in onFailure, with the real status and the body
        // placed in the message.
        assertEquals("fail parse gson, body=<html>busy</html>", calls.get(2));

        calls.clear();
        MyOkHttp.get().get(MineApplication.getInstance(), url("/broken"), null, new Recorder<Answer>() {
        });
        TestServer.waitFor(() -> calls.size() == 3);
        assertEquals(500, calls.get(1));
        // For the 500 reply the message carries only the status, not the JSON body.
        assertEquals("fail status=500", calls.get(2));

        int closedPort;
        // Binds and then closes a socket to get a port with nothing listening, so the connection
        // below is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        calls.clear();
        MyOkHttp.get().post(MineApplication.getInstance(), "http://127.0.0.1:" + closedPort + "/json", null, new Recorder<Answer>() {
        });
        TestServer.waitFor(() -> calls.size() == 3);
        assertEquals(true, calls.get(0));
        // With no HTTP reply the failure status is 0, and the message holds the exception text.
        assertEquals(0, calls.get(1));
        assertTrue(String.valueOf(calls.get(2)).contains("ConnectException"));
    }

    @Test
    public void uploadSendsTheFileAsAPartAndReportsProgress() throws Exception {
        File avatar = File.createTempFile("avatar", ".jpg");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            // 2048 zero bytes give the file part a known size.
            out.write(new byte[2048]);
        }
        // A final array so the anonymous handler can write both values; index 0 is current bytes,
        // index 1 is total bytes.
        final long[] progress = new long[2];
        MyOkHttp.get().upload(MineApplication.getInstance(), url("/json"), Collections.singletonMap("username", "amy"),
                Collections.singletonMap("avatar", avatar), new Recorder<Answer>() {
                    @Override
                    public void onProgress(long currentBytes, long totalBytes) {
                        progress[0] = currentBytes;
                        progress[1] = totalBytes;
                    }
                });
        TestServer.waitFor(() -> calls.size() == 3);

        assertTrue(seen.get("type").startsWith("multipart/form-data"));
        assertTrue(seen.get("body").contains("name=\"avatar\"; filename=\"" + avatar.getName() + "\""));
        assertTrue(seen.get("body").contains("amy"));
        // The total counts the whole multipart body, including boundaries, part headers and the
        // username field, so it is larger than the 2048-byte file.
        assertTrue(progress[1] > 2048);
        // The last progress report must reach the total.
        assertEquals(progress[1], progress[0]);
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1 at end of stream.
     */
    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
