/*
 * Shows a dialog that listens for a fingerprint only while the fragment is resumed: onResume
 * starts authentication and onPause cancels it. A match presses the activity's login button and
 * closes the dialog. An error closes it without logging in.
 */
package gameplay.casinomobile.ui;

import android.app.Dialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import gameplay.casinomobile.R;

/**
 * Asks for a fingerprint while shown. A recognised finger logs in with the account the login form
 * was filled from, by pressing the host's login button.
 */
public class FingerprintDialog extends DialogFragment {
    private CancellationSignal cancellationSignal;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.fingerprint_touch_sensor)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onResume() {
        super.onResume();
        FingerprintManager manager =
                (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
        // A cancelled signal stays cancelled, so each resume needs a new one.
        cancellationSignal = new CancellationSignal();
        // This call passes no crypto object, flags 0 and a null handler, so callbacks arrive on
        // the main thread. A finger that does not match reaches only the empty
        // onAuthenticationFailed, and scanning goes on.
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                getActivity().findViewById(R.id.loginButton).performClick();
                dismiss();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // The cancel in onPause also lands here, possibly after state is saved, so the
                // dismiss must tolerate state loss.
                dismissAllowingStateLoss();
            }
        }, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        cancellationSignal.cancel();
    }
}
