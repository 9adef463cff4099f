/*
 * Adds logging wrappers around a SignalR HubConnection, both for calling hub methods and for
 * listening to hub events. Hub calls return a Completable, which onSubscribe subscribes to with
 * observeOn(Schedulers.io()), so the completion and error callbacks run on the io scheduler.
 * onInvokeS only logs the outcome. onInvoke logs and then also forwards the outcome to the
 * caller's callbacks. Each onEvent overload logs the target before handing off to the caller's
 * callback.
 */
package smk.smartkeeda.data.service

import android.util.Log
import com.microsoft.signalr.Action
import com.microsoft.signalr.Action1
import com.microsoft.signalr.HubConnection
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

object SocketHelper {
    fun Completable.onSubscribe(
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // The Disposable from onSubscribe is not kept, so nothing here can cancel a call once it
        // has started.
        observeOn(Schedulers.io()).subscribe(object : CompletableObserver {
            override fun onSubscribe(d: Disposable) {
                // do nothing
            }

            override fun onComplete() {
                onSuccess?.invoke()
            }

            override fun onError(e: Throwable) {
                onError?.invoke(e)
            }
        })
    }

    fun HubConnection.onInvokeS(tag: String, method: String, vararg args: Any?) {
        // The args are joined once and reused in every log line; for example, ("a", 3) becomes "a,
        // 3".
        val argsString = args.joinToString(", ")
        // The catch handles exceptions thrown by invoke itself, before any Completable exists, and
        // logs them in the same format as asynchronous failures.
        try {
            invoke(method, *args).onSubscribe(
                onSuccess = {
                    Log.d(tag, "onInvoke: method = $method, status = Success, args = $argsString")
                },
                onError = {
                    Log.e(tag, "onInvoke: method = $method, status = Failure, error = $it, args = $argsString")
                }
            )
        }catch (e: Exception) {
            Log.e(tag, "onInvoke: method = $method, status = Failure, error = $e, args = $argsString")
        }
    }

    /**
     * The vararg comes after the optional callbacks, so hub arguments must either be passed as
     * args = ... or follow explicit values for both callbacks.
     */
    fun HubConnection.onInvoke(tag: String, method: String, onSuccess:(()->Unit)? = null, onError: ((Throwable)->Unit)? = null, vararg args: Any?) {
        val argsString = args.joinToString(", ")
        try {
            invoke(method, *args).onSubscribe(
                onSuccess = {
                    Log.d(tag, "onInvoke: method = $method, status = Success, args = $argsString")
                    onSuccess?.invoke()
                },
                onError = {
                    Log.e(tag, "onInvoke: method = $method, status = Failure, error = $it, args = $argsString")
                    onError?.invoke(it)
                }
            )
        }catch (e: Exception) {
            Log.e(tag, "onInvoke: method = $method, status = Failure, error = $e, args = $argsString")
            // Synchronous failures also reach onError, so the caller sees a single error path.
            onError?.invoke(e)
        }
    }

    fun HubConnection.onEvent(tag: String, target: String, callback: Action) {
        on(target) {
            Log.d(tag, "onEvent: target = $target")
            callback.invoke()
        }
    }

    fun <T1> HubConnection.onEvent(tag: String, target: String, param: Class<T1>, callback: Action1<T1>) {
        on(target, { data ->
            Log.d(tag, "onEvent: target = $target, data = $data")
            // A null payload is logged but not delivered to the callback.
            data?.let {
                callback.invoke(it)
            }
        }, param)
    }
}
