package calladapter

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets ApiService return Deferred<Response<T>>: the call starts at once, the Deferred completes
 * with the Response (any status) or fails with the I/O error, and cancelling it cancels the call.
 * kind 0 is the only kind.
 */
class ApiCallAdapterFactory(val kind: Int) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Deferred::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(responseType) == Response::class.java) { "Deferred<Response<T>> expected" }
        val bodyType = getParameterUpperBound(0, responseType as ParameterizedType)
        return object : CallAdapter<Any, Deferred<Response<Any>>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Deferred<Response<Any>> {
                val deferred = CompletableDeferred<Response<Any>>()
                deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
                call.enqueue(object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        deferred.complete(response)
                    }

                    override fun onFailure(call: Call<Any>, t: Throwable) {
                        deferred.completeExceptionally(t)
                    }
                })
                return deferred
            }
        }
    }
}
