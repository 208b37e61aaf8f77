/*
 * Holds three string fields with a getter and setter each, plus a toString. The no-argument
 * constructor leaves every field null, while the three-argument one sets them all at once.
 */
package api;

/** Body of RetrofitService.request: a member's app-push switch (pushYn "Y"/"N"; mngType "2" = app push). */
public class AuthRequest {
    private String userId;
    private String pushYn;
    private String mngType;

    public AuthRequest() {
    }

    public AuthRequest(String userId, String pushYn, String mngType) {
        this.userId = userId;
        this.pushYn = pushYn;
        this.mngType = mngType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPushYn() {
        return pushYn;
    }

    public void setPushYn(String pushYn) {
        this.pushYn = pushYn;
    }

    public String getMngType() {
        return mngType;
    }

    public void setMngType(String mngType) {
        this.mngType = mngType;
    }

    @Override
    public String toString() {
        // Prints all three fields, including the userId, unmasked.
        return "AuthRequest(" + "userId=" + userId + ", " + "pushYn=" + pushYn + ", " + "mngType=" + mngType + ")";
    }
}
