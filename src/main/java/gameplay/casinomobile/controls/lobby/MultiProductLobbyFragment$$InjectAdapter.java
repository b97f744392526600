/*
 * Dagger binding that builds a MultiProductLobbyFragment and fills its injected fields. attach
 * must run first: it asks the linker for the bindings of Bus, Client, User, Router and
 * AnalyticsAdapter, plus the members binding of BaseFragment. getDependencies reports all six as
 * members-injection dependencies. get creates a fragment with the no-argument constructor, and
 * injectMembers copies a value from each binding into the matching field before letting the
 * BaseFragment binding fill the inherited ones.
 */
package gameplay.casinomobile.controls.lobby;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.analytics.AnalyticsAdapter;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;

import java.util.Set;

public final class MultiProductLobbyFragment$$InjectAdapter extends Binding<MultiProductLobbyFragment> {
    private Binding<Bus> bus;
    private Binding<Client> client;
    private Binding<User> player;
    private Binding<Router> router;
    private Binding<AnalyticsAdapter> analyticsAdapter;
    private Binding<BaseFragment> supertype;

    public MultiProductLobbyFragment$$InjectAdapter() {
        // Registers under both the class name, used by get, and the members/ key, used by
        // injectMembers. The false flag marks it as not a singleton, so each get returns a new
        // fragment.
        super("gameplay.casinomobile.controls.lobby.MultiProductLobbyFragment",
                "members/gameplay.casinomobile.controls.lobby.MultiProductLobbyFragment", false,
                MultiProductLobbyFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MultiProductLobbyFragment.class,
                getClass().getClassLoader());
        client = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client",
                MultiProductLobbyFragment.class, getClass().getClassLoader());
        player = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User",
                MultiProductLobbyFragment.class, getClass().getClassLoader());
        router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router",
                MultiProductLobbyFragment.class, getClass().getClassLoader());
        analyticsAdapter = (Binding<AnalyticsAdapter>) linker.requestBinding("gameplay.casinomobile.analytics.AnalyticsAdapter",
                MultiProductLobbyFragment.class, getClass().getClassLoader());
        // The members/ key asks only for field injection of the parent class, never for a way to
        // construct a BaseFragment.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment",
                MultiProductLobbyFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(bus);
        injectMembersBindings.add(client);
        injectMembersBindings.add(player);
        injectMembersBindings.add(router);
        injectMembersBindings.add(analyticsAdapter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public MultiProductLobbyFragment get() {
        MultiProductLobbyFragment result = new MultiProductLobbyFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MultiProductLobbyFragment object) {
        object.bus = bus.get();
        object.client = client.get();
        object.player = player.get();
        object.router = router.get();
        object.analyticsAdapter = analyticsAdapter.get();
        // The parent's injected fields are filled last, after the five declared on this class.
        supertype.injectMembers(object);
    }

}
