/*
 * Provides LobbyFragment instances to the injector and fills their injected fields. attach must
 * run first: it asks the Linker for bindings of Bus, Client, User, Router and the members binding
 * of BaseFragment, and until then every field here is null. get builds a fragment with its
 * no-argument constructor and passes it to injectMembers. getDependencies reports the same five
 * bindings so the graph can be checked.
 */
package gameplay.casinomobile.controls.lobby;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;

import java.util.Set;

/**
 * Binding for dependency injection
 */
public final class LobbyFragment$$InjectAdapter extends Binding<LobbyFragment> {
    /**
     * Each field is resolved once in attach and then reused for every fragment that is injected.
     */
    private Binding<Bus> bus;
    private Binding<Client> client;
    /**
     * Members binding of the superclass, so that fields BaseFragment declares for injection are
     * filled too.
     */
    private Binding<BaseFragment> supertype;
    private Binding<User> mPlayer;
    private Binding<Router> router;

    public LobbyFragment$$InjectAdapter() {
        // The first key is for providing a LobbyFragment and the second is for injecting into an
        // existing one; false makes each get call build a new instance.
        super("gameplay.casinomobile.controls.lobby.LobbyFragment", "members/gameplay.casinomobile.controls.lobby.LobbyFragment", false,
                LobbyFragment.class);
    }

    @Override @SuppressWarnings("unchecked") public void attach(Linker linker) {
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LobbyFragment.class,
                getClass().getClassLoader());
        client = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client",
                LobbyFragment.class, getClass().getClassLoader());
        mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User",
                LobbyFragment.class, getClass().getClassLoader());
        router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router",
                LobbyFragment.class, getClass().getClassLoader());
        // The members key and the extra flags ask for BaseFragment's injectable fields, not for a
        // provided BaseFragment.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment",
                LobbyFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override public LobbyFragment get() {
        LobbyFragment result = new LobbyFragment();
        injectMembers(result);
        return result;
    }

    /**
     * All five go into the members set and none into the get set, because get uses only the
     * no-argument constructor and needs no constructor arguments.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(bus);
        injectMembersBindings.add(client);
        injectMembersBindings.add(mPlayer);
        injectMembersBindings.add(router);
        injectMembersBindings.add(supertype);
    }

    /**
     * Sets this class's own fields first, then lets the superclass binding fill the fields
     * BaseFragment declares.
     */
    @Override public void injectMembers(LobbyFragment object) {
        object.bus = bus.get();
        object.client = client.get();
        object.mPlayer = mPlayer.get();
        object.router = router.get();
        supertype.injectMembers(object);
    }
}
