package com.belrelor.com.belrelor.welfare.third_party.fido

import android.content.Context

/**
 * FIDO 제공자 공통 인터페이스. FidoManager holds one implementation (fido.FidoController for
 * CROSS_CERT) and delegates every call to it. Results arrive once per call through callBack.
 */
abstract class FidoInterface(private val context: Context) {

    fun getContext(): Context = context

    /** FIDO를 초기화합니다. 사용자 인증 수행 전 반드시 호출해야 합니다. */
    abstract fun initialize()

    abstract fun authenticate(parameter: FidoParameter, callBack: (FidoResponse) -> Unit)

    abstract fun register(parameter: FidoParameter, callBack: (FidoResponse) -> Unit)

    abstract fun registerWithoutAuthentication(parameter: FidoParameter, callBack: (FidoResponse) -> Unit)

    abstract fun deregister(parameter: FidoParameter, callBack: (FidoResponse) -> Unit)

    abstract fun cancel()

    abstract fun isRegisteredFingerPrintInDevice(): Boolean

    abstract fun release()

    abstract fun onPause()

    abstract fun onResume()
}
