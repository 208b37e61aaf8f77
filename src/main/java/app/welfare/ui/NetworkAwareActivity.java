/*
 * Base activity that tracks connectivity and shows an offline alert each time it resumes. On API
 * 24 and above, onCreate registers a default-network callback that keeps networkAvailable and
 * wifiConnected current, and it seeds networkAvailable from getActiveNetwork; onDestroy
 * unregisters that callback. Below API 24 both checks read getActiveNetworkInfo directly instead.
 * onResume logs both states and, when isNetworkAvailable is false, shows a one-button alert whose
 * positive action is NetworkAlertAction. The class also offers helpers for opening a store link,
 * showing a custom-layout toast and exiting the whole app.
 */
package app.welfare.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.plus.R;

import androidx.appcompat.app.AppCompatActivity;
import common.CommonDialog;
import common.AppUtils;
import security.AppStateManager;
import util.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class NetworkAwareActivity extends AppCompatActivity {
    /**
     * Registered as the default-network callback, so each event concerns the network the system
     * currently uses for app traffic; when the default network switches, onAvailable fires for the
     * new one.
     */
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public final void onAvailable(Network network) {
            super.onAvailable(network);
            NetworkAwareActivity.this.networkAvailable = true;
        }

        @Override
        public final void onLost(Network network) {
            super.onLost(network);
            // If the default network is lost and another one takes over, onAvailable for the new
            // network sets the flag back to true.
            NetworkAwareActivity.this.networkAvailable = false;
        }

        @Override
        public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            super.onCapabilitiesChanged(network, capabilities);
            // The flag follows only the default network.
            boolean hasTransport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            NetworkAwareActivity.this.wifiConnected = hasTransport;
        }

        @Override
        public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            // Link changes are ignored, because no flag here depends on addresses or routes.
            super.onLinkPropertiesChanged(network, linkProperties);
        }
    };
    /**
     * Set in onCreate. If the service is null, no callback is registered and networkAvailable
     * stays false on API 24 and above, so the offline alert shows on every resume.
     */
    public ConnectivityManager connectivityManager;
    /**
     * Written only by onCapabilitiesChanged, so it stays false until the first capabilities event
     * arrives.
     */
    public boolean wifiConnected;
    public boolean networkAvailable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same API gate and null check as the registration in onCreate, so the callback
        // is unregistered only when it was registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager connectivityManager = this.connectivityManager;
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(this.networkCallback);
            }
        }
    }

    @Override
    public void onResume() {
        boolean wifiAvailable;
        super.onResume();
        StringBuilder networkLine = new StringBuilder();
        networkLine.append("NetworkAvailable : ");
        networkLine.append(this.isNetworkAvailable());
        Logger.log("Net-Status", networkLine.toString());
        // wifiAvailable is only logged and never affects the offline alert.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wifiAvailable = this.networkAvailable && this.wifiConnected;
        } else {
            // Below API 24 the callback flags are not maintained, so Wi-Fi is read from the active
            // NetworkInfo at resume time.
            ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(ConnectivityManager.class);
            NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            wifiAvailable = networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }

        StringBuilder wifiLine = new StringBuilder();
        wifiLine.append("WifiOnlyAvailable : ");
        wifiLine.append(wifiAvailable);
        Logger.log("Net-Status", wifiLine.toString());
        // Nothing records that the alert was shown, so it appears again on every resume while the
        // device is offline.
        if (!this.isNetworkAvailable()) {
            CommonDialog.AlertDialogBuilder builder = new CommonDialog.AlertDialogBuilder(this, null,
                    Integer.valueOf(R.string.alert_network_connection), Integer.valueOf(R.string.btn_ok), null, null, 498);
            builder.onPositive = new NetworkAlertAction(this);
            builder.build().show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each subclass instance stores itself here on create, and a later-created activity
        // overwrites it.
        HppApplication.topActivityContext = this;
        // getSystemService(Class) can return null, and every use of this field checks for that.
        this.connectivityManager = (ConnectivityManager) this.getSystemService(ConnectivityManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager connectivityManager = this.connectivityManager;
            if (connectivityManager != null) {
                connectivityManager.registerDefaultNetworkCallback(this.networkCallback);
                // The callback arrives later; until then the flag follows the current default
                // network, so the first onResume does not report offline on a connected device.
                this.networkAvailable = connectivityManager.getActiveNetwork() != null;
            }
        }
    }

    /**
     * Returns false when there is no active network. Below API 24 only the four listed types
     * count, so Ethernet or VPN report false.
     */
    public final boolean isNetworkAvailable() {
        boolean result = false;
        int networkType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above the result is the callback-maintained flag, seeded in onCreate.
            result = this.networkAvailable;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(ConnectivityManager.class);
            NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            if (networkInfo != null) {
                networkType = networkInfo.getType();
            } else {
                return false;
            }

            switch (networkType) {
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_WIMAX:
                case ConnectivityManager.TYPE_BLUETOOTH:
                    result = true;
                    break;
            }
        }

        return result;
    }

    /**
     * A non-blank URL is opened with ACTION_VIEW in a new task. A blank URL falls back to
     * AppUtils.openMarket with the app's own package name. Any exception, such as no activity
     * being able to handle the intent, is swallowed, so a failed launch does nothing visible.
     */
    public final void openMarketUrl(String marketUrl) {
        try {
            if (!StringsKt.isBlank(marketUrl) && !Intrinsics.areEqual(marketUrl, "")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.startActivity(intent);
            } else {
                Context context = HppApplication.AppAccessors.getAppContext();
                String packageName = HppApplication.AppAccessors.getAppContext().getPackageName();
                AppUtils.openMarket(context, packageName, null);
            }
        } catch (Exception ignored) {
        }
    }

    public final void showToast(String message) {
        // Builds a short toast whose view is the inflated layout_toast, with the message placed in
        // its toast_msg view.
        View toastView = this.getLayoutInflater().inflate(R.layout.layout_toast, (ViewGroup) this.findViewById(R.id.toast_design_root));
        TextView toastMsg = (TextView) toastView.findViewById(R.id.toast_msg);
        toastMsg.setText(message);
        Toast toast = new Toast(this.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Cookies and app state are cleared first. moveTaskToBack then hides the task, and
     * finishAffinity closes the task's activities before System.exit(0) ends the process.
     */
    public final void exitApp() {
        HppApplication.clearCookies();
        this.moveTaskToBack(true);
        AppStateManager.clear();
        this.finishAffinity();
        System.exit(0);
        // Runs only if System.exit returns.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
