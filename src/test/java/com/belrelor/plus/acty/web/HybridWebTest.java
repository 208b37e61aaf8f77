/*
 * Tests the hybrid web screens through the JavaScript bridge a page sees as HppAppInterface. Each
 * test opens HybridWeb the way the login screen does, or HybridWebComm with a web_request_url
 * extra, then calls bridge methods by reflection and checks started activities, results and loaded
 * URLs. The cases cover the added title flag, web login and logout, external and SSO windows, file
 * choosers, push status, back navigation, popup windows and FIDO registration. A local backend
 * runs for each test.
 */
package com.belrelor.plus.acty.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import com.belrelor.plus.R;

import server.BackendServer;

/** HybridWeb and HybridWebComm started with a URL; the page's bridge calls (HppAppInterface) and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HybridWebTest {
    private BackendServer server;
    private String base;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // Every expected URL below is built as base + "plus/..." or base + "sso.jsp", so this
        // value is expected to end with a slash.
        base = System.getProperty("belrelor.server.url");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** HybridWeb as the plus login screen opens it (BRIDGE header, for a result). */
    private HybridWeb open(String url) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The plain caller only records the for-result intent; HybridWeb is then built from that
        // intent, so it carries whatever startBridgeWebForResult put in it.
        HybridWeb.startBridgeWebForResult(caller, url, 100);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(HybridWeb.class, intent).setup().get();
    }

    /** A page's call {@code HppAppInterface.<name>(args)}: only @JavascriptInterface methods are reachable. */
    private static void pageCalls(WebView webView, String name, String... args) throws Exception {
        Object js = shadowOf(webView).getJavascriptInterface("HppAppInterface");
        assertNotNull(js);
        // All arguments are Strings, so the lookup asks for a public method with that many String
        // parameters; a missing one fails with NoSuchMethodException.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = js.getClass().getMethod(name, types);
        assertNotNull(m.getAnnotation(JavascriptInterface.class));
        // Casting to Object[] passes the strings as the varargs array itself rather than as a
        // single argument.
        m.invoke(js, (Object[]) args);
        // Bridge methods may post their work to the main thread, so the looper is drained before
        // any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startedWithUrl_loadsIt() {
        HybridWeb web = open(base + "plus/web/notice.do");
        // HybridWeb appends useAppTitle=Y; the requested URL has no query, so it follows a '?'.
        // MainActivityTest shows the other case, where the flag goes before an existing query.
        assertEquals(base + "plus/web/notice.do?useAppTitle=Y", shadowOf(web.webView).getLastLoadedUrl());
        assertNotNull(web.bridgeLogoView);
    }

    @Test
    public void webLoginDone_returnsUrlAndFinishes() throws Exception {
        HybridWeb web = open(base + "plus/web/join.do");
        // rtrnUrl is relative here: '/login.do?goUrl=plus/web/event.do' must come back as base +
        // 'plus/web/event.do', the goUrl value resolved against the base URL.
        pageCalls(web.webView, "sappLgnAk", "{\"rtrnUrl\":\"/login.do?goUrl=plus/web/event.do\"}");
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        Intent result = shadowOf(web).getResultIntent();
        assertEquals(base + "plus/web/event.do", result.getStringExtra("rtrnUrl"));
        assertEquals(1, result.getIntExtra("finish", 0));
    }

    @Test
    public void logout_finishesWithResult() throws Exception {
        HybridWeb web = open(base + "plus/web/mypage.do");
        pageCalls(web.webView, "sappLgotAk");
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals(1, shadowOf(web).getResultIntent().getIntExtra("finish", 0));
    }

    @Test
    public void openWindowAndSso_openTheBrowser() throws Exception {
        HybridWeb web = open(base + "plus/web/a.do");
        pageCalls(web.webView, "openWindow", "{\"rtrnUrl\":\"https://example.com/event?id=1\"}");
        // An absolute rtrnUrl is opened unchanged in a newly started activity.
        assertEquals("https://example.com/event?id=1", shadowOf(web).getNextStartedActivity().getDataString());
        pageCalls(web.webView, "openSsoWindow", "{\"rtrnUrl\":\"https://example.com/a\"}");
        // For SSO the target is URL-encoded into the rtrnUrl parameter of sso.jsp, so ':' and '/'
        // become %3A and %2F.
        assertTrue(shadowOf(web).getNextStartedActivity().getDataString()
                .endsWith("sso.jsp?rtrnUrl=https%3A%2F%2Fexample.com%2Fa"));
    }

    @Test
    public void openExternalUrl_noAppForIt_showsTheErrorInsteadOfCrashing() throws Exception {
        HybridWeb web = open(base + "plus/web/a.do");
        HybridWebComm comm = Robolectric.buildActivity(HybridWebComm.class,
                new Intent().putExtra("web_request_url", base + "plus/web/comm.do")).setup().get();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        for (WebView view : new WebView[] {web.webView, comm.webView}) {
            pageCalls(view, "openExternalUrl", "noapp://open?id=1");
            // Each screen must catch the failed start and show a dialog instead.
            assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        }
        // Neither screen may close because of the failed launch.
        assertFalse(web.isFinishing() || comm.isFinishing());
    }

    /** The page's file input: a picker back OK without data answers null; a cancel after recreation (no callback) is no crash. */
    @Test
    public void fileChooser_okWithoutData_answersNull_cancelWithoutCallbackIsNoCrash() throws Exception {
        HybridWeb web = open(base + "plus/web/a.do");
        HybridWebComm comm = Robolectric.buildActivity(HybridWebComm.class,
                new Intent().putExtra("web_request_url", base + "plus/web/comm.do")).setup().get();
        for (Activity screen : new Activity[] {web, comm}) {
            WebView view = screen == web ? web.webView : comm.webView;
            List<Uri[]> answers = new ArrayList<>();
            // A null FileChooserParams is passed; each screen must still start a picker for
            // result.
            shadowOf(view).getWebChromeClient().onShowFileChooser(view, answers::add, null);
            // RESULT_OK with no data intent must answer the callback exactly once, with null.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
            assertEquals(1, answers.size());
            assertNull(answers.get(0));
            // The public field is cleared after answering, so a later result cannot reach the same
            // callback twice.
            assertNull(screen.getClass().getField("fileUploadCallback").get(screen));
            shadowOf(view).getWebChromeClient().onShowFileChooser(view, answers::add, null);
            // Nothing is added to answers after this; the only check is that receiving a result
            // while the field is null throws nothing.
            screen.getClass().getField("fileUploadCallback").set(screen, null);
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        }
    }

    @Test
    public void ssoOpen_oneSlashAfterTheBaseUrl() throws Exception {
        HybridWeb web = open(base + "plus/web/a.do");
        pageCalls(web.webView, "openSsoWindow", "{\"rtrnUrl\":\"https://example.com/a\"}");
        // HybridWeb joins base and sso.jsp with exactly one slash and adds nothing after rtrnUrl.
        assertEquals(base + "sso.jsp?rtrnUrl=https%3A%2F%2Fexample.com%2Fa", shadowOf(web).getNextStartedActivity().getDataString());
        HybridWebComm comm = Robolectric.buildActivity(HybridWebComm.class,
                new Intent().putExtra("web_request_url", base + "plus/web/comm.do")).setup().get();
        pageCalls(comm.webView, "openSsoWindow", "{\"rtrnUrl\":\"https://example.com/a\"}");
        // HybridWebComm also appends an ssoTkn parameter, which is empty in this run.
        assertEquals(base + "sso.jsp?rtrnUrl=https%3A%2F%2Fexample.com%2Fa&ssoTkn=", shadowOf(comm).getNextStartedActivity().getDataString());
    }

    @Test
    public void pushArrival_tellsTheWebScreenTheNewStatus() {
        HybridWeb web = open(base + "plus/web/a.do");
        Robolectric.buildActivity(MainActivity.class).setup(); // the app's main screen, a HybridWeb too, listens as well
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(com.tms.sdk.push.i_2.ACTION_PUSH).setPackage(app.getPackageName())
                .putExtras(com.tms.sdk.b.f_2.extras("M200", "알림", "새 소식", "<p>새 소식</p>", "{}")));
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast must raise the unread count above zero, and the same number must reach
        // StatusManager.
        int unread = com.tms.sdk.l_2.a(app).unreadCount();
        assertTrue(unread > 0);
        assertEquals(unread, core.hybrid.app.status.StatusManager.getInstance().getStatus());
    }

    @Test
    public void back_walksHistoryThenCloses() {
        HybridWeb web = open(base + "plus/web/a.do");
        // the page history: the first page, then a link the user followed
        shadowOf(web.webView).pushEntryToHistory(shadowOf(web.webView).getLastLoadedUrl());
        shadowOf(web.webView).pushEntryToHistory(base + "plus/web/b.do");
        // With two history entries the first back press must call goBack once and keep the screen
        // open.
        web.onBackPressed();
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        assertFalse(web.isFinishing());
        // One entry is left, so there is no history to go back to and back now finishes the
        // screen.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void popupWindow_shownOverPopupScreen_backClosesIt() {
        HybridWeb opener = open(base + "plus/web/a.do");
        // The opener must start a popup screen and hand its new WebView back through this
        // transport, which the test reads afterwards.
        WebView.WebViewTransport transport = opener.webView.new WebViewTransport();
        Message msg = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        // Arguments: not a dialog, started by a user gesture.
        shadowOf(opener.webView).getWebChromeClient().onCreateWindow(opener.webView, false, true, msg);
        HybridWeb popupScreen = Robolectric.buildActivity(HybridWeb.class,
                shadowOf(opener).getNextStartedActivity()).setup().get();
        WebView popup = transport.getWebView();
        // Starting the popup's page must place the popup WebView on top of the popup screen's
        // container.
        shadowOf(popup).getWebViewClient().onPageStarted(popup, base + "plus/web/popup.do", null);
        ViewGroup container = popupScreen.findViewById(R.id.webView_container);
        assertEquals(popup, container.getChildAt(container.getChildCount() - 1));
        popupScreen.onBackPressed();
        // Back removes the popup, leaving only the container's first child, and keeps the popup
        // screen open.
        assertEquals(1, container.getChildCount());
        assertFalse(popupScreen.isFinishing());
    }

    @Test
    public void fidoRegistration_resultSentToPage() throws Exception {
        HybridWeb web = open(base + "plus/web/fido.do");
        pageCalls(web.webView, "regiFido");
        ShadowActivity.IntentForResult reg = shadowOf(web).getNextStartedActivityForResult();
        // Request code 400 marks the FIDO registration request.
        assertEquals(400, reg.requestCode);
        shadowOf(web).receiveResult(reg.intent, Activity.RESULT_OK, new Intent());
        // On RESULT_OK the page is told through a javascript: URL that calls its result function
        // with 'true'.
        assertEquals("javascript:ENV_CTF_INFO_FINGER.regiFidoResult('true')", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void comm_opensUrlAndHandlesWebLoginDone() throws Exception {
        Intent intent = new Intent().putExtra("web_request_url", base + "plus/web/comm.do");
        HybridWebComm comm = Robolectric.buildActivity(HybridWebComm.class, intent).setup().get();
        // HybridWebComm loads web_request_url as given, without the useAppTitle parameter
        // HybridWeb adds.
        assertEquals(base + "plus/web/comm.do", shadowOf(comm.webView).getLastLoadedUrl());
        // An absolute rtrnUrl comes back unchanged in the result.
        pageCalls(comm.webView, "sappLgnAk", "{\"rtrnUrl\":\"" + base + "plus/web/done.do\"}");
        assertTrue(comm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(comm).getResultCode());
        assertEquals(base + "plus/web/done.do", shadowOf(comm).getResultIntent().getStringExtra("rtrnUrl"));
    }
}
