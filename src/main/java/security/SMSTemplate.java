package security;

/** Remote-support apps the security check accepts (the company's own support tools). */
public final class SMSTemplate {
    public static final String REMOTE_EXCEPTION_PACKAGE_RSUPPORTSEC = "com.rsupport.rs.activity.rsupport.sec";
    public static final String REMOTE_EXCEPTION_PACKAGE_RSUPPORT = "com.rsupport.rs.activity.rsupport";

    private SMSTemplate() {
    }
}
