/*
 * Builder block that sets the Remote Config minimum fetch interval to zero.
 */
package app.main.jobs

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

val RemoteConfigSettingsBlock:  FirebaseRemoteConfigSettings.Builder.() -> Unit = {
    minimumFetchIntervalInSeconds = 0
}
