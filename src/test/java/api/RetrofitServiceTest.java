/*
 * Runs the RetrofitService from RetrofitServiceFactory against a BackendServer started for each
 * test, and checks the result codes returned by login, push, PIN and client-list calls. Every call
 * goes through await, which enqueues it and pumps the Robolectric main looper until a callback has
 * stored a body or a failure. The ApiUtils token is cleared before and after each test.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import model.CheckResponse;
import network.ApiUtils;
import network.RetrofitServiceFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RetrofitServiceTest {
    private BackendServer server;
    private RetrofitService service;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // Clearing here and again in tearDown keeps a token set by one test out of the next one.
        ApiUtils.clearToken();
        service = RetrofitServiceFactory.create().createService();
    }

    @After
    public void tearDown() {
        ApiUtils.clearToken();
        server.stop();
    }

    /** Enqueues the call and runs the main looper until its callback has run. */
    static <T> T await(Call<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                result.set(response.body());
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                result.set(t);
            }
        });
        // Allows up to 500 rounds of 20 ms, about 10 s, and idles the main looper each round so
        // the callback posted there can run. A response with a null body leaves result null, so
        // the loop runs out and the assertNotNull below fails with "no answer".
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Object r = result.get();
        // A failure in onFailure is rethrown as an AssertionError carrying the cause, so it shows
        // as this test's failure rather than as a returned Throwable.
        if (r instanceof Throwable) throw new AssertionError((Throwable) r);
        assertNotNull("no answer", r);
        @SuppressWarnings("unchecked") T t = (T) r;
        return t;
    }

    private static LoginRequest idPw(String company, String id, String password) {
        return new LoginRequest("AS", password, null, null, null, "2.2.401", null, null, null, "N",
                company, id, null, null, null, null, 262143);
    }

    @Test
    public void loginThenPushOffAndLockNumberAreKept() throws Exception {
        assertEquals("0000", await(service.checkServer()).getCode());
        LoginResponse login = await(service.loginIdPw(idPw("C001", "hong", "pass1234")));
        assertEquals("3000", login.getResultCode());
        assertEquals("CM0001", login.getCustomerMgmtNo());
        // The member number from the login becomes the token that the push and PIN calls below run
        // under.
        ApiUtils.setToken(login.getItgspMbNo(), service);

        CheckResponse off = await(service.request(new AuthRequest("hong", "N", "2")));
        assertEquals("3000", off.getResultCode());
        assertEquals("N", await(service.requestAppPushInfo("ua")).getPushYn());

        LoginRequest pin = new LoginRequest(null, null, null, "2580", null, null, null, null, null, null,
                null, null, null, null, null, null, 262135);
        assertEquals("3000", await(service.changeLockNumber(pin)).getResultCode());
        LoginRequest lock = new LoginRequest(null, null, null, null, null, null, null, null, null, null,
                "C001", "hong", null, null, null, null, 0);
        lock.setActionType("AL");
        lock.setAppPassword("2580");
        // The same request object is reused. With the PIN "2580" just stored, the lock-number
        // login returns "3000"; after only the app password changes to "1234" it returns "3012",
        // so the stored PIN is what gets checked.
        assertEquals("3000", await(service.login(lock)).getResultCode());
        lock.setAppPassword("1234");
        assertEquals("3012", await(service.login(lock)).getResultCode());
    }

    @Test
    public void loginErrorsReachTheirCodes() throws Exception {
        // A wrong password is read through getCode, not getResultCode, and must be "3007".
        LoginResponse wrong = await(service.loginIdPw(idPw("C001", "hong", "nope")));
        assertEquals("3007", wrong.getCode());
        // An unknown company gives "3008", and so do the C003 and C004 users below, while an
        // unknown id gives "3005".
        assertEquals("3008", await(service.loginIdPw(idPw("C999", "hong", "pass1234"))).getResultCode());
        assertEquals("3005", await(service.loginIdPw(idPw("C001", "nobody", "x"))).getResultCode());
        assertEquals("3008", await(service.loginIdPw(idPw("C003", "lee", "lee12345"))).getResultCode());
        assertEquals("3008", await(service.loginIdPw(idPw("C004", "park", "park1234"))).getResultCode());
        // The client list for C004, requested with "3003", must have its first entry marked
        // inspection "Y".
        assertEquals("Y", await(service.getClientList("C004", "3003")).get(0).getInspectionYn());
    }
}
