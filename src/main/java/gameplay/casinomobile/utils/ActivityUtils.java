/*
 * Opens web addresses in another app, and saves or loads one Java-serialized object per file in
 * the app's private storage; a read expects a file written under the same name.
 */
package gameplay.casinomobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Helpers for activities: the external browser and objects kept in the app's private files.
 */
public class ActivityUtils {

    public static void openExternalBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs a new task, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void writeObjectInInternalStorage(Context context, String name, Object object) throws IOException {
        ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE));
        try {
            out.writeObject(object);
        } finally {
            out.close();
        }
    }

    public static Object readObjectFromInternalStorage(Context context, String name)
            throws IOException, ClassNotFoundException {
        FileInputStream fileIn = context.openFileInput(name);
        ObjectInputStream in;
        try {
            in = new ObjectInputStream(fileIn);
        } catch (IOException e) {
            // The ObjectInputStream constructor reads the stream header, so an empty or corrupt
            // file fails here; the file stream has no owner yet and is closed directly.
            fileIn.close();
            throw e;
        }
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }
}
