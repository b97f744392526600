/*
 * Shows a lobby layout of game buttons and turns taps into bus events, and relays a
 * duplicate-login call from Client onto the bus. Injection in onCreateView fills bus and client
 * before onStart uses them. onStart registers with both and installs the click listeners, onStop
 * undoes the registrations, and onDestroyView drops the listeners and button references.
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

/**
 * Lobby screen with five game buttons and a back button. Each click hands a SelectLobbyEvent
 * carrying that button's fixed id to bus.post.
 */
public class W88SlotLobbyFragment extends Fragment {
    @Inject
    Bus bus;
    @Inject
    Client client;
    
    ImageButton bravado;
    ImageButton palazzo;
    ImageButton massimo;
    ImageButton divino;
    ImageButton gallardo;
    ImageButton back;

    @Received
    public void loginduplicated() {
        bus.post(new LoginDuplicatedEvent());
    }

    /**
     * Injects before inflating, so bus and client are set by the time onStart registers with them;
     * without it onStart would dereference null fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).inject(this);

        View view = inflater.inflate(R.layout.view_lobby_w88_slot, container, false);

        bravado = (ImageButton) view.findViewById(R.id.bravado);
        palazzo = (ImageButton) view.findViewById(R.id.palazzo);
        massimo = (ImageButton) view.findViewById(R.id.massimo);
        divino = (ImageButton) view.findViewById(R.id.divino);
        gallardo = (ImageButton) view.findViewById(R.id.gallardo);
        back = (ImageButton) view.findViewById(R.id.back);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing each listener drops the button's reference to the anonymous listener, which
        // holds this fragment. Nulling the fields then lets the destroyed view tree be freed while
        // the fragment instance itself may live on.
        removeListener(bravado);
        removeListener(palazzo);
        removeListener(massimo);
        removeListener(divino);
        removeListener(gallardo);
        removeListener(back);

        bravado = null;
        palazzo = null;
        massimo = null;
        divino = null;
        gallardo = null;
        back = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        bus.register(this);
        client.attach(this);

        // Listeners are installed again on every start, and each call replaces the button's
        // previous listener, so repeated starts never stack handlers. The back button posts the
        // same event type with an empty id.
        setupListener(bravado, "3.1");
        setupListener(palazzo, "3.2");
        setupListener(massimo, "3.3");
        setupListener(divino, "3.4");
        setupListener(gallardo, "3.5");
        setupListener(back, "");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the bus.register and client.attach calls in onStart.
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
