package app.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskContinuation;

/**
 * Serves as both kinds of continuation for one config. Each then overload forwards to a static
 * FirebaseRemoteConfig helper.
 */
public final class RemoteConfigContinuation implements TaskContinuation, SuccessContinuation {
    public final FirebaseRemoteConfig config;

    public RemoteConfigContinuation(FirebaseRemoteConfig firebaseRemoteConfig) {
        this.config = firebaseRemoteConfig;
    }

    @Override // tasks.TaskContinuation
    public final Object then(Task task) {
        return FirebaseRemoteConfig.i(this.config, task);
    }

    @Override // tasks.SuccessContinuation
    public final Task then(Object obj) {
        // The result is cast to Void, so any non-null value throws.
        return FirebaseRemoteConfig.f(this.config, (Void) obj);
    }
}
