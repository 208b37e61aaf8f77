package api

/**
 * Body of every login request (RetrofitService.login, requestLogin, loginIdPw, cardLogin, the auto-login key and
 * lock-number requests). The first 16 parameters are the positional form the callers use (Java callers pass them
 * with a trailing default mask); the named ones after them are the other names callers give the same fields.
 *
 * actionType: "AS" ID/password, "AU" auto login, "AF" finger (FIDO), "AL" lock number, "AA" app card; none with a
 * deviceId = the auto-login key request.
 */
class LoginRequest(
    actionType: String? = null,
    enCryptNo: String? = null,
    deviceId: String? = null,
    lockNumber: String? = null,
    password: String? = null,
    appVersion: String? = null,
    osType: String? = null,
    loginType: String? = null,
    customerMgmtNo: String? = null,
    autoLoginYn: String? = null,
    companyId: String? = null,
    userId: String? = null,
    cardNo: String? = null,
    fidoType: String? = null,
    itgspMbNo: String? = null,
    requestDateTime: String? = null,
    serialType: String? = null,
    authDivCode: String? = null,
    irrCdNo: String? = null,
    versionCode: String? = null,
    appCurVer: String? = null,
    usrCompCd: String? = null,
    companyCode: String? = null,
    userSerial: String? = null,
    isAutoRequest: String? = null,
    isAutoLogin: String? = null,
    isFinger: String? = null,
    enUserId: String? = null,
    loginId: String? = null,
    appPassword: String? = null,
    xid: String? = null,
) {
    var actionType: String? = actionType ?: serialType ?: authDivCode
    var enCryptNo: String? = enCryptNo
    var deviceId: String? = deviceId ?: irrCdNo
    var lockNumber: String? = lockNumber
    var appPassword: String? = password ?: appPassword
    var appVersion: String? = appVersion ?: versionCode ?: appCurVer
    var osType: String? = osType ?: "01"
    var loginType: String? = loginType
    var customerMgmtNo: String? = customerMgmtNo ?: userSerial
    var autoLoginYn: String? = autoLoginYn ?: isAutoRequest ?: isAutoLogin
    var fingerYn: String? = isFinger
    var companyId: String? = companyId ?: usrCompCd ?: companyCode
    var userId: String? = userId ?: enUserId ?: loginId
    var cardNo: String? = cardNo
    var fidoType: String? = fidoType
    var itgspMbNo: String? = itgspMbNo
    var requestDateTime: String? = requestDateTime
    var xid: String? = xid
    /** The auto-login key this device stored: an auto login ("AU") sends it for the server to compare. */
    var autoLoginKey: String? = null

    /** The form Java callers use: the 16 positional fields and a trailing default-argument mask (ignored). */
    constructor(
        actionType: String?, enCryptNo: String?, deviceId: String?, lockNumber: String?, password: String?,
        appVersion: String?, osType: String?, loginType: String?, customerMgmtNo: String?, autoLoginYn: String?,
        companyId: String?, userId: String?, cardNo: String?, fidoType: String?, itgspMbNo: String?,
        requestDateTime: String?,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(
        actionType, enCryptNo, deviceId, lockNumber, password, appVersion, osType, loginType, customerMgmtNo,
        autoLoginYn, companyId, userId, cardNo, fidoType, itgspMbNo, requestDateTime, serialType = null
    )

    /** The user id (the ID typed on the ID/password screen). */
    fun setId(id: String?) {
        userId = id
    }

    /** The encrypted password. */
    fun setPassword(value: String?) {
        enCryptNo = value
    }

    override fun toString(): String =
        "LoginRequest(actionType=$actionType, userId=$userId, companyId=$companyId, deviceId=$deviceId, " +
            "customerMgmtNo=$customerMgmtNo, appVersion=$appVersion, loginType=$loginType, autoLoginYn=$autoLoginYn, " +
            "cardNo=$cardNo, fidoType=$fidoType, itgspMbNo=$itgspMbNo, requestDateTime=$requestDateTime)"
}
