package com.belrelor.com.belrelor.welfare.third_party.fido

/**
 * FIDO 처리 결과. data carries what the FIDO server returned on success (the value the login
 * request sends); message describes a failure.
 */
class FidoResponse @JvmOverloads constructor(
    val resultCode: FidoResultCode?,
    val data: String? = null,
    val message: String? = null
)
