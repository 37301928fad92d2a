package app.util;

import adapters.Adapter;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import providers.ApiProvider;

import tasks.AdultCountClickListener;
import tasks.PendingTask;

/**
 * Implements several callback interfaces at once; kind picks which static target a shared method
 * forwards to.
 */
public final class ProviderAdapter
        implements ValueTransform,
        LibraryVersionComponent.VersionExtractor,
        Deferred.DeferredHandler,
        Adapter,
        ApiProvider,
        AdultCountClickListener {
    // Selects which of the wrapped callbacks runs.
    public final int kind;

    public ProviderAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Ignores kind, so every instance forwards the report the same way; obj must be a
        // CrashlyticsReport.
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        switch (this.kind) {
            case 1:
                return FirebaseCommonRegistrar.b((Context) obj);
            case 2:
                return FirebaseCommonRegistrar.c((Context) obj);
            case 3:
                return FirebaseCommonRegistrar.d((Context) obj);
            // Any kind other than 1, 2 or 3 ends here.
            default:
                return FirebaseCommonRegistrar.a((Context) obj);
        }
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        // Does nothing with the provider, whatever the kind.
        return;
    }

    @Override
    public final PendingTask then(Object obj) {
        switch (this.kind) {
            case 15:
                return FirebaseRemoteConfig.e((ConfigContainer) obj);
            case 16:
                return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) obj);
            // Kinds other than 15 and 16 take this branch, so obj must then be a FetchResponse.
            default:
                return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) obj);
        }
    }

}
