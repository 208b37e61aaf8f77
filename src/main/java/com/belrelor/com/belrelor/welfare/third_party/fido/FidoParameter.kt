package com.belrelor.com.belrelor.welfare.third_party.fido

/**
 * FIDO 요청 파라미터.
 * @param userId FIDO user name base (the controller adds the device id and service name)
 * @param passCode PIN or pattern for those authenticators; null for fingerprint
 * @param authenticator 사용자 확인 수단
 */
class FidoParameter @JvmOverloads constructor(
    private val userId: String,
    private val passCode: String? = null,
    private val authenticator: FidoAuthenticator = FidoAuthenticator.FINGER_PRINT
) {
    fun getUserId(): String = userId

    fun getPassCode(): String? = passCode

    fun getAuthenticator(): FidoAuthenticator = authenticator
}
