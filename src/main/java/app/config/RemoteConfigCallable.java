package app.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

/**
 * One Callable serving two actions, selected by the action code.
 */
public final class RemoteConfigCallable implements Callable {
    public final int action;
    public final FirebaseRemoteConfig config;

    public RemoteConfigCallable(FirebaseRemoteConfig firebaseRemoteConfig, int action) {
        this.action = action;
        this.config = firebaseRemoteConfig;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int action = this.action;
        FirebaseRemoteConfig firebaseRemoteConfig = this.config;
        switch (action) {
            case 0:
                return FirebaseRemoteConfig.d(firebaseRemoteConfig);
            // Any code other than 0 returns getInfo(), not just 1.
            default:
                return firebaseRemoteConfig.getInfo();
        }
    }
}
