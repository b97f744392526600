/*
 * Runs a baccarat table with a virtual dealer: a dealer video plays in a loop, and narration clips
 * are queued to match the game. Dealt cards wait in pendingDealcard and win, lose and keep steps
 * wait in pendingAction. Each time a clip ends, onVideoComplete handles the next card first, then
 * the next action, and otherwise returns to the idle clip. videoStatus selects both the clip set
 * and the narration set. Countdown ticks at 12 and 6, and sound-completion events from the bus,
 * also change the dealer's state between these steps.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.VirtualCardsHolder;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.SoundOnCompletionEvent;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Random;

import javax.inject.Inject;

public class VirtualBaccaratGame extends BaccaratGame {
    @Inject
    Bus mBus;

    /**
     * These are the keys of videoList and audioList; the names of the second and third win and
     * lose tiers are built by adding 2 or 3 to WIN or LOSE.
     */
    private static final String KEEP = "keep";
    private static final String DRAW = "draw";
    private static final String MOVE = "move";
    private static final String IDLE = "idle";
    private static final String SPEAK = "speak";
    private static final String WIN = "win";
    private static final String WIN2 = "win2";
    private static final String WIN3 = "win3";
    private static final String LOSE = "lose";
    private static final String LOSE2 = "lose2";
    private static final String LOSE3 = "lose3";

    private String videoStatus = IDLE;
    private Hashtable<String, ArrayList<String>> videoList;
    private Hashtable<String, ArrayList<String>> audioList;
    private VirtualCardsHolder virtualCardsHolder;
    /**
     * A FIFO of cards to draw; announcement entries with pos -1 can be pushed in at the head so
     * they play before the next card.
     */
    private ArrayList<DealMessage> pendingDealcard;
    private ArrayList<String> pendingAction;
    /**
     * Set by commitSucceed and cleared by startBet; while it is set, dealCard reveals every card
     * before it draws the next one.
     */
    private Boolean resultCommitted = false;
    private String lastVideoStatus = "";
    private Boolean isNewShoe = false;
    /**
     * While true, the end of a sound does not move the dealer from SPEAK to IDLE; announcements
     * set it, and the next real card or the tick at 12 clears it.
     */
    private Boolean isholdOnAudio = false;
    private String winMessage;

    public VirtualBaccaratGame(Context context, int tableId) {
        super(context, tableId);
        ((BaseActivity) context).inject(this);
        // Paired with mBus.unregister(this) in exit(). mBus must already be injected by the line above.
        mBus.register(this);

        // Each key maps to clip names without the .mp4 extension, and playVideo picks one of them
        // at random.
        videoList = new Hashtable<>();
        videoList.put(SPEAK, new ArrayList<String>(Arrays.asList("video_greeting")));
        videoList.put(MOVE, new ArrayList<String>(Arrays.asList("video_adjust_cardbox", "video_between1",
                "video_between2", "video_cute_nod_head", "video_look_right", "video_tap_finger", "video_touch_hair")));
        videoList.put(IDLE, new ArrayList<String>(Arrays.asList("video_idle")));
        videoList.put(DRAW, new ArrayList<String>(Arrays.asList("video_draw_card")));
        videoList.put(KEEP, new ArrayList<String>(Arrays.asList("video_keep_card")));
        videoList.put(WIN, new ArrayList<String>(Arrays.asList("video_you_win")));
        videoList.put(WIN2, new ArrayList<String>(Arrays.asList("video_you_win2")));
        videoList.put(WIN3, new ArrayList<String>(Arrays.asList("video_you_win3")));
        videoList.put(LOSE, new ArrayList<String>(Arrays.asList("video_you_lose")));
        videoList.put(LOSE2, new ArrayList<String>(Arrays.asList("video_you_lose2")));
        videoList.put(LOSE3, new ArrayList<String>(Arrays.asList("video_you_lose3")));

        audioList = new Hashtable<>();
        audioList.put(SPEAK, new ArrayList<>(Arrays.asList("sfx_virtual_speak_baccarat_game_of_luck",
                "sfx_virtual_speak_cannot_makeup_your_mind", "sfx_virtual_speak_check_out_trend",
                "sfx_virtual_speak_fortune_awaits", "sfx_virtual_speak_good_luck_players",
                "sfx_virtual_speak_nothing_beats_the_thrill", "sfx_virtual_speak_side_bets")));
        // Indexed by pos - 1 in dealCard: pos 1 is the player's first card, pos 2 the banker's
        // first card, and so on up to pos 6 for the banker's third card.
        audioList.put(DRAW, new ArrayList<>(Arrays.asList("sfx_virtual_deal_player_first_card",
                "sfx_virtual_deal_banker_first_card", "sfx_virtual_deal_player_second_card",
                "sfx_virtual_deal_banker_second_card", "sfx_virtual_deal_player_third_card",
                "sfx_virtual_deal_banker_third_card")));

        // The language string decides which reward lines go into each win and lose tier.
        if (getResources().getString(R.string.language).equals("zh-cn")) {
            audioList.put(WIN, new ArrayList<>(Arrays.asList("sfx_virtual_reward_good_call",
                    "sfx_virtual_reward_you_are_pro", "sfx_virtual_reward_nice_skill", "sfx_virtual_reward_great_play")));
            audioList.put(WIN2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_congratulations")));
            audioList.put(WIN3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_baccarat_legend")));
            audioList.put(LOSE, new ArrayList<>(Arrays.asList("sfx_virtual_reward_dont_lose_your_heart",
                    "sfx_virtual_reward_try_again_luck_is_with_you")));
            audioList.put(LOSE2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_sorry_better_luck_next_time")));
            audioList.put(LOSE3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_ouch_bad_beat",
                    "sfx_virtual_reward_ohhh_come_on")));
        } else {
            audioList.put(WIN, new ArrayList<>(Arrays.asList("sfx_virtual_reward_good_call",
                    "sfx_virtual_reward_you_are_pro", "sfx_virtual_reward_great_play")));
            audioList.put(WIN2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_congratulations",
                    "sfx_virtual_reward_nice_skill")));
            audioList.put(WIN3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_baccarat_legend")));
            audioList.put(LOSE, new ArrayList<>(Arrays.asList("sfx_virtual_reward_dont_lose_your_heart",
                    "sfx_virtual_reward_ohhh_come_on")));
            audioList.put(LOSE2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_ouch_bad_beat",
                    "sfx_virtual_reward_sorry_better_luck_next_time", "sfx_virtual_reward_try_again_luck_is_with_you")));
            audioList.put(LOSE3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_sorry_players")));
        }

        virtualCardsHolder = (VirtualCardsHolder) cardsHolder;
        pendingDealcard = new ArrayList<>();
        pendingAction = new ArrayList<>();
        winMessage = "";
    }

    /**
     * Takes the head of the queue. An entry with pos -1 makes the dealer speak that audio file. A
     * real card plays the draw clip, places the card after 1.5 s and queues its draw narration.
     */
    private void dealCard() {
        if (pendingDealcard.size() > 0) {
            final DealMessage message = pendingDealcard.get(0);
            pendingDealcard.remove(0);

            // pos -1 marks a queued announcement whose card field holds the audio file name
            if (message.pos == -1) {
                videoStatus = SPEAK;
                playVideo();
                appendAudio(message.card);
                isholdOnAudio = true;
            } else {
                // Once the result is committed, all cards are shown and both counters recalculated
                // before the next card is drawn.
                if (resultCommitted) {
                    virtualCardsHolder.showAllCards();
                    bankerCounter.recalculate();
                    playerCounter.recalculate();
                }

                isholdOnAudio = false;
                videoStatus = DRAW;
                playVideo();


                getPointCounter(message.pos).placeWithDelay(message.pos, getCardValue(new Card(message.card)), 1500);
                virtualCardsHolder.placeWithDelay(message.pos, message.card, 1500);
                if (cardsHolderSmall != null) {
                    cardsHolderSmall.placeWithDelay(message.pos, message.card, 1500);
                }

                // pos must be between 1 and 6, or the lookup in the DRAW list throws
                // IndexOutOfBoundsException.
                appendAudio(getAudioFilename(videoStatus, message.pos - 1));


                // After the fourth card, a stand-on call is queued. Example: player 6 and banker 5
                // push point6 and then player_stand_on to the head, so they play stand_on, then
                // point6, then the rest of the queue.
                if (message.pos == 4) {
                    int playerPoint = playerCounter.getPoint();
                    int bankerPoint = bankerCounter.getPoint();

                    // entries are inserted at the head, so the stand-on audio plays before the point audio
                    if (playerPoint == 6 || playerPoint == 7) {
                        if (bankerPoint < 6) {
                            DealMessage stand;

                            if (playerPoint == 6) {
                                stand = setDealAudio("sfx_virtual_point6");
                                pendingDealcard.add(0, stand);

                            } else {
                                stand = setDealAudio("sfx_virtual_point7");
                                pendingDealcard.add(0, stand);
                            }

                            stand = setDealAudio("sfx_virtual_deal_player_stand_on");
                            pendingDealcard.add(0, stand);
                        }
                    } else if (bankerPoint == 7 && playerPoint < 6) {
                        DealMessage stand = setDealAudio("sfx_virtual_point7");
                        pendingDealcard.add(0, stand);

                        stand = setDealAudio("sfx_virtual_deal_banker_stand_on");
                        pendingDealcard.add(0, stand);
                    }
                }

            }
        }
    }

    /**
     * Plays the keep clip, covers and keeps card positions 1 to 6, and in landscape clears only
     * the counters' text.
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
     * Builds a deal entry that carries an audio file name in card and uses pos -1 so dealCard
     * treats it as an announcement.
     */
    private DealMessage setDealAudio(String audioFilename) {
        DealMessage message = new DealMessage();
        message.card = audioFilename;
        message.pos = -1;
        return message;
    }

    /**
     * With no action queued, the current status clip plays again. A WIN or LOSE action first shows
     * any pending win toast and then picks a tier: nextInt(3)+1 gives 1 to 3, so 1 gives "win" and
     * 3 gives "win3".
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

                int videoIndex = (new Random().nextInt(3)) + 1;
                videoStatus = action + (videoIndex > 1 ? videoIndex : "");

                playVideo();
                playRandomAudio(videoStatus);
            } else if (action.equals(KEEP)) {
                // The new-shoe notice is queued only once, on the first keep after newShoe().
                if (isNewShoe) {
                    isNewShoe = false;
                    appendAudio("sfx_virtual_info_new_shoe");
                }

                keepCards();
            }
        }
    }

    @Override
    protected void afterInitialize() {
        super.afterInitialize();
        videoScale = 1.1f;

        cardsHolder.setupRotate(true);
    }

    /**
     * Only positive resource ids are queued.
     */
    protected void appendAudio(int audioFilename) {
        if (audioFilename > 0) {
            SoundManager.append(audioFilename);
        }
    }

    protected void appendAudio(String audioFilename) {
        // getAudioFilename returns null when a status has no audio list, so such calls queue
        // nothing.
        if (audioFilename != null) {
            SoundManager.appendWithUrl(getFilePath(audioFilename));
        }
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);

        // KEEP is queued 4 s after the result, which gives the win or lose step, queued after 2 s,
        // the chance to run first.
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
        // Cards are only queued here; they are drawn one at a time as each dealer clip ends.
        pendingDealcard.add(message);
    }

    /**
     * Places the card at once, without delay or video, for example to show cards that are already
     * on the table.
     */
    @Override
    public void dealFromCards(DealMessage message) {
        getPointCounter(message.pos).place(message.pos, getCardValue(new Card(message.card)), false);
        virtualCardsHolder.place(message.pos, message.card, false);
        if (cardsHolderSmall != null) {
            cardsHolderSmall.place(message.pos, message.card, false);
        }
    }

    @Override
    public void enter() {
        super.enter();
        // The whole dealer queue advances from this listener, so without it no queued card or
        // action would ever run.
        videoPlayer.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoComplete();
            }
        });

        playVideo();
        // The welcome line plays only when this table's id differs from mPlayer.lastEnterTableID.
        if (mPlayer.lastEnterTableID != gameInfo.tableId) {
            appendAudio("sfx_virtual_info_welcome");
        }

    }

    @Override
    public void exit() {
        super.exit();
        // Pairs with mBus.register in the constructor.
        mBus.unregister(this);
    }

    protected String getAudioFilename(String actionType, int pos) {
        String filename = null;
        ArrayList<String> list = audioList.get(actionType);

        if (list != null) {
            filename = list.get(pos);
        }

        return filename;
    }

    /**
     * Example: "sfx_virtual_point7" in English resolves to the asset folder + VIRTUAL_FOLDER +
     * VIRTUAL_ZIP + "/en/sfx_virtual_point7.mp3"; "zh-cn" uses "/zh".
     */
    protected String getFilePath(String filename) {
        String fileLanguage = getResources().getString(R.string.language).equals("zh-cn") ? "/zh" : "/en";
        String baseFolder = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_FOLDER + Configuration.VIRTUAL_ZIP;

        return baseFolder + fileLanguage + "/" + filename + ".mp3";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_virtual_baccarat;
    }

    /**
     * Clears winMessage so no toast appears, then queues LOSE after 2 s.
     */
    @Override
    public void losing() {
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

    @Subscribe
    public void onSoundCompletion(SoundOnCompletionEvent e) {
        if (!isholdOnAudio && videoStatus.equals(SPEAK)) {
            videoStatus = IDLE;
            playVideo();
        }
    }

    /**
     * Queued cards come first, then actions. With both queues empty, SPEAK stays only while a
     * sound still plays; the same clip is replayed, and a new one is loaded only when the status
     * has changed.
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

            if (lastVideoStatus.equals(videoStatus)) {
                videoPlayer.replay();
            } else {
                playVideo();
            }

        }
    }


    /**
     * The index comes from the list for action, but the file is looked up under videoStatus; both
     * callers set videoStatus to action first, so the two lists match.
     */
    protected void playRandomAudio(String action) {
        ArrayList<String> list = audioList.get(action);

        if (list != null) {
            int index = new Random().nextInt(list.size());
            appendAudio(getAudioFilename(videoStatus, index));
        }
    }

    protected void playVideo() {
        if (videoPlayer != null) {
            ArrayList<String> videoset = videoList.get(videoStatus);
            // A status without clips falls back to the idle clip; unlike audio, video paths have
            // no language folder.
            if (videoset == null) {
                videoset = videoList.get(IDLE);
            }

            String videofile = videoset.get(new Random().nextInt(videoset.size())) + ".mp4";
            String baseFolder = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_FOLDER + Configuration.VIRTUAL_ZIP;

            String videoPath = baseFolder + "/" + videofile;
            videoPlayer.playWithoutLoader(videoPath);
        }
    }

    @Override
    public void rollbacksucceed() {
        super.rollbacksucceed();
        appendAudio("sfx_virtual_info_result_updated");
    }

    /**
     * The video and card panel get a height of half the width. Example: for 1080x1920 with 600 px
     * of panels, the video gets 540 and the bet area 1920-600-540 = 780.
     */
    @Override
    protected void setupPortraitLayout() {
        View timeField = findViewById(R.id.time_field);
        int panelHeight =
                timeField.getHeight() +
                        0 +
                        summary.getHeight() +
                        trendsPanel.getHeight();

        int betAreaHeight = getHeight() - panelHeight;
        int videoHeight = getWidth() / 2;
        betAreaHeight = betAreaHeight - videoHeight;

        RelativeLayout.LayoutParams videoParam = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        videoParam.height = videoHeight;
        videoParam.topMargin = timeField.getHeight();

        Space videoSpace = (Space) findViewById(R.id.video_placeholder_port);
        if (videoSpace != null) {
            videoSpace.setLayoutParams(videoParam);
        }

        int width = videoPlayer.getWidth();
        videoPlayer.setViewport(0, 0, width, videoHeight);
        videoPlayer.setLayoutParams(videoParam);

        RelativeLayout.LayoutParams cardsParam = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        cardsParam.height = videoHeight;
        cardsParam.topMargin = timeField.getHeight();
        cardsPanel.setLayoutParams(cardsParam);

        RelativeLayout.LayoutParams betAreaParam = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        betAreaParam.height = betAreaHeight;
        betArea.setLayoutParams(betAreaParam);

        virtualCardsHolder.setup(videoHeight);
    }

    @Override
    protected void setupTableBg() {
        ImageView tblBg = (ImageView) findViewById(R.id.table_background_placeholder);
        if (tblBg != null && Configuration.landscapeOrientation()) {
            tblBg.setBackgroundResource(R.drawable.table_background_virtual_green);
        }
    }

    @Override
    public void showNoVideoTip() {
    }

    @Override
    public void showNotice(Message message) {
        super.showNotice(message);
        appendAudio("sfx_virtual_info_maintenance");
    }

    @Override
    public void startBet() {
        super.startBet();

        resultCommitted = false;
    }

    /**
     * At 12 seconds the dealer speaks a random line unless a sound is still playing; at 6 seconds
     * an idle dealer plays a random movement clip.
     */
    @Override
    public void tick(int countDown) {
        super.tick(countDown);

        if (countDown == 12) {
            isholdOnAudio = false;
            if (!SoundManager.isPlaying()) {
                videoStatus = SPEAK;
                playVideo();
                playRandomAudio(videoStatus);
            }
        } else if (countDown == 6) {
            if (videoStatus.equals(IDLE)) {
                videoStatus = MOVE;
                playVideo();
            }
        }
    }

    /**
     * The video is always kept visible whatever the argument is, and the video and refresh buttons
     * are disabled.
     */
    @Override
    protected void toggleVideo(boolean playVideo) {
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
    public void winning(String msg) {
        // The message is kept and shown as a toast when the WIN action runs 2 s later.
        winMessage = msg;

        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(WIN);
            }
        }, 2000);
    }

    @Override
    protected void zoomVideo() {
    }

}
