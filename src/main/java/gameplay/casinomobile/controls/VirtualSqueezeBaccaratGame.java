/*
 * Drives a virtual-dealer squeeze baccarat table whose dealer video clips and voice lines are
 * picked at random from lists keyed by a status string. Deal messages and follow-up actions (win,
 * lose, keep, squeeze) are queued instead of shown at once. Each video completion runs
 * onVideoComplete, which serves queued deals first, then queued actions, and otherwise falls back
 * to idle or replays the current clip. Superclass game callbacks and timer ticks change the status
 * or queue actions. Voice lines go to SoundManager, and its completion event, received over the
 * Otto bus, returns a speaking dealer to idle.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.VirtualCardsHolder;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.OpenCardEvent;
import gameplay.casinomobile.events.SoundOnCompletionEvent;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Random;

import javax.inject.Inject;

public class VirtualSqueezeBaccaratGame extends SqueezeBaccaratGame {
    /**
     * Status keys shared by videoList, audioList and pendingAction; WIN2, WIN3, LOSE2 and LOSE3
     * are reached by appending a number to WIN or LOSE in startPendingAction.
     */
    private static final String SPEAK = "speak";
    private static final String MOVE = "move";
    private static final String IDLE = "idle";
    private static final String DRAW = "draw";
    private static final String KEEP = "keep";
    private static final String WIN = "win";
    private static final String WIN2 = "win2";
    private static final String WIN3 = "win3";
    private static final String LOSE = "lose";
    private static final String LOSE2 = "lose2";
    private static final String LOSE3 = "lose3";
    private static final String SQUEEZE = "squeeze";

    @Inject Bus mBus;

    /**
     * Key of the current clip; playVideo picks a random file from videoList under this key, and
     * getAudioFilename and playRandomAudio read audioList with it.
     */
    private String videoStatus = IDLE;

    /**
     * Set by commitSucceed and cleared by startBet; while it is set, dealCard first shows all
     * cards and recalculates both point counters.
     */
    private Boolean resultCommitted = false;

    /**
     * Status of the clip that just ended; onVideoComplete compares it with the new status to
     * choose between a replay and a new clip.
     */
    private String lastVideoStatus = "";
    private Hashtable<String, ArrayList<String>> videoList;
    private Hashtable<String, ArrayList<String>> audioList;
    private VirtualCardsHolder virtualCardsHolder;
    /**
     * FIFO queues: deal messages and action keys wait here until the current clip ends, so each
     * one starts at a clip boundary.
     */
    private ArrayList<DealMessage> pendingDealcard;
    private ArrayList<String> pendingAction;

    /**
     * Toast text set by winning and shown when the WIN action runs; losing clears it.
     */
    private String winMessage;

    /**
     * Set by newShoe; the next KEEP action appends the new-shoe announcement once and clears the
     * flag.
     */
    private Boolean isNewShoe = false;

    public VirtualSqueezeBaccaratGame(Context context, int tableId) {
        super(context, tableId);

        // video config
        videoList = new Hashtable<>();
        videoList.put(SPEAK,
                new ArrayList<>(Arrays.asList(new String[]{
                        "video_greeting"
                }))
        );
        videoList.put(MOVE,
                new ArrayList<>(Arrays.asList(new String[]{
                        "video_adjust_cardbox",
                        "video_between1",
                        "video_between2",
                        "video_cute_nod_head",
                        "video_look_right",
                        "video_tap_finger",
                        "video_touch_hair"
                }))
        );
        videoList.put(IDLE,
                new ArrayList<>(Arrays.asList(new String[]{
                        "video_idle"
                }))
        );
        videoList.put(DRAW,
                new ArrayList<>(Arrays.asList(new String[]{
                        "video_draw_card_no_flip"
                }))
        );
        videoList.put(KEEP,
                new ArrayList<>(Arrays.asList(new String[]{
                        "video_keep_card"
                }))
        );
        videoList.put(WIN,
                new ArrayList<>(Arrays.asList(new String[]{
                        "video_you_win"
                }))
        );
        videoList.put(WIN2,
                new ArrayList<>(Arrays.asList(new String[]{
                        "video_you_win2"
                }))
        );
        videoList.put(WIN3,
                new ArrayList<>(Arrays.asList(new String[]{
                        "video_you_win3"
                }))
        );
        videoList.put(LOSE,
                new ArrayList<>(Arrays.asList(new String[]{
                        "video_you_lose"
                }))
        );
        videoList.put(LOSE2,
                new ArrayList<>(Arrays.asList(new String[]{
                        "video_you_lose2"
                }))
        );
        videoList.put(LOSE3,
                new ArrayList<>(Arrays.asList(new String[]{
                        "video_you_lose3"
                }))
        );
        videoList.put(SQUEEZE,
                new ArrayList<>(Arrays.asList(new String[]{
                        "video_squeeze_start"
                }))
        );

        // audio config
        audioList = new Hashtable<>();
        audioList.put(SPEAK,
                new ArrayList<>(Arrays.asList(new String[]{
                        "sfx_virtual_speak_baccarat_game_of_luck",
                        "sfx_virtual_speak_cannot_makeup_your_mind",
                        "sfx_virtual_speak_check_out_trend",
                        "sfx_virtual_speak_fortune_awaits",
                        "sfx_virtual_speak_good_luck_players",
                        "sfx_virtual_speak_nothing_beats_the_thrill",
                        "sfx_virtual_speak_side_bets"
                }))
        );
        // Ordered by card position: dealCard reads index pos - 1, so position 1 gives the player
        // first-card line and position 6 gives the banker third-card line.
        audioList.put(DRAW,
                new ArrayList<>(Arrays.asList(new String[]{
                        "sfx_virtual_deal_player_first_card",
                        "sfx_virtual_deal_banker_first_card",
                        "sfx_virtual_deal_player_second_card",
                        "sfx_virtual_deal_banker_second_card",
                        "sfx_virtual_deal_player_third_card",
                        "sfx_virtual_deal_banker_third_card"
                }))
        );

        // Win and lose voice lines are grouped differently for the zh-cn language string than for
        // any other. MOVE, IDLE, KEEP and SQUEEZE have no audio entry, so lookups for them return
        // null and nothing is appended.
        if (getResources().getString(R.string.language).equals("zh-cn")) {
            audioList.put(WIN,
                    new ArrayList<>(Arrays.asList(new String[]{
                            "sfx_virtual_reward_good_call",
                            "sfx_virtual_reward_you_are_pro",
                            "sfx_virtual_reward_nice_skill",
                            "sfx_virtual_reward_great_play"
                    }))
            );

            audioList.put(WIN2,
                    new ArrayList<>(Arrays.asList(new String[]{
                            "sfx_virtual_reward_congratulations"
                    }))
            );

            audioList.put(WIN3,
                    new ArrayList<>(Arrays.asList(new String[]{
                            "sfx_virtual_reward_baccarat_legend"
                    }))
            );

            audioList.put(LOSE,
                    new ArrayList<>(Arrays.asList(new String[]{
                            "sfx_virtual_reward_dont_lose_your_heart",
                            "sfx_virtual_reward_try_again_luck_is_with_you"
                    }))
            );

            audioList.put(LOSE2,
                    new ArrayList<>(Arrays.asList(new String[]{
                            "sfx_virtual_reward_sorry_better_luck_next_time"
                    }))
            );

            audioList.put(LOSE3,
                    new ArrayList<>(Arrays.asList(new String[]{
                            "sfx_virtual_reward_ouch_bad_beat",
                            "sfx_virtual_reward_ohhh_come_on"
                    }))
            );
        } else {
            audioList.put(WIN,
                    new ArrayList<>(Arrays.asList(new String[]{
                            "sfx_virtual_reward_good_call",
                            "sfx_virtual_reward_you_are_pro",
                            "sfx_virtual_reward_great_play"
                    }))
            );

            audioList.put(WIN2,
                    new ArrayList<>(Arrays.asList(new String[]{
                            "sfx_virtual_reward_congratulations",
                            "sfx_virtual_reward_nice_skill"
                    }))
            );

            audioList.put(WIN3,
                    new ArrayList<>(Arrays.asList(new String[]{
                            "sfx_virtual_reward_baccarat_legend"
                    }))
            );

            audioList.put(LOSE,
                    new ArrayList<>(Arrays.asList(new String[]{
                            "sfx_virtual_reward_dont_lose_your_heart",
                            "sfx_virtual_reward_ohhh_come_on"
                    }))
            );

            audioList.put(LOSE2,
                    new ArrayList<>(Arrays.asList(new String[]{
                            "sfx_virtual_reward_ouch_bad_beat",
                            "sfx_virtual_reward_sorry_better_luck_next_time",
                            "sfx_virtual_reward_try_again_luck_is_with_you"
                    }))
            );

            audioList.put(LOSE3,
                    new ArrayList<>(Arrays.asList(new String[]{
                            "sfx_virtual_reward_sorry_players"
                    }))
            );
        }

        // The cast requires the superclass cardsHolder, when non-null, to be a VirtualCardsHolder,
        // or construction throws ClassCastException.
        virtualCardsHolder = ((VirtualCardsHolder)cardsHolder);
        pendingDealcard = new ArrayList<>();
        pendingAction = new ArrayList<>();

        winMessage = "";
    }

    /**
     * Takes the oldest queued deal and plays the draw clip. It places the card face down after
     * 1000 ms on both holders, then queues the matching voice line; for example, pos 4 gives index
     * 3, the banker second-card line.
     */
    private void dealCard() {
        if (pendingDealcard.size() > 0) {
            DealMessage message = pendingDealcard.get(0);
            pendingDealcard.remove(0);

            // Once the result is committed, any card still arriving is dealt with all other cards
            // shown and both point counters brought up to date.
            if (resultCommitted) {
                virtualCardsHolder.showAllCards();

                bankerCounter.recalculate();
                playerCounter.recalculate();
            }

            videoStatus = DRAW;
            playVideo();

            virtualCardsHolder.placeWithDelay(message.pos, message.card, 1000L);
            virtualCardsHolder.coverup(message.pos);

            if (cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(message.pos, message.card, 1000L);
                cardsHolderSmall.coverup(message.pos);
            }

            appendAudio(getAudioFilename(videoStatus, message.pos - 1));
        }
    }

    /**
     * Plays the keep clip, then covers and keeps positions 1 to 6 to clear the table for the next
     * round; in landscape the counters' text is also reset.
     */
    private void keepCards() {
        videoStatus = KEEP;
        playVideo();

        if (virtualCardsHolder != null) {
            for (int i = 1; i <= 6; i++) {
                virtualCardsHolder.coverup(i);
                virtualCardsHolder.keepCard(i);
            }
        }

        if (Configuration.landscapeOrientation()) {
            bankerCounter.resetTextOnly();
            playerCounter.resetTextOnly();
        }
    }

    /**
     * Serves one queued action per video completion; with no action queued, it only plays a clip
     * for the current status.
     */
    private void startPendingAction() {
        if (pendingAction.size() <= 0) {
            playVideo();
        } else {
            String action = pendingAction.get(0);
            pendingAction.remove(0);

            if (action.equals(WIN) || action.equals(LOSE)) {
                if (!winMessage.equals("")) {
                    showToast(winMessage);
                    winMessage = "";
                }

                // nextInt(3) + 1 yields 1, 2 or 3, and 1 keeps the plain key, so WIN becomes win,
                // win2 or win3, each with its own clip and voice list.
                int videoIndex = new Random().nextInt(3) + 1;
                videoStatus = action + (videoIndex > 1 ? videoIndex : "");
                playVideo();

                playRandomAudio(videoStatus);
            } else if (action.equals(KEEP)) {
                if (isNewShoe) {
                    isNewShoe = false;
                    appendAudio("sfx_virtual_info_new_shoe");
                }

                keepCards();
            } else if (action.equals(SQUEEZE)) {
                videoStatus = action;
                playVideo();

                appendAudio("sfx_virtual_squeeze_start");
            }
        }
    }

    @Override
    protected void afterInitialize() {
        super.afterInitialize();
        cardsHolder.setupRotate(true);
    }

    /**
     * Only positive sound IDs are appended, so 0 or a negative ID means no sound.
     */
    protected void appendAudio(int soundID) {
        if (soundID > 0) {
            SoundManager.append(soundID);
        }
    }

    /**
     * Null filenames are ignored, such as the result of a lookup for a status that has no audio
     * list.
     */
    protected void appendAudio(String filename) {
        if (filename != null) {
            SoundManager.appendWithUrl(getFilePath(filename));
        }
    }

    @Override
    public void commitSucceed(final GameResult result) {
        super.commitSucceed(result);

        // KEEP is queued 4000 ms later and then waits for the next clip end, which leaves the
        // result on screen before the cards are kept.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(KEEP);
            }
        }, 4000);

        resultCommitted = true;
    }

    @Override
    public void deal(DealMessage message) {
        // The card is not shown here; the message waits until the current clip ends and
        // onVideoComplete hands it to dealCard.
        pendingDealcard.add(message);
    }

    @Override
    public void dealFromCards(final DealMessage message) {
        // In a finished round, cards are placed face up with points updated; otherwise they are
        // placed covered for squeezing.
        if (gameInfo.status == GameInfo.FINISH) {
            virtualCardsHolder.place(message.pos, message.card, false);
            updateCardPoint(message.pos);

            if (cardsHolderSmall != null) {
                cardsHolderSmall.place(message.pos, message.card, false);
            }
        } else {
            virtualCardsHolder.place(message.pos, message.card, false);
            virtualCardsHolder.coverup(message.pos);

            if (cardsHolderSmall != null) {
                cardsHolderSmall.place(message.pos, message.card, false);
                cardsHolderSmall.coverup(message.pos);
            }
        }

        // A card at position 5 or 6 means a third card has been drawn, so the first four cards are
        // opened.
        if (cardsHolder.exist(5) || cardsHolder.exist(6)) {
            for (int i = 1; i <= 4; i++) {
                revealCard(i);
            }
        }
    }

    @Override
    public void enter() {
        super.enter();

        // Video completion is what advances the deal and action queues, so this listener is set
        // before the first playVideo.
        videoPlayer.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mediaPlayer) {
                VirtualSqueezeBaccaratGame.this.onVideoComplete();
            }
        });

        playVideo();

        // The welcome line plays only when the player enters a table other than the one entered
        // last.
        if (mPlayer.lastEnterTableID != gameInfo.tableId) {
            appendAudio("sfx_virtual_info_welcome");
        }
    }

    /**
     * Returns the name at index in the status list, or null when the status has no audio list; an
     * index past the end of the list throws IndexOutOfBoundsException.
     */
    protected String getAudioFilename(String status, int index) {
        ArrayList<String> files = audioList.get(status);

        return files != null ? files.get(index) : null;
    }

    /**
     * Audio paths add a language folder: for a language other than zh-cn, sfx_virtual_info_welcome
     * resolves to the virtual asset path plus /en/sfx_virtual_info_welcome.mp3.
     */
    protected String getFilePath(String filename) {
        String folder = getResources().getString(R.string.language).equals("zh-cn") ?
                "/zh" : "/en";

        String path = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_FOLDER + Configuration.VIRTUAL_ZIP;

        return path + folder + "/" + filename + ".mp3";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_virtual_squeeze_baccarat;
    }

    @Override
    public void losing() {
        // Clearing winMessage keeps an earlier win toast from appearing with the lose action; LOSE
        // is queued after 2000 ms.
        winMessage = "";

        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(LOSE);
            }
        }, 2000);
    }

    @Override
    public void newShoe() {
        super.newShoe();
        isNewShoe = true;
    }

    /**
     * Otto subscriber: when a voice line ends while the dealer is in the speak clip, it switches
     * to idle at once instead of waiting for the clip to end.
     */
    @Subscribe
    public void onSoundCompletion(SoundOnCompletionEvent event) {
        Log.d("virtual", "onSoundCompletion");
        if (videoStatus.equals(SPEAK)) {
            videoStatus = IDLE;
            playVideo();
        }
    }

    /**
     * Picks what follows each finished clip: queued deals first, then queued actions, otherwise
     * idle. A speaking dealer stays in SPEAK while SoundManager is still playing.
     */
    protected void onVideoComplete() {
        lastVideoStatus = videoStatus;

        if (pendingDealcard.size() > 0) {
            dealCard();
        } else if (pendingAction.size() > 0) {
            startPendingAction();
        } else {
            if (videoStatus.equals(SPEAK)) {
                if (!SoundManager.isPlaying()) {
                    videoStatus = IDLE;
                }
            } else {
                videoStatus = IDLE;
            }

            // If the status matches the clip that just ended, that clip is replayed without
            // drawing a new random file; a changed status picks a new clip.
            if (lastVideoStatus.equals(videoStatus)) {
                videoPlayer.replay();
            } else {
                playVideo();
            }
        }
    }

    @Override
    @Subscribe
    public void openCardEvent(OpenCardEvent event) {
        revealCard(event.pos);

        // Hides the squeeze card after 1000 ms, then moves on to the next card to squeeze when
        // squeezing is enabled.
        hideSqueezeCard(1000, true);

        if (enableSqueeze) {
            nextSqueezeCard();
        }
    }

    /**
     * The list size comes from status but the name is looked up under videoStatus, so callers pass
     * videoStatus as status.
     */
    protected void playRandomAudio(String status) {
        ArrayList<String> files = audioList.get(status);
        if (files != null) {
            Random rand = new Random();
            int index = rand.nextInt(files.size());

            appendAudio(getAudioFilename(videoStatus, index));
        }
    }

    /**
     * A status with no video list falls back to the idle list. Video files sit directly under the
     * virtual asset path with no language folder, unlike audio.
     */
    protected void playVideo() {
        if (videoPlayer != null) {
            ArrayList<String> files = videoList.get(videoStatus);
            if (files == null) {
                files = videoList.get(IDLE);
            }

            Random rand = new Random();
            int index = rand.nextInt(files.size());

            String filename = files.get(index) + ".mp4";
            String path = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_FOLDER + Configuration.VIRTUAL_ZIP;
            String filepath = path + "/" + filename;

            videoPlayer.playWithoutLoader(filepath);
        }
    }

    @Override
    protected void revealCard(int pos) {
        // Nothing is opened after the game has exited or when no card sits at pos; the small
        // holder is opened only when it also holds that card.
        if (!isGameExit && virtualCardsHolder.exist(pos)) {
            virtualCardsHolder.open(pos);
            updateCardPoint(pos);

            if (cardsHolderSmall != null && cardsHolderSmall.exist(pos)) {
                cardsHolderSmall.open(pos);
            }
        }
    }

    @Override
    public void rollbacksucceed() {
        super.rollbacksucceed();
        appendAudio("sfx_virtual_info_result_updated");
    }

    @Override
    protected void setupPortraitLayout() {
        // Portrait sizing: the video height is half the view width, and the bet area gets whatever
        // height remains after the time field, summary, trends panel and video. Example: a
        // 1080×1920 view with 400 px of bars gives videoHeight 540 and betHeight 1920 - 400 - 540
        // = 980.
        View timeField = findViewById(R.id.time_field);

        int height = 0;
        height += timeField.getHeight();
        height += summary.getHeight();
        height += trendsPanel.getHeight();

        height = this.getHeight() - height;
        int videoHeight = this.getWidth() / 2;
        int betHeight = height - videoHeight;

        RelativeLayout.LayoutParams videoLayout = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        videoLayout.height = videoHeight;
        videoLayout.topMargin = timeField.getHeight();

        Space placeholder = (Space) findViewById(R.id.video_placeholder_port);
        if (placeholder != null) {
            placeholder.setLayoutParams(videoLayout);
        }

        int videoWidth = videoPlayer.getWidth();
        videoPlayer.setViewport(0, 0, videoWidth, videoHeight);
        videoPlayer.setLayoutParams(videoLayout);

        // The cards panel gets the same height and top margin as the video, so the cards sit over
        // it.
        RelativeLayout.LayoutParams cardsLayout = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        cardsLayout.height = videoHeight;
        cardsLayout.topMargin = timeField.getHeight();
        cardsPanel.setLayoutParams(cardsLayout);

        RelativeLayout.LayoutParams betLayout = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        betLayout.height = betHeight;
        betArea.setLayoutParams(betLayout);

        // The card holder is sized to the video height.
        virtualCardsHolder.setup(videoHeight);

        Log.d("virtual", "videoHeight : " + videoHeight);
    }

    @Override
    protected void setupTableBg() {
        ImageView background = (ImageView) findViewById(R.id.table_background_placeholder);
        if (background != null && Configuration.landscapeOrientation()) {
            background.setBackgroundResource(R.drawable.table_background_virtual_green);
        }
    }

    /**
     * Empty override, so no no-video tip is shown for this table.
     */
    @Override
    public void showNoVideoTip() {

    }

    @Override
    public void showNotice(Message message) {
        super.showNotice(message);
        appendAudio("sfx_virtual_info_maintenance");
    }

    /**
     * Empty override, so no table-jump prompt is shown.
     */
    @Override
    protected void showTableJumpPrompt() {

    }

    @Override
    public void startBet() {
        super.startBet();
        // Reset so that deals in the new round are not treated as already committed.
        resultCommitted = false;
    }

    @Override
    protected void startSqueezeAnimation() {
        // Queued instead of played at once, so the squeeze clip starts at the next clip end.
        pendingAction.add(SQUEEZE);
    }

    @Override
    public void tick(int second) {
        super.tick(second);

        // At second 12 the dealer speaks a random line unless audio is already playing; at second
        // 6 an idle dealer switches to a random move clip.
        if (second == 12) {
            if (!SoundManager.isPlaying()) {
                videoStatus = SPEAK;
                playVideo();

                playRandomAudio(videoStatus);
            }
        } else if (second == 6) {
            if (videoStatus.equals(IDLE)) {
                videoStatus = MOVE;
                playVideo();
            }
        }
    }

    @Override
    protected void toggleVideo(boolean on) {
        // The on argument is ignored: every call makes the video visible, hides the video button,
        // and disables both the video and refresh buttons.
        videoPlayer.setVisibility(View.VISIBLE);
        rightPanel.btnVideo.setVisibility(View.INVISIBLE);

        rightPanel.btnVideo.setEnabled(false);
        rightPanel.btnRefresh.setEnabled(false);
    }

    @Override
    public void voidhandsucceed() {
        super.voidhandsucceed();
        appendAudio("sfx_virtual_info_void_hand");
    }

    @Override
    public void winning(String message) {
        // Stored so startPendingAction can toast it when the WIN action runs; WIN is queued after
        // 2000 ms.
        winMessage = message;

        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(WIN);
            }
        }, 2000);
    }

    /**
     * Empty override, so the video is not zoomed.
     */
    @Override
    protected void zoomVideo() {

    }
}
