package com.altato.net;

import static org.junit.Assert.assertEquals;

import com.altato.core.base.Application;
import com.altato.net.bean.ClassifyListBean;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.api.NineNineHelper;
import com.dalvoto.morebeauty.testing.TestServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Retrofit client against a server of the test's own (so the test sees the request and can
 * take the server away): the login token travels in the header "token", and the category list
 * (EnhancedCall) reports a failure, then the server's answer, then that answer again from the
 * cache when the server is gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkTest {
    /**
     * This is the only body the handler sends: errno 0 and a data list whose first entry is named
     * 女装, which callback() records as "loaded: 女装".
     */
    private static final String ANSWER = "{\"errno\":0,\"err\":\"成功\",\"rst\":{\"data\":[{\"id\":7,\"name\":\"女装\",\"itemList\":[]}]}}";
    private final List<String> tokens = new ArrayList<>();
    private HttpServer server;

    @After
    public void stop() {
        // The null check covers a test that fails before start() runs; stop(0) closes the server
        // without waiting for open exchanges.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void sendsTheLoginTokenInTheTokenHeader() throws Exception {
        start(0);
        // Stores the login token that the client must carry; the handler records whatever arrives
        // in the header.
        AccountNetUtil.save(Factory.app(), "tok-42");
        final List<String> loaded = new ArrayList<>();
        NineNineHelper.getClassifyList(callback(loaded));
        // The header is compared only after the callback has fired, and by then the handler has
        // already run.
        TestServer.waitFor(() -> !loaded.isEmpty());
        assertEquals("[tok-42]", tokens.toString());
    }

    @Test
    public void categoryListFailsThenLoadsThenComesFromTheCacheWhenTheServerIsGone() throws Exception {
        start(0);
        // Port 0 lets the system pick a free port. The test keeps that port and stops the server,
        // so the first call finds nothing listening.
        int port = server.getAddress().getPort();
        server.stop(0);
        final List<String> results = new ArrayList<>();

        NineNineHelper.getClassifyList(callback(results));
        TestServer.waitFor(() -> results.size() == 1);

        // Restarting on the same port keeps BASE_URL, and so the request URL, identical for all
        // three calls.
        start(port);
        NineNineHelper.getClassifyList(callback(results));
        TestServer.waitFor(() -> results.size() == 2);

        server.stop(0);
        // This third call cannot reach the handler, yet the expected third result is a load, not a
        // failure.
        NineNineHelper.getClassifyList(callback(results));
        TestServer.waitFor(() -> results.size() == 3);

        assertEquals("[failed: 网络错误, loaded: 女装, loaded: 女装]", results.toString());
        // Exactly one request reached the handler, because the first call found the port closed
        // and the third ran with the server stopped.
        assertEquals(1, tokens.size());
    }

    /**
     * Each outcome becomes one string, so all three outcomes compare in order as a single list.
     */
    private DataSource.Callback<ClassifyListBean> callback(final List<String> results) {
        return new DataSource.Callback<ClassifyListBean>() {
            @Override
            public void onDataLoaded(ClassifyListBean rsp) {
                results.add("loaded: " + rsp.getData().get(0).getName());
            }

            @Override
            public void onDataNotAvailable(String json) {
                results.add("failed: " + json);
            }
        };
    }

    /**
     * Called once per server life. The handler answers every request on the category path with
     * ANSWER as UTF-8 JSON, using the byte count as the content length.
     */
    private void start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v2/category/list", exchange -> {
            tokens.add(exchange.getRequestHeaders().getFirst("token"));
            byte[] body = ANSWER.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set after start() because, with port 0, only the started server knows which port it got.
        Network.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }
}
