/*
 * Plays app sounds through one shared instance along two paths. play fires short effects through a
 * SoundPool and caches each resource's sample id. The append methods queue sounds in a list that a
 * MediaPlayer plays one at a time in order; the queue head is the item playing, and its completion
 * removes it, starts the next and posts a SoundOnCompletionEvent on the bus. initialize must run
 * before any static method, because they all go through getInstance and the static context and bus
 * it sets.
 */
package gameplay.casinomobile.controls.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.util.SparseIntArray;

import com.squareup.otto.Bus;

import gameplay.casinomobile.events.SoundOnCompletionEvent;

import java.util.ArrayList;

public class SoundManager {

    /**
     * Queue entry holding either a raw resource id or a URL; a non-null url wins, and URL entries
     * keep resID at -1.
     */
    class SoundFile {
        Integer resID = -1;
        String url = null;
        public SoundFile(Integer resID) {
            this.resID = resID;
        }
        public SoundFile(String url) {
            this.url = url;
        }
    }

    private static Context context;
    private SoundPool soundPool;
    /**
     * Maps a raw resource id to its SoundPool sample id; 0 is read as not loaded yet.
     */
    private final SparseIntArray loadedSounds = new SparseIntArray();
    private static SoundManager instance;
    private MediaPlayer mediaPlayer;
    private ArrayList<SoundFile> lists;
    private Boolean isPlaying;
    private static Bus bus;

    /**
     * Get instance of sound manager
     */
    public static SoundManager getInstance() {
        return instance;
    }


    /**
     * Add sound resource to play list and play it
     *
     * @param resId raw resource id of the sound
     */
    public static void append(int resId) {
        getInstance().appendSound(resId);
    }
    private void appendSound(int resId) {
        lists.add(new SoundFile(resId));
        playSoundList();
    }


    /**
     * Add sound resource, looked up by name, to play list and play it
     *
     * @param resName name of the raw sound resource
     */
    private void appendSoundWithStringID(String resName) {
        // getIdentifier looks the name up among this package's raw resources and returns 0 when
        // none matches.
        int resId = context.getResources().getIdentifier(resName, "raw", context.getPackageName());
        lists.add(new SoundFile(resId));
        playSoundList();
    }

    private void appendSoundWithUrl(String url) {
        lists.add(new SoundFile(url));
        playSoundList();
    }


    public static void appendWithStringID(String resName) {
        getInstance().appendSoundWithStringID(resName);
    }

    public static void appendWithUrl(String url) {
        getInstance().appendSoundWithUrl(url);
    }


    /**
     * Sets up the shared instance
     *
     * @param context
     * @param bus
     */
    public static void initialize(Context context, Bus bus) {
        SoundManager.context = context;
        SoundManager.bus = bus;
        SoundManager.instance = new SoundManager();
    }


    /**
     * Check sound manager play list status
     */
    public static Boolean isPlaying() {
        return getInstance().isPlaying;
    }


    /**
     * Play a short sound right away, outside the play list
     */
    public static void play(int resId) {
        getInstance().playSound(resId);
    }
    private void playSound(int resId) {
        // Example: the first play(r) gets 0, loads r and caches its sample id, and the
        // load-complete callback plays it once status 0 reports success; a later play(r) finds the
        // cached id and plays at once. The arguments are full left and right volume, priority 0,
        // no loop, normal rate.
        int cachedID = loadedSounds.get(resId, 0);
        if (cachedID != 0) {
            soundPool.play(cachedID, 1f, 1f, 0, 0, 1f);
            return;
        }
        final int soundID = soundPool.load(context, resId, 1);
        loadedSounds.put(resId, soundID);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0)
                    soundPool.play(sampleId, 1f, 1f, 0, 0, 1f);
            }
        });
    }


    /**
     * Play sound from play list
     */
    private void playSoundList() {
        if((lists.size() > 0) && !isPlaying) {
            isPlaying = true;
            SoundFile sFile = lists.get(0);
            if (sFile.url != null)
                mediaPlayer = MediaPlayer.create(context, Uri.parse(sFile.url));
            else
                mediaPlayer = MediaPlayer.create(context, sFile.resID);
            // MediaPlayer.create returns null when the source can't be opened; the entry is
            // dropped and the next one tried, so with [a, b] and a failing, b starts in this same
            // call and no completion event is posted for a.
            if (mediaPlayer == null) {
                lists.remove(0);
                isPlaying = false;
                playSoundList();
                return;
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    lists.remove(0);
                    isPlaying = false;
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    // The next item starts before the event is posted, so a subscriber may already
                    // see isPlaying true again.
                    playSoundList();
                    bus.post(new SoundOnCompletionEvent());
                }
            });
            mediaPlayer.start();
        }
    }


    /**
     * Stop all sounds
     */
    public static void stopAll() {
        getInstance().stopAllSound();
    }
    private void stopAllSound() {
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // autoPause pauses the SoundPool streams as well; the queue is replaced with an empty
        // list, and the released player no longer calls its completion listener, so no
        // SoundOnCompletionEvent follows a stop.
        soundPool.autoPause();
        lists = new ArrayList<SoundFile>();
        isPlaying = false;
    }


    /**
     * Sound manager constructor
     */
    public SoundManager() {
        // Allows up to 10 simultaneous SoundPool streams on the music stream; isPlaying starts
        // false so the Boolean unboxes without error in playSoundList.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        lists = new ArrayList<SoundFile>();
        isPlaying = false;
    }
}
