/*
 * A non-cancelable progress dialog that, the first time its view is created, starts a background
 * thread to download the zip from url into targetDir, unpack it there and delete the archive. The
 * result comes back on the main thread, where it is posted on the bus and the dialog is dismissed
 * if still attached. The instance is retained across configuration changes, and the started flag
 * keeps a recreated view from starting a second download.
 */
package gameplay.casinomobile.controls.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.events.AssetsDownloadEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a virtual-table assets zip and unpacks it into targetDir. The zip holds a folder of
 * its own name (zipName), so the files land in targetDir + zipName, where the virtual tables read
 * them. The outcome is posted on the bus as an AssetsDownloadEvent: 1 on success, -1 on failure.
 */
public class AssetsDownloader extends DialogFragment {
    private static final String TAG = "AssetsDownloader";

    private String zipName;
    private String url;
    private String targetDir;
    private Bus bus;
    private boolean started;

    /**
     * The arguments live in fields rather than a bundle, so they depend on the retained instance
     * rather than on saved state.
     */
    public static AssetsDownloader newInstance(String zipName, String url, String targetDir, Bus bus) {
        AssetsDownloader self = new AssetsDownloader();
        self.zipName = zipName;
        self.url = url;
        self.targetDir = targetDir;
        self.bus = bus;
        self.setRetainInstance(true);
        return self;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(getActivity()));
        TextView message = new TextView(getActivity());
        message.setText(R.string.downloads_notify);
        layout.addView(message);

        if (!started) {
            started = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final boolean ok = fetch();
                    // The event is posted from the main looper, so bus subscribers run on the UI
                    // thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            bus.post(new AssetsDownloadEvent(ok ? 1 : -1));
                            // When the fragment is no longer attached, the event is still posted
                            // but the dismiss is skipped; the state-loss variant allows dismissing
                            // after the activity has saved its state.
                            if (isAdded()) {
                                dismissAllowingStateLoss();
                            }
                        }
                    });
                }
            }).start();
        }
        return layout;
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            // Clearing the dismiss message keeps the retained dialog from being dismissed when its
            // view is torn down on a configuration change.
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    private boolean fetch() {
        File dir = new File(targetDir);
        // The archive is written as zipName plus ".download" inside targetDir and deleted in the
        // finally block whether the download and unpacking succeed or not.
        File zip = new File(dir, zipName + ".download");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any status other than 200 is a failure, logged with the code and the URL.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                copy(connection.getInputStream(), new FileOutputStream(zip));
            } finally {
                connection.disconnect();
            }
            unzip(zip, dir);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "download of " + url + " failed", e);
            return false;
        } finally {
            zip.delete();
        }
    }

    private static void unzip(File zip, File dir) throws IOException {
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        try {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(dir, entry.getName());
                // Each entry's canonical path must lie inside dir or be dir itself, so a name such
                // as ../x cannot write outside the target; such an entry fails the whole unzip.
                if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)
                        && !file.getCanonicalPath().equals(dir.getCanonicalPath())) {
                    throw new IOException("entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made for each file, since the archive need not list directory
                // entries before their files.
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                try {
                    // read returns -1 at the end of the current entry, so the loop stops there and
                    // getNextEntry moves on.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            in.close();
        }
    }

    /**
     * Copies until read reports no more bytes, and closes both streams even when a read or write
     * fails.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
