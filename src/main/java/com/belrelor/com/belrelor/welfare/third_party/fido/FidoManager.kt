package com.belrelor.com.belrelor.welfare.third_party.fido

import android.app.Activity
import android.content.Context
import fido.FidoController

/**
 * FIDO 기능 진입점. initialize() creates the provider's FidoInterface (CROSS_CERT: fido.FidoController
 * over the Crosscert library) and every other call is handed to it. Before initialize() the calls
 * answer FAIL (or false) instead of throwing.
 */
class FidoManager(private val context: Context, private val activity: Activity) {

    private var type: FidoType = FidoType.CROSS_CERT
    private var fido: FidoInterface? = null

    @JvmOverloads
    fun initialize(type: FidoType = FidoType.CROSS_CERT) {
        this.type = type
        val controller: FidoInterface = when (type) {
            FidoType.CROSS_CERT -> FidoController(activity)
        }
        fido = controller
        controller.initialize()
    }

    fun getFidoType(): FidoType = type

    fun register(parameter: FidoParameter, callBack: (FidoResponse) -> Unit) {
        fido?.register(parameter, callBack) ?: notReady(callBack)
    }

    fun registerWithoutAuthentication(parameter: FidoParameter, callBack: (FidoResponse) -> Unit) {
        fido?.registerWithoutAuthentication(parameter, callBack) ?: notReady(callBack)
    }

    fun authenticate(parameter: FidoParameter, callBack: (FidoResponse) -> Unit) {
        fido?.authenticate(parameter, callBack) ?: notReady(callBack)
    }

    fun deregister(parameter: FidoParameter, callBack: (FidoResponse) -> Unit) {
        fido?.deregister(parameter, callBack) ?: notReady(callBack)
    }

    fun cancel() {
        fido?.cancel()
    }

    /** 단말에 등록된 지문이 있는지 확인합니다. */
    fun isRegisteredFingerPrintInDevice(): Boolean = fido?.isRegisteredFingerPrintInDevice() ?: false

    fun onPause() {
        fido?.onPause()
    }

    fun onResume() {
        fido?.onResume()
    }

    fun release() {
        fido?.release()
        fido = null
    }

    private fun notReady(callBack: (FidoResponse) -> Unit) {
        callBack(FidoResponse(FidoResultCode.FAIL, null, "FIDO not initialized"))
    }
}
