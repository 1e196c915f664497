/*
 * These tests send requests through the app's network helpers to a loopback port with no listener
 * and check which error reaches the error callback. The OkHttp post and JsonPostRequest wrap the
 * failure in CommonServerError, while ApiRequest and a built JsonApiRequest pass Volley's
 * NoConnectionError through. Asynchronous cases wait up to 20 seconds on a CountDownLatch. Other
 * tests call deliverResponse directly, or use a RequestQueue that only records requests, so a
 * crafted answer can be fed in without any network. Two tests show how the empty key and header
 * names in this build push an answer into the error path or make OkHttp reject a header.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.syvetor.basis.net.CommonServerError;
import com.yao.guang.base.net.BaseModel;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests are built and sent, and a failure reaches the caller's error callback. */
@RunWith(RobolectricTestRunner.class)
public class RequestsNetTest {

    /** A loopback port with nothing listening on it. */
    private static String closedLocalUrl() throws Exception {
        // Binding port 0 lets the system choose a free port. Closing the socket leaves that port
        // with no listener, so connections are refused quickly instead of timing out.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        return "http://localhost:" + port + "/";
    }

    @Test
    public void okHttpPostFailureReachesTheErrorCallback() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<JSONObject> success = new AtomicReference<>();
        AtomicReference<VolleyError> failure = new AtomicReference<>();
        // Both callbacks count down the same latch, so whichever fires ends the wait. The success
        // slot stays null, which shows that only the error path ran.
        ServerClient.postEncryptedJson(closedLocalUrl(), new JSONObject().put("a", 1),
                response -> { success.set(response); done.countDown(); },
                error -> { failure.set(error); done.countDown(); });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertNull(success.get());
        assertTrue(failure.get() instanceof CommonServerError);
        // The wrapped error keeps the text of the underlying exception in its response, which is
        // how the refused connection shows up as ConnectException.
        assertTrue(((CommonServerError) failure.get()).getResponse().contains("ConnectException"));
    }

    @Test
    public void volleyPostFailureReachesTheErrorCallback() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<VolleyError> failure = new AtomicReference<>();
        JsonPostRequest request = new JsonPostRequest(closedLocalUrl(), new JSONObject().put("a", 1),
                response -> done.countDown(), error -> { failure.set(error); done.countDown(); });
        // The primary queue runs the request on its own network thread, and the latch lets the
        // test wait for the result.
        RequestQueues.obtainPrimaryQueue(RuntimeEnvironment.getApplication()).add(request);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertTrue(failure.get() instanceof CommonServerError);
    }

    @Test
    public void bodilessGetRequestFailureReachesTheErrorCallback() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<VolleyError> failure = new AtomicReference<>();
        ApiRequest request = new ApiRequest(Request.Method.GET, closedLocalUrl(), null,
                response -> done.countDown(), error -> { failure.set(error); done.countDown(); });
        RequestQueues.obtainPrimaryQueue(RuntimeEnvironment.getApplication()).add(request);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // Unlike JsonPostRequest, this request passes Volley's own NoConnectionError through
        // without wrapping it.
        assertTrue(failure.get() instanceof NoConnectionError);
    }

    @Test
    public void hiddenKeysSendAnAnswerDownTheErrorPath() throws Exception {
        // code and type are read under the same (hidden, empty) key, so "code 1 and type 0" never
        // holds; the error path then cuts a log tag out of an empty marker and fails
        JsonPostRequest request = new JsonPostRequest("http://localhost/", new JSONObject(),
                response -> { }, error -> { });
        String answer = new JSONObject().put("", new JSONObject().put("", 1)).toString();
        // deliverResponse runs directly on the test thread with no queue or network involved, so
        // the exception surfaces inside assertThrows.
        assertThrows(StringIndexOutOfBoundsException.class, () -> request.deliverResponse(answer));
    }

    @Test
    public void builtApiRequestFailureReachesTheErrorCallback() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<VolleyError> failure = new AtomicReference<>();
        // The builder collects the URL, JSON body and listeners. execute queues the request, and
        // its failure arrives as NoConnectionError.
        AbstractApiRequest<JsonApiRequest, JSONObject> request = JsonApiRequest.newBuilder(RuntimeEnvironment.getApplication())
                .url(closedLocalUrl()).json(new JSONObject().put("a", 1))
                .successListener(response -> done.countDown())
                .errorListener(error -> { failure.set(error); done.countDown(); })
                .build();
        request.execute();
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertTrue(failure.get() instanceof NoConnectionError);
    }

    @Test
    public void signedOkHttpPostStopsAtItsHiddenHeaderName() throws Exception {
        // the device-info header is named by a hidden (empty) string, which OkHttp refuses
        String url = closedLocalUrl();
        // The exception is thrown from the call itself rather than being reported through the
        // error callback.
        assertThrows(IllegalArgumentException.class, () -> NetworkClient.postJson(RuntimeEnvironment.getApplication(),
                url, new JSONObject(), response -> { }, error -> { }));
    }

    @Test
    public void serverErrorAnswerReachesTheModelCallbackOnce() throws Exception {
        ClassMappingRegistrar.registerAll(); // the device-info module the signing reads
        ModuleRegistry.initAll(RuntimeEnvironment.getApplication());
        List<Request<?>> sent = new ArrayList<>();
        // Overriding add keeps requests in a list instead of dispatching them. Nothing reaches the
        // network, and the test decides when an answer is delivered.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack())) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                return request;
            }
        };
        // The anonymous helper supplies a fixed tag and a client bound to the recording queue, so
        // postRequest's request lands in sent.
        VolleyBaseHelper helper = new VolleyBaseHelper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getTag() {
                return "t";
            }

            @Override
            public RequestSender.Builder createClient() {
                return RequestSender.Builder.create(RuntimeEnvironment.getApplication(), queue);
            }
        };
        List<RequestResult<BaseModel>> results = new ArrayList<>();
        // Null arguments are accepted here. results::add collects every callback, so the count
        // check below would catch a duplicate delivery.
        helper.postRequest(null, "http://localhost/", BaseModel.class, null, results::add);
        // the code sits under the hidden (empty) key; anything but 0 is a server error
        ((ServerJsonRequest) sent.get(0)).deliverResponse(new JSONObject().put("", 5));
        // There is exactly one result, and it still carries a parsed model even for a server error
        // code.
        assertEquals(1, results.size());
        assertNotNull(results.get(0).getData());
    }
}
