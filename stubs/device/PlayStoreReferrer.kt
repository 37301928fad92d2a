/*
 * Stand-in for the Play Store's install referrer service, a program on the device outside this
 * app (these machines have no Play Store). Under Robolectric it registers package
 * com.android.vending, the service's ResolveInfo and a binder on the installreferrer library's
 * IGetInstallReferrerService.Stub that answers the referrer it was given. Test class path only.
 */
package device

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.robolectric.Shadows.shadowOf

class PlayStoreReferrer(private val referrer: String) : IGetInstallReferrerService.Stub() {
    private val installBegin = System.currentTimeMillis() / 1000
    private val click = installBegin - 60

    override fun c(request: Bundle?): Bundle = Bundle().apply {
        putString("install_referrer", referrer)
        putLong("referrer_click_timestamp_seconds", click)
        putLong("install_begin_timestamp_seconds", installBegin)
    }

    companion object {
        /** Installs the Play Store on the device of [application], answering [referrer]. */
        fun install(application: Application, referrer: String) {
            val component = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
            val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(component)
            val packageManager = shadowOf(application.packageManager)
            packageManager.installPackage(PackageInfo().apply {
                packageName = component.packageName
                longVersionCode = 80837300
            })
            packageManager.addResolveInfoForIntent(intent, ResolveInfo().apply {
                serviceInfo = ServiceInfo().apply { packageName = component.packageName; name = component.className }
            })
            shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, component, PlayStoreReferrer(referrer))
        }
    }
}
