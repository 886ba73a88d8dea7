/*
 * Tests RetrofitManager's calls against the AppServer stub, which is started before each test with
 * Definition.API_URL pointed at it. One call is executed and checked from both sides: the reply as
 * parsed into RGetMedia, and the recorded request's method, headers and JSON body. A second test
 * only builds an ad request to read its URL scheme, and a third checks the error code returned for
 * an unknown post.
 */
package com.renvivex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvivex.manager.Definition;
import com.renvivex.model.Request.GetMedia;
import com.renvivex.model.Request.H2MNonRewardAd;
import com.renvivex.model.Response.RGetMedia;
import com.renvivex.network.RManager.RetrofitManager;
import com.renvivex.stub.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        Definition.API_URL = server.url("/");
    }

    @Test
    public void callReachesTheServerWithItsHeadersAndJsonBody() throws Exception {
        GetMedia getMedia = new GetMedia();
        getMedia.post_id = 1;

        // execute runs the call on the test thread, so both the reply and the recorded request are
        // ready on the next line with no waiting.
        RGetMedia reply = RetrofitManager.getInstance().getMedia(getMedia).execute().body();

        assertEquals(Definition.ERR_SUCCESS, reply.getResult().code);
        assertEquals(3, reply.getParam().getMedia_list().size());
        assertEquals("The encore", reply.getParam().getMedia_list().get(1).options);
        // The stub answers post 1 with three blocks, the second with options The encore. The
        // request must be a POST with the Accept and App-Check headers shown and a JSON
        // Content-Type, which may carry a charset parameter after the media type.
        RecordedRequest request = server.lastRequest("/iw_posting/get_media");
        assertEquals("POST", request.getMethod());
        assertEquals("Application/JSON", request.getHeader("Accept"));
        assertEquals("YOUR_APP_CHECK_KEY", request.getHeader("App-Check"));
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        // The body is parsed back as JSON, so post_id is checked by value rather than by exact
        // text.
        JsonObject body = new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
        assertEquals(1, body.get("post_id").getAsInt());
    }

    @Test
    public void adCallsGoOverHttps() {
        // The call is only built, never executed. Its URL must use HTTPS even while API_URL points
        // at the local stub.
        assertTrue(RetrofitManager.getInstance().getHouseAd(new H2MNonRewardAd()).request().url().isHttps());
    }

    @Test
    public void unknownPostAnswersAnErrorCode() throws Exception {
        GetMedia getMedia = new GetMedia();
        // The stub does not know post 999, yet the reply still parses, with the error code carried
        // in its result.
        getMedia.post_id = 999;

        RGetMedia reply = RetrofitManager.getInstance().getMedia(getMedia).execute().body();

        assertEquals(Definition.ERR_INVALID_PARAMETER, reply.getResult().code);
    }
}
