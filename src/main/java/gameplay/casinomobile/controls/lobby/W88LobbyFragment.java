/*
 * Shows the main lobby with four product buttons and a portrait or landscape background; each tap
 * posts a SelectLobbyEvent carrying an id from 1 to 4 on the bus. onCreateView injects the
 * fragment and finds the views. onStart registers on the bus, attaches the client and sets the
 * listeners, and onStop undoes the registration and attachment. onDestroyView clears listeners and
 * view references, and the listener and background steps need the views from onCreateView.
 */
package gameplay.casinomobile.controls.lobby;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.LoginDuplicatedEvent;
import gameplay.casinomobile.events.SelectLobbyEvent;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.Configuration;

import javax.inject.Inject;

public class W88LobbyFragment extends Fragment {

    @Inject
    Bus bus;

    @Inject
    Client client;

    LinearLayout layout;
    ImageButton sport, casino, slot, keno;

    public static W88LobbyFragment newInstance() {
        return new W88LobbyFragment();
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        setupBackground();
    }

    /**
     * Reads the orientation from Configuration.landscapeOrientation, not from the platform config
     * passed to onConfigurationChanged. Needs layout set by onCreateView.
     */
    private void setupBackground() {

        if(!Configuration.landscapeOrientation()){
            layout.setBackgroundResource(R.drawable.w88_lobby_main_background_port);
        }else{
            layout.setBackgroundResource(R.drawable.w88_lobby_main_background);
        }
    }

    @Received
    public void loginduplicated(){
        bus.post(new LoginDuplicatedEvent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).inject(this);

        View view = inflater.inflate(R.layout.view_lobby_w88_main, container, false);

        layout = (LinearLayout) view.findViewById(R.id.layout);
        sport = (ImageButton) view.findViewById(R.id.sport);
        casino = (ImageButton) view.findViewById(R.id.casino);
        slot = (ImageButton) view.findViewById(R.id.slot);
        keno = (ImageButton) view.findViewById(R.id.keno);

        setupBackground();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the click listeners, which hold this fragment, before the view references are
        // nulled. Each button must still be non-null here.
        removeListener(sport);
        removeListener(casino);
        removeListener(slot);
        removeListener(keno);

        layout = null;
        sport = null;
        casino = null;
        slot = null;
        keno = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registered only between onStart and onStop, so bus events and client messages reach the
        // fragment only while it is started.
        bus.register(this);
        client.attach(this);

        // Ids map to sport 1, casino 2, slot 3 and keno 4. Listeners are set again on every start,
        // replacing the previous ones.
        setupListener(sport, "1");
        setupListener(casino, "2");
        setupListener(slot, "3");
        setupListener(keno, "4");
    }

    @Override
    public void onStop() {
        super.onStop();

        bus.unregister(this);
        client.detach(this);
    }



    protected void setupListener(ImageButton button, final String id) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new SelectLobbyEvent(id));
            }
        });
    }

    protected void removeListener(ImageButton button){
        button.setOnClickListener(null);
    }
}
