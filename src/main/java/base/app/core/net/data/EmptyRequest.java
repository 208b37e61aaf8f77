package base.app.core.net.data;

/** A request with nothing of its own (its body is the JSON text given to ServiceCaller). */
public class EmptyRequest extends BridgeData {
    public EmptyRequest() {
    }
}
