package common

import app.dvkyun.flexhybridand.FlexAction
import app.dvkyun.flexhybridand.FlexArguments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RetrofitServiceFactory

/**
 * readUmsMessage: the page opened a push (UMS) message; it is marked read on the server (arg 0 = the message id).
 * Answers whether the server took it.
 */
class ReadUmsMessageCoroutine : suspend (CoroutineScope, FlexAction, FlexArguments) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, action: FlexAction, args: FlexArguments) {
        val msgId = args[0].asString()
        if (msgId.isNullOrBlank()) {
            action.reject("no message id")
            return
        }
        val ok = try {
            withContext(Dispatchers.IO) {
                val response = RetrofitServiceFactory.create().createService().readPush(msgId).execute()
                response.isSuccessful && response.body()?.resultCode.let { it == null || it == "3000" }
            }
        } catch (_: Exception) {
            false
        }
        action.promiseReturn(ok)
    }
}
