/*
 * Connects a SuperThreepicturesGame to the views of its layout by writing each found view into the
 * game's fields, and routes taps on four hint views and the logo to the game's click methods. The
 * superclass constructor runs first, so the base game's bindings exist before these are added.
 * unbind reverses the work in the opposite order: it clears this class's fields and listeners
 * first and then calls super.unbind. Required lookups throw when the layout lacks the id, while
 * optional ones leave the field null.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;

public class SuperThreepicturesGame_ViewBinding extends Game_ViewBinding {
  /**
   * The game being bound. unbind sets it to null, and a second unbind uses that null to detect the
   * repeat call.
   */
  private SuperThreepicturesGame target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners later.
   */
  private View playerPairPlusHintView;

  private View player3picHintView;

  private View bankerPairPlusHintView;

  private View banker3picHintView;

  private View logoView;

  public SuperThreepicturesGame_ViewBinding(SuperThreepicturesGame target) {
    // The game is used as its own view root, so every id is searched inside the game's own
    // hierarchy.
    this(target, target);
  }

  public SuperThreepicturesGame_ViewBinding(final SuperThreepicturesGame target, View source) {
    // Runs the base Game bindings before the fields specific to this game are assigned.
    super(target, source);

    this.target = target;

    View view;
    target.bankerCounter = Utils.findRequiredViewAsType(source, R.id.banker_counter, "field 'bankerCounter'", PointCounter.class);
    target.playerCounter = Utils.findRequiredViewAsType(source, R.id.player_counter, "field 'playerCounter'", PointCounter.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", Summary.class);
    target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", RelativeLayout.class);
    target.cardsHolder = Utils.findRequiredViewAsType(source, R.id.cards_holder, "field 'cardsHolder'", FullCardsHolder.class);
    target.squeezeCard = Utils.findRequiredViewAsType(source, R.id.squeeze_card, "field 'squeezeCard'", CardCurlView.class);
    target.btnSqueeze = Utils.findRequiredViewAsType(source, R.id.btn_manual_squeeze, "field 'btnSqueeze'", ImageButton.class);
    // Optional lookups: if the layout has no pool meter or pool amount views, these four fields
    // stay null instead of throwing.
    target.playerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_player, "field 'playerPoolMeter'", DonutProgress.class);
    target.bankerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_banker, "field 'bankerPoolMeter'", DonutProgress.class);
    target.playerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_player, "field 'playerPoolAmount'", TextView.class);
    target.bankerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_banker, "field 'bankerPoolAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.player_pairplus_hint, "method 'playerPairPlusHintClick'");
    playerPairPlusHintView = view;
    // DebouncingOnClickListener drops rapid repeat taps before it calls doClick, so each handler
    // gets at most one call per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playerPairPlusHintClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_3pictures_hint, "method 'player3picHintClick'");
    player3picHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.player3picHintClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.banker_pairplus_hint, "method 'bankerPairPlusHintClick'");
    bankerPairPlusHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bankerPairPlusHintClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.banker_3pictures_hint, "method 'banker3picHintClick'");
    banker3picHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.banker3picHintClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo, "method 'onLogoClick'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuperThreepicturesGame target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankerCounter = null;
    target.playerCounter = null;
    target.summary = null;
    target.cardsPanel = null;
    target.cardsHolder = null;
    target.squeezeCard = null;
    target.btnSqueeze = null;
    target.playerPoolMeter = null;
    target.bankerPoolMeter = null;
    target.playerPoolAmount = null;
    target.bankerPoolAmount = null;

    // Each listener is detached before the reference is dropped, so the view no longer holds an
    // anonymous listener that points back at the game.
    playerPairPlusHintView.setOnClickListener(null);
    playerPairPlusHintView = null;
    player3picHintView.setOnClickListener(null);
    player3picHintView = null;
    bankerPairPlusHintView.setOnClickListener(null);
    bankerPairPlusHintView = null;
    banker3picHintView.setOnClickListener(null);
    banker3picHintView = null;
    logoView.setOnClickListener(null);
    logoView = null;

    // The base bindings are cleared last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
