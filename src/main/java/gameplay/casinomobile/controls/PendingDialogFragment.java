/*
 * A dialog fragment showing a message, an optional title and an OK button; both strings travel in
 * the arguments bundle, so they are still there when the system recreates the fragment.
 */
package gameplay.casinomobile.controls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * The alert BaseActivity.showAlert shows: a message, an optional title and an OK button.
 */
public class PendingDialogFragment extends DialogFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_TITLE = "title";

    public static PendingDialogFragment newInstance(String message, String title) {
        PendingDialogFragment fragment = new PendingDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, null);
        String title = getArguments().getString(ARG_TITLE);
        // With a null title, no title is set on the dialog.
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.create();
    }
}
