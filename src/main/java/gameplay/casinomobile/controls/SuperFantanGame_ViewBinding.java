/*
 * Binds the SuperFantanGame views on top of the base Game binding and connects the logo's click to
 * onLogoClick. The small card panel and holder are not bound here and are looked up later by the
 * game itself. The logo view is kept so unbind can remove its click listener before the base
 * unbind runs.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;

public class SuperFantanGame_ViewBinding extends Game_ViewBinding {
    private SuperFantanGame target;

    /**
     * Held only so unbind can detach the click listener from the logo.
     */
    private View logoClickView;

    public SuperFantanGame_ViewBinding(SuperFantanGame target) {
        this(target, target);
    }

    public SuperFantanGame_ViewBinding(final SuperFantanGame target, View source) {
        // The base binding runs first, so inherited fields such as the bet area are set before
        // these lookups.
        super(target, source);
        this.target = target;

        target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", Summary.class);
        target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", RelativeLayout.class);
        target.cardsHolder = Utils.findRequiredViewAsType(source, R.id.cards_holder, "field 'cardsHolder'", FullCardsHolder.class);
        target.squeezeCard = Utils.findRequiredViewAsType(source, R.id.squeeze_card, "field 'squeezeCard'", CardCurlView.class);


        View view;

        // One required lookup serves both the logo field and its click handler; the cast fails if
        // the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.super98_logo, "field 'logo' and method 'onLogoClick'");
        target.logo = Utils.castView(view, R.id.super98_logo, "field 'logo'", ImageView.class);
        logoClickView = view;

        // Debouncing drops a second click that comes too soon after the first, so one tap posts a
        // single ShowPayoutEvent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View c) { target.onLogoClick(c); }
        });


        target.dice = Utils.findRequiredViewAsType(source, R.id.super98_dice, "field 'dice'", ImageView.class);
    }


    @Override
    public void unbind() {
        SuperFantanGame target = this.target;
        // A second unbind throws, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.summary = null;
        target.cardsPanel = null;
        target.cardsHolder = null;
        target.squeezeCard = null;
        target.logo = null;
        target.dice = null;


        // Removing the listener stops the detached logo from calling back into the game object.
        logoClickView.setOnClickListener(null);
        logoClickView = null;

        super.unbind();
    }
}
