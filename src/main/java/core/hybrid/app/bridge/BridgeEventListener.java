package core.hybrid.app.bridge;

import org.json.JSONObject;

/**
 * The events the plus web pages send to their screen through JsBridge. One interface for the BridgeEventListener
 * the plus web screens name under core.hybrid.app.bridge (HybridWeb's names) and core.shared.app.web
 * (HybridWebComm's names); every event has an empty default, so a screen implements the ones it handles.
 * The two name sets are the same events: onSappLogin = sappLgnAk, onSappLogout = sappLgotAk, onTalkClose =
 * talkClose, onIpClctCall = ipClctCallAk, onOpenUrl = openExternalUrl, onOpenWindow = openWindow, onSsoOpen =
 * openSsoWindow, onHsVdRrnoCheck = onSsoPopupCheck; JsBridge sends both.
 */
public interface BridgeEventListener {
    // HybridWeb's names
    default void onOpenWindow(String json) { }
    default void onBridgeMessage(String functionName, String data) { }
    default void onBridgeJsonReceived(JSONObject object) { }
    default void onSsoOpen(String json) { }
    default void onBridgeJsonEvent(JSONObject object) { }
    default void onIpClctCall(String json) { }
    default void onHsVdRrnoCheck(JSONObject object) { }
    default void onBridgeEventD() { }
    default void onBridgeEventDString(String arg) { }
    default void onBridgeEventDJson(JSONObject arg) { }
    default void onTalkClose() { }
    default void onBridgeEventE(String arg) { }
    default void onBridgeEventF() { }
    default void onOpenUrl(String url) { }
    default void onBridgeEventG(String arg) { }
    default void onBridgeEventH() { }
    default void onBridgeEventHString(String arg) { }
    default void onSappLogout() { }
    default void onPageFinished(String url) { }
    default void onSappLogin(String json) { }

    // HybridWebComm's names
    default void sappLgnAk(String json) { }
    default void talkPause(String param) { }
    default void talkClose() { }
    default void onTalkEvent() { }
    default void sappLgotAk() { }
    default void onBridgeEvent() { }
    default void onLoginEvent() { }
    default void onStepCountRegister(JSONObject object) { }
    default void onSsoPopupCheck(JSONObject object) { }
    default void ipClctCallAk(String json) { }
    default void openExternalUrl(String url) { }
    default void onPrintRequest(JSONObject object) { }
    default void onDataReceived(JSONObject object) { }
    default void onTitleReceived(String title) { }
    default void handleScheme(String scheme, String data) { }
    default void openWindow(String json) { }
    default void openSsoWindow(String json) { }
    default void onUrlReceived(String url) { }
    default void onUrlChanged(String url) { }
}
