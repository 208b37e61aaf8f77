/*
 * Progress defaults to visible; the setter returns this so calls chain, e.g. new
 * RequestOptions().setProgressVisible(false).
 */
package core.infra.app.network.option;

/** Options of one plus server request (ServiceCaller.request). */
public class RequestOptions {
    private boolean progressVisible = true;

    public RequestOptions setProgressVisible(boolean visible) {
        this.progressVisible = visible;
        return this;
    }

    public boolean isProgressVisible() {
        return progressVisible;
    }
}
