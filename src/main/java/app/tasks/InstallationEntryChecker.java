/*
 * Completes a TaskCompletionSource with the installation ID once a persisted installation entry is
 * unregistered, registered or errored; other entries are declined, as are exceptions.
 */
package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class InstallationEntryChecker implements InstallationEntryHandler {
    public final TaskCompletionSource taskSource;

    public InstallationEntryChecker(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override // app.tasks.InstallationEntryHandler
    public final boolean handleException(Exception exc) {
        return false;
    }

    @Override // app.tasks.InstallationEntryHandler
    public final boolean handleEntry(PersistedInstallationEntry persistedInstallationEntry) {
        // Any other state returns false without touching the task, so a later entry can still
        // complete it.
        if (!persistedInstallationEntry.isUnregistered() && !persistedInstallationEntry.isRegistered() && !persistedInstallationEntry.isErrored()) {
            return false;
        }
        this.taskSource.setResult(persistedInstallationEntry.getFirebaseInstallationId());
        return true;
    }
}
