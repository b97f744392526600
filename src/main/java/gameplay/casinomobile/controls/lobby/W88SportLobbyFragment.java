/*
 * Lobby screen with two game buttons and a back button; each tap posts a SelectLobbyEvent with
 * that button's fixed id on the bus, and a duplicate-login call from Client is re-posted as a
 * LoginDuplicatedEvent. The fragment injects itself while creating its view, registers with bus
 * and client in onStart and unregisters in onStop. It releases listeners and button references
 * when its view is destroyed.
 */
package gameplay.casinomobile.controls.lobby;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.LoginDuplicatedEvent;
import gameplay.casinomobile.events.SelectLobbyEvent;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;

import javax.inject.Inject;

public class W88SportLobbyFragment extends Fragment {
    @Inject
    Bus bus;
    @Inject
    Client client;

    /**
     * Set in onCreateView and nulled in onDestroyView, so they are only valid while the view
     * exists.
     */
    ImageButton aSport, eSport, back;

    @Received
    public void loginduplicated() {
        bus.post(new LoginDuplicatedEvent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).inject(this);

        View view = inflater.inflate(R.layout.view_lobby_w88_sport, container, false);

        aSport = (ImageButton) view.findViewById(R.id.a_sport);
        eSport = (ImageButton) view.findViewById(R.id.e_sport);
        back = (ImageButton) view.findViewById(R.id.back);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        removeListener(aSport);
        removeListener(eSport);
        removeListener(back);

        aSport = null;
        eSport = null;
        back = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        bus.register(this);
        client.attach(this);

        // Installed on each start rather than once at creation; setOnClickListener replaces any
        // earlier listener, so a restart leaves one handler per button.
        setupListener(aSport, "1.1");
        setupListener(eSport, "1.2");
        setupListener(back, "");
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
        client.detach(this);
    }

    protected void removeListener(final ImageButton btn_game) {
        btn_game.setOnClickListener(null);
    }

    protected void setupListener(final ImageButton btn_game, final String id) {
        btn_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new SelectLobbyEvent(id));
            }
        });
    }
}
