/*
 * Runs a search in the home fragment when a given alert dialog is dismissed, but only if that
 * dialog no longer reports itself as showing, and then dismisses the same dialog.
 */
package app.flights.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

public final class AlertDialogDismissListener implements DialogInterface.OnDismissListener {
    public final HomeFragment fragment;
    public final AlertDialog alertDialog;

    public AlertDialogDismissListener(AlertDialog appAlertDialog, HomeFragment flightSearchFragment) {
        this.alertDialog = appAlertDialog;
        this.fragment = flightSearchFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        AlertDialog appAlertDialog = this.alertDialog;
        Intrinsics.checkNotNullParameter(appAlertDialog, "$alertDialog");
        HomeFragment flightSearchFragment = this.fragment;
        Intrinsics.checkNotNullParameter(flightSearchFragment, "this$0");
        // Guards against starting a search while the dialog still reports showing. When isShowing
        // is false the search runs; otherwise only the dismiss below runs.
        if (!appAlertDialog.isShowing()) {
            flightSearchFragment.performSearch();
        }
        appAlertDialog.dismiss();
    }
}
