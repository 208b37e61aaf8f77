package core.hybrid.app.status;

/** The plus web screens' shared status (set by the page through HybridWeb). */
public class StatusManager {
    private static final StatusManager INSTANCE = new StatusManager();
    private volatile int status;

    public static StatusManager getInstance() {
        return INSTANCE;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
