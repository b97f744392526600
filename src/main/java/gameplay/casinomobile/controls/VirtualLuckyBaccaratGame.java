/*
 * Runs a virtual-dealer baccarat table that loops short dealer videos and queues voice clips
 * around the game events inherited from LuckyBaccaratGame. Deal messages and delayed win, lose and
 * keep actions wait in two FIFO lists. Each time a video finishes, one item is taken from them: a
 * deal first, then an action, and otherwise the dealer drops back to idle. The shared videoStatus
 * field picks the clip list that both playVideo and the audio lookups draw from at random. Files
 * resolve under the asset folder, and audio also goes under a language subfolder. Timer ticks at
 * 12 and 6 seconds trigger speaking and small movements.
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

public class VirtualLuckyBaccaratGame extends LuckyBaccaratGame {

	private static final String IDLE = "idle";
	private static final String KEEP = "keep";
	private static final String DRAW = "draw";
	private static final String MOVE = "move";
	private static final String SPEAK = "speak";
	private static final String WIN = "win";
	private static final String WIN2 = "win2";
	private static final String WIN3 = "win3";
	private static final String LOSE = "lose";
	private static final String LOSE2 = "lose2";
	private static final String LOSE3 = "lose3";

	/**
	 * Filled by BaseActivity.inject in the constructor. It must stay registered for
	 * onSoundCompletion to receive events, and exit unregisters it.
	 */
	@Inject Bus mBus;

	/**
	 * Key into videoList and audioList, and read by playVideo. startPendingAction can also set the
	 * suffixed forms "win2", "lose3" and so on.
	 */
	private String videoStatus = IDLE;
	/**
	 * Set by commitSucceed and cleared by startBet. While true, the next real card dealt first
	 * reveals all cards and recalculates both counters.
	 */
	private Boolean resultCommitted = false;
	/**
	 * Snapshot taken in onVideoComplete, used to decide between replaying the same clip and
	 * loading a new one.
	 */
	private String lastVideoStatus = "";
	private Boolean isNewShoe = false;
	/**
	 * Set while an audio-only deal entry is speaking, so a sound completion does not switch SPEAK
	 * back to IDLE. It is cleared by a real card deal and by the 12-second tick.
	 */
	private Boolean isholdOnAudio = false;

	private Hashtable<String, ArrayList<String>> videoList;
	private Hashtable<String, ArrayList<String>> audioList;
	private VirtualCardsHolder virtualCardsHolder;

	/**
	 * Consumed one entry per video completion. Audio-only entries have pos -1 and may be pushed to
	 * the front.
	 */
	private ArrayList<DealMessage> pendingDealcard;
	/**
	 * Holds WIN, LOSE or KEEP, added by delayed runnables and consumed one per video completion
	 * once no deals are pending.
	 */
	private ArrayList<String> pendingAction;
	/**
	 * Shown as a toast on the next win or lose action; an empty value means there is no toast.
	 */
	private String winMessage;

	public VirtualLuckyBaccaratGame(Context context, int tableId) {
		super(context, tableId);
		((BaseActivity)context).inject(this);
		// Registration needs mBus, so it must come after inject.
		mBus.register(this);

		videoList = new Hashtable<String, ArrayList<String>>();
		videoList.put(SPEAK, new ArrayList<String>(Arrays.asList( new String[] { "video_greeting" })));
		videoList.put(MOVE, new ArrayList<String>(Arrays.asList( new String[] { "video_adjust_cardbox", "video_between1", "video_between2", "video_cute_nod_head", "video_look_right", "video_tap_finger", "video_touch_hair", "video_adjust_bra", "video_fly_kiss", "video_tie_hair", "video_welcome", "video_yeah" })));
		videoList.put(IDLE, new ArrayList<String>(Arrays.asList( new String[] { "video_idle" })));
		videoList.put(DRAW, new ArrayList<String>(Arrays.asList( new String[] { "video_draw_card" })));
		videoList.put(KEEP, new ArrayList<String>(Arrays.asList( new String[] { "video_keep_card" })));
		videoList.put(WIN, new ArrayList<String>(Arrays.asList( new String[] { "video_you_win" })));
		videoList.put(WIN2, new ArrayList<String>(Arrays.asList( new String[] { "video_you_win2" })));
		videoList.put(WIN3, new ArrayList<String>(Arrays.asList( new String[] { "video_you_win3" })));
		videoList.put(LOSE, new ArrayList<String>(Arrays.asList( new String[] { "video_you_lose" })));
		videoList.put(LOSE2, new ArrayList<String>(Arrays.asList( new String[] { "video_you_lose2" })));
		videoList.put(LOSE3, new ArrayList<String>(Arrays.asList( new String[] { "video_you_lose3" })));

		audioList = new Hashtable<String, ArrayList<String>>();
		audioList.put(SPEAK, new ArrayList<String>(Arrays.asList( new String[] { "sfx_virtual_speak_baccarat_game_of_luck", "sfx_virtual_speak_cannot_makeup_your_mind", "sfx_virtual_speak_check_out_trend", "sfx_virtual_speak_fortune_awaits", "sfx_virtual_speak_good_luck_players", "sfx_virtual_speak_nothing_beats_the_thrill", "sfx_virtual_speak_side_bets" })));
		// Order matters: dealCard looks up index pos - 1. For example, pos 3 gives index 2, which
		// is the player second card.
		audioList.put(DRAW, new ArrayList<String>(Arrays.asList( new String[] { "sfx_virtual_deal_player_first_card", "sfx_virtual_deal_banker_first_card", "sfx_virtual_deal_player_second_card", "sfx_virtual_deal_banker_second_card", "sfx_virtual_deal_player_third_card", "sfx_virtual_deal_banker_third_card" })));

		// The Chinese build gets a different set of reward clips. getFilePath uses the same check
		// to choose the folder.
		if (getResources().getString(R.string.language).equals("zh-cn")) {
			audioList.put(WIN, new ArrayList<String>(Arrays.asList( new String[] { "sfx_virtual_reward_good_call", "sfx_virtual_reward_you_are_pro", "sfx_virtual_reward_nice_skill", "sfx_virtual_reward_great_play" })));
			audioList.put(WIN2, new ArrayList<String>(Arrays.asList( new String[] { "sfx_virtual_reward_congratulations" })));
			audioList.put(WIN3, new ArrayList<String>(Arrays.asList( new String[] { "sfx_virtual_reward_baccarat_legend" })));
			audioList.put(LOSE, new ArrayList<String>(Arrays.asList( new String[] { "sfx_virtual_reward_dont_lose_your_heart", "sfx_virtual_reward_try_again_luck_is_with_you" })));
			audioList.put(LOSE2, new ArrayList<String>(Arrays.asList( new String[] { "sfx_virtual_reward_sorry_better_luck_next_time" })));
			audioList.put(LOSE3, new ArrayList<String>(Arrays.asList( new String[] { "sfx_virtual_reward_ouch_bad_beat", "sfx_virtual_reward_ohhh_come_on" })));
		} else {
			audioList.put(WIN, new ArrayList<String>(Arrays.asList( new String[] { "sfx_virtual_reward_good_call", "sfx_virtual_reward_you_are_pro", "sfx_virtual_reward_great_play" })));
			audioList.put(WIN2, new ArrayList<String>(Arrays.asList( new String[] { "sfx_virtual_reward_congratulations", "sfx_virtual_reward_nice_skill" })));
			audioList.put(WIN3, new ArrayList<String>(Arrays.asList( new String[] { "sfx_virtual_reward_baccarat_legend" })));
			audioList.put(LOSE, new ArrayList<String>(Arrays.asList( new String[] { "sfx_virtual_reward_dont_lose_your_heart", "sfx_virtual_reward_ohhh_come_on" })));
			audioList.put(LOSE2, new ArrayList<String>(Arrays.asList( new String[] { "sfx_virtual_reward_ouch_bad_beat", "sfx_virtual_reward_sorry_better_luck_next_time", "sfx_virtual_reward_try_again_luck_is_with_you" })));
			audioList.put(LOSE3, new ArrayList<String>(Arrays.asList( new String[] { "sfx_virtual_reward_sorry_players" })));
		}

		// Assumes the layout's cardsHolder is a VirtualCardsHolder.
		virtualCardsHolder = (VirtualCardsHolder)cardsHolder;
		pendingDealcard = new ArrayList<DealMessage>();
		pendingAction = new ArrayList<String>();
		winMessage = "";
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_virtual_lucky_baccarat;
	}
	
	@Override
	public void enter() {
		super.enter();

		// Every finished clip goes through onVideoComplete, which is the only place the deal and
		// action queues advance.
		videoPlayer.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				onVideoComplete();
			}
		});

		playVideo();
		// The welcome clip plays only when this table differs from the last one entered.
		if(mPlayer.lastEnterTableID != gameInfo.tableId) {
			appendAudio("sfx_virtual_info_welcome");
		}
	}

	@Override
	public void exit() {
		super.exit();
		mBus.unregister(this);
	}

	@Override
	protected void setupPortraitLayout() {
		View timerField = findViewById(R.id.time_field);
		int headerHeight =  timerField.getHeight() + 0 + summary.getHeight() + trendsPanel.getHeight();
		int bodyHeight = getHeight() - headerHeight;
		// The video is half as tall as the view is wide. For example, a width of 1080 gives 540;
		// with a body of 1500 the bet area gets 960.
		int videoHeight = getWidth() / 2;
		int betAreaHeight = bodyHeight - videoHeight;

		RelativeLayout.LayoutParams videoLayout = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
		videoLayout.height = videoHeight;
		videoLayout.topMargin = timerField.getHeight();
		
		Space videoPlaceholder = (Space)findViewById(R.id.video_placeholder_port);
		if(videoPlaceholder != null) {
			videoPlaceholder.setLayoutParams(videoLayout);
		}

		int videoWidth = videoPlayer.getWidth();
		videoPlayer.setViewport(0, 0, videoWidth, videoHeight);
		videoPlayer.setLayoutParams(videoLayout);

		RelativeLayout.LayoutParams cardPanelLayout = (RelativeLayout.LayoutParams)cardsPanel.getLayoutParams();
		// The cards panel overlays the video exactly, at the same height and top margin.
		cardPanelLayout.height = videoHeight;
		cardPanelLayout.topMargin = timerField.getHeight();
		cardsPanel.setLayoutParams(cardPanelLayout);

		RelativeLayout.LayoutParams betAreaLayout = (RelativeLayout.LayoutParams)betArea.getLayoutParams();
		betAreaLayout.height = betAreaHeight;
		betArea.setLayoutParams(betAreaLayout);

		virtualCardsHolder.setup(videoHeight);
	}

	@Override
	protected void toggleVideo(boolean asLoading) {
		// The video is always shown, and the video and refresh buttons are disabled.
		videoPlayer.setVisibility(View.VISIBLE);
		rightPanel.btnVideo.setVisibility(View.INVISIBLE);
		rightPanel.btnVideo.setEnabled(false);
		rightPanel.btnRefresh.setEnabled(false);
	}

	@Override
	protected void zoomVideo() {
	}

	@Override
	public void showNoVideoTip() {
	}

	@Override
	protected void setupTableBg() {
		ImageView tableBg = (ImageView)findViewById(R.id.table_background_placeholder);
		if(tableBg != null && Configuration.landscapeOrientation()) {
			tableBg.setBackgroundResource(R.drawable.table_background_virtual_yellow);
		}
	}

	@Override
	protected void afterInitialize() {
		super.afterInitialize();
		videoScale = 1.1f;
		cardsHolder.setupRotate(true);
	}

	@Override
	public void startBet() {
		super.startBet();
		resultCommitted = false;
	}

	@Override
	public void tick(int seconds) {
		super.tick(seconds);
		
		// At 12 seconds the dealer speaks only if no sound is playing. At 6 seconds she moves only
		// if she is idle, so a speech or deal clip is not cut off.
		if (seconds == 12) {
			isholdOnAudio = false;
			if (!SoundManager.isPlaying()) {
				videoStatus = SPEAK;
				playVideo();
				playRandomAudio(videoStatus);
			}
		} else if (seconds == 6) {
			if (videoStatus.equals(IDLE)) {
				videoStatus = MOVE;
				playVideo();
			}
		}
	}

	@Override
	public void commitSucceed(GameResult result) {
		super.commitSucceed(result);
		// KEEP joins the queue after 4 seconds and runs on a later video completion.
		postDelayed(new Runnable() {
			public void run() {
				pendingAction.add(KEEP);
			}
		}, 4000);
		resultCommitted = true;
	}

	@Override
	public void voidhandsucceed() {
		super.voidhandsucceed();
		appendAudio("sfx_virtual_info_void_hand");
	}

	@Override
	public void rollbacksucceed() {
		super.rollbacksucceed();
		appendAudio("sfx_virtual_info_result_updated");
	}

	@Override
	public void deal(DealMessage message) {
		// Cards are not shown at once; onVideoComplete plays them one at a time through dealCard.
		pendingDealcard.add(message);
	}

	@Override
	public void dealFromCards(DealMessage message) {
		// Places the card immediately, without the draw clip or any delay.
		getPointCounter(message.pos).place(message.pos, getCardValue(new Card(message.card)), false);
		
		virtualCardsHolder.place(message.pos, message.card, false);
		if(cardsHolderSmall != null) {
			cardsHolderSmall.place(message.pos, message.card, false);
		}
	}

	@Override
	public void winning(String message) {
		winMessage = message;
		// WIN joins the queue 2 seconds later; the message waits in winMessage for the toast.
		postDelayed(new Runnable() {
			public void run() {
				pendingAction.add(WIN);
			}
		}, 2000);
	}

	@Override
	public void losing() {
		winMessage = "";
		postDelayed(new Runnable() {
			public void run() {
				pendingAction.add(LOSE);
			}
		}, 2000);
	}

	@Override
	public void showNotice(Message message) {
		super.showNotice(message);

		appendAudio("sfx_virtual_info_maintenance");
	}

	@Override
	public void newShoe() {
		super.newShoe();
		isNewShoe = true;
	}

	@Subscribe
	public void onSoundCompletion(SoundOnCompletionEvent event) {
		// Only a speaking dealer returns to idle, and not while a spoken deal announcement holds
		// the audio.
		if (!isholdOnAudio) {
			if (videoStatus.equals(SPEAK)) {
				videoStatus = IDLE;
				playVideo();
			}
		}
	}

	private void dealCard() {
		// Called from onVideoComplete; one entry is consumed per call.
		if(pendingDealcard.size() <= 0) {
			return;
		} 

		DealMessage dealCard = pendingDealcard.get(0);
		pendingDealcard.remove(0);

		// Audio-only entry: card holds the clip name. SPEAK plus the hold keeps the dealer talking
		// until the next card.
		if (dealCard.pos == -1) {
			appendAudio(dealCard.card);
			videoStatus = SPEAK;
			playVideo();
			isholdOnAudio = true;
		} else {
			// Once the result is committed, all cards are revealed and both counters recalculated
			// before the next draw.
			if (resultCommitted) {
				virtualCardsHolder.showAllCards();

				bankerCounter.recalculate();
				playerCounter.recalculate();
			}
			isholdOnAudio = false;
			videoStatus = DRAW;
			playVideo();

			// The 1500 ms delay lets the card and its points appear during the draw clip.
			getPointCounter(dealCard.pos).placeWithDelay(dealCard.pos, getCardValue(new Card(dealCard.card)), 1500);
			virtualCardsHolder.placeWithDelay(dealCard.pos, dealCard.card, 1500);
			if(cardsHolderSmall != null) {
				cardsHolderSmall.placeWithDelay(dealCard.pos, dealCard.card, 1500);
			}

			// Index pos - 1 into the DRAW clips, so pos 1 to 6 map to indexes 0 to 5.
			appendAudio(getAudioFilename(videoStatus, dealCard.pos - 1));

			// After pos 4, the banker's second card in the DRAW order, stand announcements are
			// queued. Each is inserted at index 0 in reverse, so for player 7 and banker 3 the
			// queue starts with player_stand_on and then point7. Player 6 or 7 with banker 6 or
			// more queues nothing.
			if(dealCard.pos == 4) {
				int playerPoint = playerCounter.getPoint();
				int bankerPoint = bankerCounter.getPoint();
				if(playerPoint == 6 || playerPoint == 7) {
					if (bankerPoint < 6) {
						pendingDealcard.add(0, setDealAudio((playerPoint == 6 ? "sfx_virtual_point6" : "sfx_virtual_point7")));
						pendingDealcard.add(0, setDealAudio("sfx_virtual_deal_player_stand_on"));
					}
				} else if (bankerPoint == 7 && playerPoint < 6) {
					pendingDealcard.add(0, setDealAudio("sfx_virtual_point7"));
					pendingDealcard.add(0, setDealAudio("sfx_virtual_deal_banker_stand_on"));
				}

			}
		}
	}

	/**
	 * Covers and keeps positions 1 to 6, the same range as the DRAW clips. Counter text is reset
	 * only in landscape.
	 */
	private void keepCards() {
		videoStatus = KEEP;
		playVideo();

		if(virtualCardsHolder != null) {
			for(int i=1; i<=6; i++) {
				virtualCardsHolder.coverup(i);
				virtualCardsHolder.keepCard(i);
			}
		}
		if(Configuration.landscapeOrientation()) {
			bankerCounter.resetTextOnly();
			playerCounter.resetTextOnly();
		}
	}

	// Queues an audio clip as a deal message; pos -1 marks it as audio only
	private DealMessage setDealAudio(String audio) {
		DealMessage newDealMessage = new DealMessage();
		newDealMessage.card = audio;
		newDealMessage.pos = -1;
		return newDealMessage;
	}

	private void startPendingAction() {
		// Nothing is queued, so a fresh random clip of the current status plays instead.
		if(pendingAction.size() <= 0) {
			playVideo();
			return;
		}

		String action = pendingAction.get(0);
		pendingAction.remove(0);

		if(action.equals(WIN) || action.equals(LOSE)) {
			if(!winMessage.equals("")) {
				showToast(winMessage);
				winMessage = "";
			}

			// random is 0, 1 or 2. For example, WIN becomes "win", "win2" or "win3", which pick
			// both the video and the audio list.
			int random = new Random().nextInt(3);
			videoStatus = action + (random+1 > 1 ? (random+1) : "");
			playVideo();
			playRandomAudio(videoStatus);
		}else if(action.equals(KEEP)) {
			// The new-shoe announcement plays once, on the first keep after newShoe.
			if(isNewShoe){
				isNewShoe = false;
				appendAudio("sfx_virtual_info_new_shoe");
			}
			keepCards();
		}
	}

	protected void playVideo() {
		if(videoPlayer != null) {
			// A status with no video list falls back to the idle clips.
			ArrayList<String> videos = videoList.get(videoStatus);
			if(videos == null) {
				videos = videoList.get(IDLE);
			}

			// A clip is picked at random from the list and located inside the unpacked virtual
			// table folder.
			String videoName = videos.get(new Random().nextInt(videos.size())) + ".mp4" ;

			String internalFolder = Configuration.assetFolder(getContext()).getPath();
			String videoPath = internalFolder + Configuration.VIRTUAL_LUCKY_BACCARAT_FOLDER + Configuration.VIRTUAL_LUCKY_BACCARAT_ZIP ;
			String video = videoPath + "/" + videoName;
			videoPlayer.playWithoutLoader(video);
		}
	}

	protected void playRandomAudio(String status) {
		ArrayList<String> audios = audioList.get(status);
		if(audios != null) {
			int random = new Random().nextInt(audios.size());
			// The index is drawn from the status list but looked up under videoStatus; the callers
			// here pass videoStatus as status.
			appendAudio(getAudioFilename(videoStatus, random));
		}
	}

	protected void onVideoComplete() {
		lastVideoStatus = videoStatus;
		// Pending deals take priority over pending actions. Otherwise SPEAK lasts while a sound is
		// still playing, and any other status returns to IDLE.
		if(pendingDealcard.size() > 0) {
			dealCard();
		} else if(pendingAction.size() > 0){
			startPendingAction();
		} else {
			if(videoStatus.equals(SPEAK)) {
				if(!SoundManager.isPlaying()) {
					videoStatus = IDLE;
				}
			}else {
				videoStatus = IDLE;
			}

			// When the status is unchanged, the current clip is replayed rather than a new random
			// one being loaded.
			if (lastVideoStatus.equals(videoStatus)) {
				videoPlayer.replay();
			} else {
				playVideo();
			}
		}
	}

	protected void appendAudio(int audio) {
		// Zero and negative ids are skipped.
		if(audio > 0) {
			SoundManager.append(audio);
		}
	}

	protected void appendAudio(String audio) {
		// null is skipped, such as from getAudioFilename for a status with no audio list.
		if(audio != null) {
			SoundManager.appendWithUrl(getFilePath(audio));
		}
	}

	protected String getFilePath(String filename) {
		// For example, "sfx_virtual_point7" in a non-Chinese build resolves to the table folder
		// plus "/en/sfx_virtual_point7.mp3".
		String languageFolder = getResources().getString(R.string.language).equals("zh-cn") ? "/zh" : "/en";
		String internalFolder = Configuration.assetFolder(getContext()).getPath();
		String audioPath = internalFolder + Configuration.VIRTUAL_LUCKY_BACCARAT_FOLDER + Configuration.VIRTUAL_LUCKY_BACCARAT_ZIP ;
		return audioPath + languageFolder + "/" + filename + ".mp3";
	}

	protected String getAudioFilename(String status, int id) {
		ArrayList<String> audios = audioList.get(status);
		// Returns null when the status has no audio list, such as KEEP or MOVE. An id past the end
		// makes ArrayList.get throw.
		return audios != null ? audios.get(id) : null;
	}
}
