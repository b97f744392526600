/*
 * Loads whole asset files into memory as byte arrays, through one lazily created shared instance.
 */
package gameplay.casinomobile.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the files bundled in the app's assets.
 */
public class FileManager {

    private static FileManager instance;

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized FileManager getInstance() {
        if (instance == null) {
            instance = new FileManager();
        }
        return instance;
    }

    /**
     * Reads in 4096-byte chunks until read returns -1, and the finally closes the stream even when
     * reading throws. Configuration.appContext must be set before the first call. A file that is
     * not in the assets makes open throw before the try.
     */
    public byte[] allBytes(String fileName) throws IOException {
        InputStream in = Configuration.appContext.getAssets().open(fileName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
