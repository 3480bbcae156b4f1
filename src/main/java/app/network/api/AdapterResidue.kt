// Residue, kept out of the build: the parts of CallAdapterImpl.kt and CallbackWrapper.kt that
// complete futures or hand work to an executor (copies of Retrofit internals). CallAdapterFactory
// only ever makes kinds 0 to 2, so no job reaches them. Moved here unchanged.
package app.network.api

import app.coroutine.l_2
import androidx.emoji2.text.m_2
import androidx.fragment.app.v_2
import f8.HtmlCompat
import java.util.concurrent.CompletableFuture
import app.coroutine.p_2

// CallAdapterImpl.adapt
        3 -> adaptFuture(call)
        else -> adaptFuture(call)

    /**
     * Kind 3 uses wrapper mode 2, which completes with the body. Other kinds use mode 3, which
     * completes with the whole Response.
     */
    fun adaptFuture(call: Call<Any?>): l_2<Any?> = when (kind) {
        3 -> l_2<Any?>(call).also { future ->
            call.enqueue(CallbackWrapper(2, this, future))
        }

        else -> l_2<Any?>(call).also { future ->
            call.enqueue(CallbackWrapper(3, this, future))
        }
    }

// CallbackWrapper.onResponse
            // 用响应体完成 future
            2 -> {
                // Only a 2xx status completes the future with the body. The return keeps the
                // future from being completed twice.
                if (response.raw().isSuccessful) {
                    HtmlCompat.complete(delegate as CompletableFuture<Any?>, response.body())
                    return
                }

                HtmlCompat.completeWith(delegate as CompletableFuture<Any?>, v_2(response))
            }

            // 用整个响应完成 future
            3 -> {
                // Kind 3 completes with the whole Response whatever its status, so the caller must
                // check the code.
                HtmlCompat.complete(delegate as CompletableFuture<Any?>, response)
            }

            // 在回调执行器上分发
            else -> {
                // The delegate is not called here. The response goes to the executor c of
                // this.call, which decides where the callback runs.
                val executor = (this.call as p_2<*>).c
                executor.execute(
                    m_2(this, delegate as Callback<Any?>, response, 3)
                )
            }

// CallbackWrapper.onFailure
            2 -> {
                HtmlCompat.completeExceptionally(delegate as CompletableFuture<Any?>, throwable)
            }
            3 -> {
                HtmlCompat.completeExceptionally(delegate as CompletableFuture<Any?>, throwable)
            }
            else -> {
                val executor = (this.call as p_2<*>).c
                executor.execute(
                    m_2(this, delegate as Callback<Any?>, throwable, 4)
                )
            }
