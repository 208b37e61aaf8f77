package com.belrelor.com.belrelor.welfare.third_party.fido

/**
 * FIDO 처리 결과 코드. SUCCESS must stay the first constant: FidoResultHandler tests ordinal 0.
 */
enum class FidoResultCode(val description: String) {
    SUCCESS("성공"),
    FAIL("실패"),
    UNSUPPORTED("지원하지 않는 인증 수단"),
    IN_PROGRESS("처리 중")
}
