/*
 * Holds a login answer as plain fields with a getter and setter each. The last five getters are
 * aliases with no setters of their own. getCode and getMessage read resultCode and resultMessage.
 * getToken and getItgspMbNo both read integSpMemberNo, and getCstMngtNo reads customerMgmtNo.
 * Setting a field through its main setter therefore changes its aliases too.
 */
package api;

/** Answer of every login request (RetrofitService.login and its kin): result code ("3000"/"98" = success, else an error code), the member's numbers and names, keys and app-card info. */
public class LoginResponse {
    private String resultCode;
    private String resultMessage;
    private String failMessage;
    private String integSpMemberNo;
    private String customerMgmtNo;
    private String customerName;
    private String bizPartnerNo;
    private String tokenKey;
    private String userId;
    private String companyId;
    private String loginType;
    private String autoLoginKey;
    private String extraInfo;
    private String extraKey;
    private String empNum;
    private String lockNumberYn;
    /**
     * A primitive int, so a missing count reads 0, not null.
     */
    private int failCount;
    /**
     * Null unless set; callers reading the app-card part must allow for its absence.
     */
    private CardInfo cardInfo;

    public LoginResponse() {
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getFailMessage() {
        return failMessage;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    public String getIntegSpMemberNo() {
        return integSpMemberNo;
    }

    public void setIntegSpMemberNo(String integSpMemberNo) {
        this.integSpMemberNo = integSpMemberNo;
    }

    public String getCustomerMgmtNo() {
        return customerMgmtNo;
    }

    public void setCustomerMgmtNo(String customerMgmtNo) {
        this.customerMgmtNo = customerMgmtNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getBizPartnerNo() {
        return bizPartnerNo;
    }

    public void setBizPartnerNo(String bizPartnerNo) {
        this.bizPartnerNo = bizPartnerNo;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getAutoLoginKey() {
        return autoLoginKey;
    }

    public void setAutoLoginKey(String autoLoginKey) {
        this.autoLoginKey = autoLoginKey;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getExtraKey() {
        return extraKey;
    }

    public void setExtraKey(String extraKey) {
        this.extraKey = extraKey;
    }

    public String getEmpNum() {
        return empNum;
    }

    public void setEmpNum(String empNum) {
        this.empNum = empNum;
    }

    public String getLockNumberYn() {
        return lockNumberYn;
    }

    public void setLockNumberYn(String lockNumberYn) {
        this.lockNumberYn = lockNumberYn;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    /**
     * Alias of getResultCode, reading the same field.
     */
    public String getCode() {
        return resultCode;
    }

    /**
     * Alias of getResultMessage; failMessage is a separate field and is not returned here.
     */
    public String getMessage() {
        return resultMessage;
    }

    /**
     * Returns the integrated member number, not tokenKey. tokenKey is read only through
     * getTokenKey.
     */
    public String getToken() {
        return integSpMemberNo;
    }

    /**
     * A second alias of integSpMemberNo, identical to getToken.
     */
    public String getItgspMbNo() {
        return integSpMemberNo;
    }

    /**
     * Alias of getCustomerMgmtNo.
     */
    public String getCstMngtNo() {
        return customerMgmtNo;
    }

    @Override
    public String toString() {
        // Prints every field, tokenKey and autoLoginKey included, and nests cardInfo through
        // CardInfo.toString ("null" when unset).
        return "LoginResponse(" + "resultCode=" + resultCode + ", " + "resultMessage=" + resultMessage + ", " + "failMessage=" + failMessage + ", " + "integSpMemberNo=" + integSpMemberNo + ", " + "customerMgmtNo=" + customerMgmtNo + ", " + "customerName=" + customerName + ", " + "bizPartnerNo=" + bizPartnerNo + ", " + "tokenKey=" + tokenKey + ", " + "userId=" + userId + ", " + "companyId=" + companyId + ", " + "loginType=" + loginType + ", " + "autoLoginKey=" + autoLoginKey + ", " + "extraInfo=" + extraInfo + ", " + "extraKey=" + extraKey + ", " + "empNum=" + empNum + ", " + "lockNumberYn=" + lockNumberYn + ", " + "failCount=" + failCount + ", " + "cardInfo=" + cardInfo + ")";
    }
}
