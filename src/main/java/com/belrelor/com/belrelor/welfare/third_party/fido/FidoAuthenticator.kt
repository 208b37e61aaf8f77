package com.belrelor.com.belrelor.welfare.third_party.fido

/**
 * 사용자 확인 수단. FidoController maps each to the verifier it starts and to the user-verification
 * flag of the FIDO library (fingerprint 2, PIN 4, pattern 128).
 */
enum class FidoAuthenticator {
    FINGER_PRINT,
    PIN,
    PATTERN
}
