/*
 * Tests the JavaScript bridge of SCWebViewActivity's FlexWebView against a BackendServer started
 * for each test. send calls invoke on the "flexAnd" interface the way the page would. answer waits
 * until the activity evaluates the page's __r callback for that call id, and call chains the two.
 * Tests cover the bridge names, pop-up web views, the URL filter, a pending push URL and the
 * contacts picker round trip.
 */
package com.belrelor.com.belrelor.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import app.dvkyun.flexhybridand.FlexWebView;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.util.ContactsActivity;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SpeechRecognitionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;

import config.ServerConfig;
import server.BackendServer;

/** The main web view's bridge: names called from the loaded page reach their handlers and the page gets answers. */
@RunWith(RobolectricTestRunner.class)
public class SCWebViewActivityTest {
    private BackendServer server;
    private SCWebViewActivity activity;
    /**
     * Source of the call ids "t1", "t2", …; JUnit makes a new instance for each test, so numbering
     * restarts every test.
     */
    private int seq;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // loggedIn is static and appLogoutLogsOutAndRoutesToLogin sets it to true, so it is reset
        // before the activity is built.
        HppApplication.loggedIn = false;
        activity = Robolectric.buildActivity(SCWebViewActivity.class).setup().get();
        // Idling after setup lets the first page load and any posted work finish before a test
        // begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page calls $flex.name(args...), through the web view's JavaScript interface; returns the call's id. */
    private String send(FlexWebView fw, String name, String argsJson) throws Exception {
        String id = "t" + (++seq);
        Object js = shadowOf(fw).getJavascriptInterface("flexAnd");
        // invoke is looked up by reflection with three String parameters: the name, the call id
        // and the arguments as JSON. setAccessible lets it be called even if it is not public.
        Method invoke = js.getClass().getMethod("invoke", String.class, String.class, String.class);
        invoke.setAccessible(true);
        invoke.invoke(js, name, id, argsJson);
        return id;
    }

    /** The page's answer to a call: "ok,json" (ok = resolved). */
    private String answer(FlexWebView fw, String id) throws Exception {
        // An answer is the evaluated script that starts with this call's __r prefix, minus its
        // last two characters. For example, `window.$flex&&window.$flex.__r("t3",true,true);`
        // gives "true,true".
        String prefix = "window.$flex&&window.$flex.__r(\"" + id + "\",";
        long end = System.currentTimeMillis() + 10_000;
        // Polls for up to 10 s, idling the main looper every 20 ms. Only the most recently
        // evaluated script is checked.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            String last = shadowOf(fw).getLastEvaluatedJavascript();
            if (last != null && last.startsWith(prefix)) return last.substring(prefix.length(), last.length() - 2);
            Thread.sleep(20);
        }
        fail("the page got no answer to " + id);
        return null;
    }

    private String call(FlexWebView fw, String name, String argsJson) throws Exception {
        return answer(fw, send(fw, name, argsJson));
    }

    @Test
    public void bridgeNamesAnswerThePage() throws Exception {
        FlexWebView fw = activity.binding.flexWebView;
        // The first page must be loaded from ServerConfig's base URL.
        assertTrue(shadowOf(fw).getLastLoadedUrl().startsWith(ServerConfig.getBaseUrl()));
        // Answers read as "ok,json"; here the call resolves with the app version as a JSON string.
        assertEquals("true,\"" + HppApplication.appVersion + "\"", call(fw, "getAsyncData", "[]"));
        assertEquals("true,[\"" + HppApplication.appVersion + "\"]", call(fw, "getAsyncDataWithParams", "[\"appVersion\"]"));
        assertTrue(call(fw, "getListData", "[]").startsWith("true,[\"" + HppApplication.appVersion + "\""));
        // loginYn is "N" because setUp cleared loggedIn.
        assertTrue(call(fw, "getDictionaryData", "[]").contains("\"loginYn\":\"N\""));
        assertEquals("true,true", call(fw, "showProgress", "[]"));
        assertEquals("true,true", call(fw, "hideProgress", "[]"));
        assertTrue(call(fw, "getAppNotiSettings", "[]").matches("true,\"[YN]\""));
        assertEquals("true,\"N\"", call(fw, "setAppPush", "[\"N\"]"));
        assertEquals("true,true", call(fw, "pwChangeYn", "[]"));
        // After pwChangeYn, the auto-login preference must still be empty.
        assertEquals("", HppApplication.AppAccessors.getConfigValue().getPrefs().getString("pref_auto_lgn_key", ""));
        assertEquals("true,false", call(fw, "reqAppPushList", "[\"onPushList\"]"));
        assertEquals("true,true", call(fw, "navigateTo", "[\"selectCompany\"]"));
        assertEquals("true,false", call(fw, "requestLogin", "[]"));
        // A name the bridge does not know must answer with a rejection, so the text starts with
        // "false,".
        assertTrue(call(fw, "noSuchName", "[]").startsWith("false,"));

        // The voice call is sent without waiting, because its answer only comes once the speech
        // screen returns a result.
        String voice = send(fw, "startVoiceRecognition", "[]");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started;
        do {  // navigateTo and requestLogin opened screens first
            // Each call pops one started-for-result entry, and the loop keeps popping until it
            // reaches the speech screen's intent.
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (!SpeechRecognitionActivity.class.getName().equals(started.intent.getComponent().getClassName()));
        Intent toVoice = started.intent;
        // Delivering RESULT_VOICE_SEARCH with the word must resolve the pending voice call with
        // that word as a JSON string.
        shadowOf(activity).receiveResult(toVoice, SpeechRecognitionActivity.RESULT_VOICE_SEARCH,
                new Intent().putExtra(SpeechRecognitionActivity.EXTRA_RESULT, "생수"));
        assertEquals("true,\"생수\"", answer(fw, voice));
    }

    @Test
    public void readUmsMessageTellsThePageTheServerMarkedIt() throws Exception {
        // The server marks message P001 as read, so the call answers true; an unknown message id
        // answers false.
        assertEquals("true,true", call(activity.binding.flexWebView, "readUmsMessage", "[\"P001\"]"));
        assertEquals("true,false", call(activity.binding.flexWebView, "readUmsMessage", "[\"NO-SUCH\"]"));
    }

    @Test
    public void appLogoutLogsOutAndRoutesToLogin() throws Exception {
        HppApplication.loggedIn = true;
        // appLogout must clear loggedIn, start SCIDLoginActivity and finish the web view activity.
        assertEquals("true,true", call(activity.binding.flexWebView, "appLogout", "[]"));
        assertFalse(HppApplication.loggedIn);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SCIDLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webViewOpenOpensAPopupThatWebViewCloseCloses() throws Exception {
        // webViewOpen adds a second FlexWebView to the container that loads the given path, and
        // getTopWebView returns it. webViewClose, sent from that pop-up, removes it and leaves one
        // view.
        assertEquals("true,true", call(activity.binding.flexWebView, "webViewOpen", "[\"/popup/notice.do\"]"));
        assertEquals(2, activity.binding.layoutWebviewContainer.getChildCount());
        FlexWebView popup = activity.getTopWebView();
        assertTrue(shadowOf(popup).getLastLoadedUrl().endsWith("/popup/notice.do"));
        assertEquals("true,true", call(popup, "webViewClose", "[]"));
        assertEquals(1, activity.binding.layoutWebviewContainer.getChildCount());
    }

    @Test
    public void outsidePagesStayOutOfTheWebView() {
        FlexWebView fw = activity.binding.flexWebView;
        // An outside host is rejected, while the vendor's mobile host and any path under the base
        // URL are accepted.
        assertFalse(fw.isAllowedUrl("https://www.outside.example/"));
        assertTrue(fw.isAllowedUrl("https://m.vendor.example/goods/1.do"));
        assertTrue(fw.isAllowedUrl(ServerConfig.getBaseUrl() + "/goods/1.do"));
    }

    @Test
    public void pushUrlOnAnotherVendorHostOpensItsPathOnTheServer() {
        // With the token marked as sent and a URL stored through setSessionId, loadPendingUrl must
        // load that URL's path, "/event/2.do", on the base URL instead of its own host.
        HppApplication.Companion.setTokenSent(true);
        HppApplication.Companion.setSessionId("https://push.vendor.example/event/2.do");
        activity.loadPendingUrl();
        assertEquals(ServerConfig.getBaseUrl() + "/event/2.do", shadowOf(activity.binding.flexWebView).getLastLoadedUrl());
    }

    /** The device's contacts, as the picker hands back one row. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"홍길동", "010-1234-5678"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void contactPickedReturnsToThePage() throws Exception {
        // Registering Contacts under ContactsContract.AUTHORITY makes ContactsActivity's contact
        // lookup read from this provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        FlexWebView fw = activity.binding.flexWebView;
        String id = send(fw, "getContacts", "[]");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult toContacts = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ContactsActivity.class.getName(), toContacts.intent.getComponent().getClassName());

        // ContactsActivity is built with the exact intent the web view activity started, and it
        // must then start an ACTION_PICK.
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class, toContacts.intent).setup().get();
        Intent pick = shadowOf(contacts).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri row = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1");
        // Returning RESULT_OK with a phone-row URI must make ContactsActivity finish.
        shadowOf(contacts).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(row));
        assertTrue(contacts.isFinishing());

        // The two activities run under separate controllers, so the picker's result code and
        // intent are passed back by hand. The page's answer must then hold the provider's name and
        // phone.
        shadowOf(activity).receiveResult(toContacts.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        String answer = answer(fw, id);
        assertTrue(answer, answer.startsWith("true,") && answer.contains("\"name\":\"홍길동\"") && answer.contains("\"phone\":\"010-1234-5678\""));
    }
}
