package task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RetrofitServiceFactory
import kotlin.coroutines.Continuation

/**
 * Fetches the logged-in member's push messages (newest first) from the server and hands the list to the callback
 * on the main thread (an empty list when the request fails). Launched by the reqAppPushList bridge action.
 */
class ListFetchCoroutine(
    private val callback: Function1<List<*>, Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list: List<*> = try {
            withContext(Dispatchers.IO) {
                RetrofitServiceFactory.create().createService().getAppPushList().execute().body()?.list ?: emptyList<Any>()
            }
        } catch (_: Exception) {
            emptyList<Any>()
        }
        withContext(Dispatchers.Main) { callback(list) }
    }
}
