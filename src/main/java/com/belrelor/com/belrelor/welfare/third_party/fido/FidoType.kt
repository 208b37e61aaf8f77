package com.belrelor.com.belrelor.welfare.third_party.fido

/**
 * FIDO 제공자. The code is sent with the fingerprint login request ("AF").
 */
enum class FidoType(private val typeCode: String) {
    CROSS_CERT("1");

    fun getCode(): String = typeCode
}
