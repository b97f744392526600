/*
 * Shows a casino lobby with a studio button that routes to /livecasino and a slot button that
 * opens the kiosk slot URL through the /web route. onCreateView injects the fragment through its
 * BaseActivity and finds the views. onStart relies on those views: it attaches the client, sets
 * the W88 studio title, hides back and wires the click listeners. onStop detaches the client.
 * Duplicated-login messages are relayed onto the bus as LoginDuplicatedEvent.
 */
package gameplay.casinomobile.controls.lobby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.LoginDuplicatedEvent;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.Configuration;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class W88CasinoLobbyFragment extends BaseFragment {

  @Inject
  Bus bus;

  @Inject
  Client client;

  @Inject
  User mPlayer;

  @Inject
  Router router;

  ImageButton studio2, back, bravado;
  TextView studio2Title;

  private void gotoCasino() {
    router.route("/livecasino");
  }

  /**
   * Does nothing when SLOT_BRAVADO_KOISK_URL is null. Otherwise the URL, filled in from the player
   * by replaceURLParameter, goes into PARAMS_URI of the bundle passed with the /web route.
   */
  private void gotoSlot() {
    String slot_kiosk_url = Configuration.SLOT_BRAVADO_KOISK_URL;
    if (slot_kiosk_url != null) {

      Bundle params =new Bundle();
      params.putString("ROUTE_URI", "/web");
      params.putString("PARAMS_URI", Configuration.replaceURLParameter(slot_kiosk_url, mPlayer));
      router.route("/web", params);
    }
  }

  public static W88CasinoLobbyFragment newInstance() {
    return new W88CasinoLobbyFragment();
  }

  @Override
  public String getFragmentName() {
    // Returns the fully qualified name, unlike MultiProductLobbyFragment, which uses the simple
    // name.
    return W88CasinoLobbyFragment.class.getName();
  }

  @Override
  public List<IDrawerItem> getMenus() {
    return Arrays.asList();
  }

  @Received
  public void loginduplicated(){
    bus.post(new LoginDuplicatedEvent());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ((BaseActivity) getActivity()).inject(this);

    // The injection above must come first, since onStart uses client and the click handlers use
    // router and mPlayer.
    View view = inflater.inflate(R.layout.view_lobby_superstar88_casino, container, false);

    studio2 = (ImageButton) view.findViewById(R.id.studio2);
    back = (ImageButton) view.findViewById(R.id.back);
    studio2Title = (TextView) view.findViewById(R.id.studio2_title);

    bravado = (ImageButton) view.findViewById(R.id.bravado);

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();

    // Paired with detach in onStop, so the fragment stays attached to the client only between
    // start and stop.
    client.attach(this);

    if(Configuration.OPERATOR.equals("W88")){
      studio2Title.setText(R.string.live_casino_studio2_w88);
    }

    back.setVisibility(View.GONE);
    //Listeners
    if(null != studio2){
      studio2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          gotoCasino();
        }
      });
    }

    if(null != bravado){
      bravado.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          gotoSlot();
        }
      });
    }
  }

  @Override
  public void onStop() {
    super.onStop();

    client.detach(this);
  }
}
