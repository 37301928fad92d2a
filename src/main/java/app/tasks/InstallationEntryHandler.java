/*
 * Receives a persisted installation entry or an exception; each method answers with a boolean.
 */
package app.tasks;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface InstallationEntryHandler {
    boolean handleEntry(PersistedInstallationEntry persistedInstallationEntry);

    boolean handleException(Exception exc);
}
