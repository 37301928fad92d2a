/*
 * Adapts a Retrofit callback to a CompletableDeferred, so a waiting coroutine resumes with the
 * call's outcome. kind selects how responses complete it: 0 completes with the parsed body and
 * turns any non-success status into an exception, while any other value completes with the raw
 * Response. Failures reported through onFailure complete it exceptionally in both modes.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.KotlinNullPointerException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class DeferredCallback implements Callback {
    public final CompletableDeferred deferred;
    public final int kind;

    public DeferredCallback(CompletableDeferred deferred, int kind) {
        this.kind = kind;
        this.deferred = deferred;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        int kind = this.kind;
        CompletableDeferred deferred = this.deferred;
        // Both branches behave the same; the throwable becomes the deferred's exception.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                deferred.completeExceptionally(t);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                deferred.completeExceptionally(t);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int kind = this.kind;
        CompletableDeferred deferred = this.deferred;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    Object obj = response.body();
                    // A successful response with no body fails the deferred with a
                    // KotlinNullPointerException.
                    if (obj == null) {
                        deferred.completeExceptionally(new KotlinNullPointerException());
                        return;
                    }
                    deferred.complete(obj);
                    return;
                }
                // A non-success status, such as 404, fails the deferred with an HttpException
                // built from that response.
                deferred.completeExceptionally(new HttpException(response));
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // No status check here: a 404 or 500 response also completes normally, leaving the
                // caller to inspect it.
                deferred.complete(response);
                return;
        }
    }
}
