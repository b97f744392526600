/*
 * Fan-tan bet board that scales a fixed-size layout to fit its bounds and drops a marker onto a
 * winning fan. The first initLayout call registers 25 bet views, both with the base class and in
 * mBetTypeList under their FantanResult index, and adds the chip overlay and a hidden marker.
 * Later calls, run by onLayoutHandler on each change of bounds, scale mainLayout evenly and centre
 * it. highlight reaches the bets through that map, so it needs the first call to have run.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.FantanPanel;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;

public class FantanBetArea extends BetAreaOptimize {

  @BindView(R.id.fantan_fan1_payout)
  public ImageView fan1Payout;
  @BindView(R.id.fantan_fan2_payout)
  public ImageView fan2Payout;
  @BindView(R.id.fantan_fan3_payout)
  public ImageView fan3Payout;
  @BindView(R.id.fantan_fan4_payout)
  public ImageView fan4Payout;

  @BindView(R.id.bead_panel)
  public FantanPanel beadPanel;
  /**
   * One marker shared by the four fan bets; it is created on the first initLayout call and stays
   * invisible until a fan bet is highlighted.
   */
  private ImageView marker;
  /**
   * Maps FantanResult indices to bet views so highlight can reach each bet by number; it is filled
   * once with 25 entries.
   */
  protected Hashtable<Integer, ImageView> mBetTypeList;

  public FantanBetArea (Context context, AttributeSet attrs){
    super(context, attrs);
    chipSize = 45;
  }

  /**
   * Registers the view with the base class and records it under its result index; a repeated index
   * would replace the earlier view in the map.
   */
  private void addBetView(int index, ImageView imageView){
    addBetType(imageView);
    mBetTypeList.put(index, imageView);
  }

  private ImageView find(int resid){
    return (ImageView) findViewById(resid);
  }

  @Override
  protected int getLayout(){
    return Configuration.newTheme() ? R.layout.view_fantan_betarea_green : R.layout.view_fantan_betarea;
  }

  @Override
  public void hide_marker() {
    marker.setVisibility(View.INVISIBLE);
  }

  @Override
  public void highlight(GameResult result){

    FantanResult fantanResult = (FantanResult) result;
    // Walks indices 0 to 24, the 25 registered in initLayout; an index missing from the map would
    // return null here. Each view's tag is the key passed to setButtonState.
    for (int i = 0; i <= 24; i++) {
      setButtonState(mBetTypeList.get(i).getTag().toString(), fantanResult.is(i));

      // indices 2..5 are the fan bets, which get the drop-in marker
      if (i >= FantanResult.FAN1 && i <= FantanResult.FAN4 && fantanResult.is(i)) {
        ImageView betField = mBetTypeList.get(i);
        // Centres the marker on the field using integer halving of the size difference: a 120 px
        // field at x 300 with a 40 px marker gives x 340.
        float x = betField.getX() + ((betField.getWidth() - marker.getWidth()) / 2);
        float y = betField.getY() + ((betField.getHeight() - marker.getHeight()) / 2);
        marker.setTranslationX(x);
        // The marker starts 40 px above its target and slides down onto it over 500 ms.
        marker.setTranslationY(y - 40.0f);
        marker.setVisibility(View.VISIBLE);
        marker.animate().translationY(y).setDuration(500).start();
      }
    }
  }

  @Override
  public void initLayout(int width, int height, Boolean firstInit){
    if (firstInit){
      mBetTypeList = new Hashtable<>();
      addBetView(FantanResult.FAN1, find(R.id.fantan_fan1));
      addBetView(FantanResult.FAN2, find(R.id.fantan_fan2));
      addBetView(FantanResult.FAN3, find(R.id.fantan_fan3));
      addBetView(FantanResult.FAN4, find(R.id.fantan_fan4));
      addBetView(FantanResult.KWOK1AND2, find(R.id.fantan_kwok_1and2));
      addBetView(FantanResult.KWOK1AND4, find(R.id.fantan_kwok_1and4));
      addBetView(FantanResult.KWOK2AND3, find(R.id.fantan_kwok_2and3));
      addBetView(FantanResult.KWOK3AND4, find(R.id.fantan_kwok_3and4));
      addBetView(FantanResult.ONENIM2, find(R.id.fantan_1nim2));
      addBetView(FantanResult.ONENIM3, find(R.id.fantan_1nim3));
      addBetView(FantanResult.ONENIM4, find(R.id.fantan_1nim4));
      addBetView(FantanResult.TWONIM1, find(R.id.fantan_2nim1));
      addBetView(FantanResult.TWONIM3, find(R.id.fantan_2nim3));
      addBetView(FantanResult.TWONIM4, find(R.id.fantan_2nim4));
      addBetView(FantanResult.THREENIM1, find(R.id.fantan_3nim1));
      addBetView(FantanResult.THREENIM2, find(R.id.fantan_3nim2));
      addBetView(FantanResult.THREENIM4, find(R.id.fantan_3nim4));
      addBetView(FantanResult.FOURNIM1, find(R.id.fantan_4nim1));
      addBetView(FantanResult.FOURNIM2, find(R.id.fantan_4nim2));
      addBetView(FantanResult.FOURNIM3, find(R.id.fantan_4nim3));
      addBetView(FantanResult.SMALL, find(R.id.fantan_small));
      addBetView(FantanResult.BIG, find(R.id.fantan_big));
      addBetView(FantanResult.TIE, find(R.id.fantan_tie));
      addBetView(FantanResult.ODD, find(R.id.fantan_odd));
      addBetView(FantanResult.EVEN, find(R.id.fantan_even));

      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
      chipsHolder = new RelativeLayout(getContext());
      mainLayout.addView(chipsHolder, params);
      chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

      // The marker is disabled and not clickable, so it does not take taps meant for the bets
      // beneath it.
      RelativeLayout.LayoutParams markerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      marker = new ImageView(getContext());
      marker.setEnabled(false);
      marker.setClickable(false);
      marker.setImageResource(R.drawable.roulette_marker);
      mainLayout.addView(marker, markerParams);
      marker.setVisibility(View.INVISIBLE);
    }else {
      chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
      // One scale fits mainLayout's unscaled size into width by height. getWidth ignores
      // setScaleX, so repeated calls do not compound. For 900 by 600 over a 1200 by 600 layout,
      // scale = min(0.75, 1.0) = 0.75.
      float scale = Math.min(((float) width) / mainLayout.getWidth(), ((float) height) / mainLayout.getHeight());

      // With the pivot at the top-left, scaling shrinks toward the origin and only the
      // translations below decide the centring.
      mainLayout.setPivotX(0.0f);
      mainLayout.setPivotY(0.0f);
      mainLayout.setScaleX(scale);
      mainLayout.setScaleY(scale);

      mainLayout.setLeft(0);
      mainLayout.setTop(0);

      // The space left over is split evenly, cut to whole pixels and never negative: in the
      // example left = 0 and top = (600 - 450) / 2 = 75.
      float left = (width - (mainLayout.getWidth() * scale)) / 2f;
      left = Math.max((int) left, 0);
      mainLayout.setTranslationX(left);

      float top = (height - (mainLayout.getHeight() * scale)) / 2f;
      top = Math.max((int)top, 0);
      mainLayout.setTranslationY(top);
    }
  }

  @Override
  protected void onLayoutHandler(boolean changed, int l, int t, int r, int b){
    if (changed) {
      // Stores the new bounds in the base width and height before re-running the non-first layout
      // with them.
      width = r - l;
      height = b - t;
      initLayout(width, height, false);
    }
  }

  @Override
  public void showPayout(Boolean execute){
    // Sets the pressed state of all four fan payout images to the same value.
    fan1Payout.setPressed(execute);
    fan2Payout.setPressed(execute);
    fan3Payout.setPressed(execute);
    fan4Payout.setPressed(execute);
  }
}
