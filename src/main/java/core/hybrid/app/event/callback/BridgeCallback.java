package core.hybrid.app.event.callback;

import base.app.core.net.data.BridgeData;

/**
 * A receiver of plus bridge / server data. One interface for the BridgeCallback the plus screens name under
 * core.hybrid.app.event.callback (onBridgeData) and core.mobile.app.net.service (onTransactionResult).
 */
public interface BridgeCallback {
    default void onBridgeData(int seq, BridgeData data) {
    }

    default void onTransactionResult(int taskCode, BridgeData data) {
    }
}
