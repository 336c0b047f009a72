/*
 * Checks the video-list fetch against a local MockWebServer: success fills StartActivity's
 * templates and shared categoryList, and a server error keeps the lists already held. Each test
 * gets its own server and one queued success reply, which the start screen uses on launch.
 */
package com.example.magicvideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.example.magicvideomaker.activity.StartActivity;
import com.example.magicvideomaker.api.APIClient;
import com.example.magicvideomaker.pojo.ModelVideoList;
import com.example.magicvideomaker.pojo.VideoCategoryData;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** MockWebServer plays the video server. */
public class VideoListTest extends AppTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // Set before startApp, since APIClient.getClient reads BASE_URL on each call.
        APIClient.BASE_URL = "http://127.0.0.1:" + server.getPort() + "/";
        // Two templates and three categories, counts that differ from resetApp's one category.
        server.enqueue(new MockResponse().setBody(
                "{\"data\":{\"templatesList\":[{},{}],\"categoriesList\":[{},{},{}]}}"));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Retrofit calls back on OkHttp's thread: waits until the callback has written. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to 10 s and returns quietly on timeout, leaving the next
        // assertions to fail.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
    }

    @Test
    public void startFillsTemplatesAndCategoriesAndErrorLeavesThem() throws Exception {
        StartActivity start = startApp();
        await(() -> StartActivity.categoryList.size() == 3);
        assertEquals("/videolist", server.takeRequest().getPath());
        ArrayList<ModelVideoList> videoLists = start.videoLists;
        ArrayList<VideoCategoryData> categoryList = StartActivity.categoryList;
        assertEquals(2, videoLists.size());

        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        start.callApi();
        // The test takes a null modelVideoList as the sign that the error reply has been handled.
        await(() -> start.modelVideoList == null);
        assertSame(videoLists, start.videoLists);
        assertSame(categoryList, StartActivity.categoryList);
    }
}
