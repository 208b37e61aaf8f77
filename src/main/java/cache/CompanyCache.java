package cache;

import com.belrelor.com.belrelor.welfare.application.HppApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * What the app keeps for the company picked: values read once per company, and the web session. Picking a company
 * resets it, so nothing of the previous company's session is carried over.
 */
public final class CompanyCache {
    public static final CompanyCache instance = new CompanyCache();

    public final Map<String, String> values = new HashMap<>();

    private CompanyCache() {
    }

    public static void reset(CompanyCache cache) {
        cache.values.clear();
        HppApplication.clearCookies();
        HppApplication.Companion.setSessionId("");
    }
}
