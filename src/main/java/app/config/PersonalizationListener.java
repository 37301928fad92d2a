package app.config;

import com.google.firebase.remoteconfig.internal.Personalization;

import listeners.ConfigListener;

/**
 * Wraps a Personalization instance so it can be registered as a ConfigListener.
 */
public final class PersonalizationListener implements ConfigListener {

    public final Personalization personalization;

    public PersonalizationListener(Personalization personalization) {
        this.personalization = personalization;
    }
}
