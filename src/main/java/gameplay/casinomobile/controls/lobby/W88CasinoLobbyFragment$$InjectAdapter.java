/*
 * Dagger binding that creates a W88CasinoLobbyFragment and injects Bus, Client, User and Router
 * into it. attach has to run before the other methods, since it fills the five binding fields from
 * the linker, including the members-only binding of BaseFragment. getDependencies lists all five
 * as members-injection dependencies. get builds the fragment with its no-argument constructor, and
 * injectMembers assigns this class's four fields before passing the object to the parent binding.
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

public final class W88CasinoLobbyFragment$$InjectAdapter extends Binding<W88CasinoLobbyFragment> {
  private Binding<Bus> bus;
  private Binding<Client> client;
  private Binding<User> mPlayer;
  private Binding<Router> router;
  private Binding<BaseFragment> supertype;

  public W88CasinoLobbyFragment$$InjectAdapter() {
    // The false flag makes the binding unscoped, so each get yields a new fragment.
    super("gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment",
            "members/gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment", false,
            W88CasinoLobbyFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", W88CasinoLobbyFragment.class,
            getClass().getClassLoader());
    client = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client",
            W88CasinoLobbyFragment.class, getClass().getClassLoader());
    // The User instance lands in the fragment's mPlayer field.
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User",
            W88CasinoLobbyFragment.class, getClass().getClassLoader());
    router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router",
            W88CasinoLobbyFragment.class, getClass().getClassLoader());
    // Requested by its members/ key: only field injection of BaseFragment is needed, never its
    // construction.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment",
            W88CasinoLobbyFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
    injectMembersBindings.add(client);
    injectMembersBindings.add(mPlayer);
    injectMembersBindings.add(router);
    injectMembersBindings.add(supertype);
  }

  @Override
  public W88CasinoLobbyFragment get() {
    W88CasinoLobbyFragment result = new W88CasinoLobbyFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(W88CasinoLobbyFragment object) {
    object.bus = bus.get();
    object.client = client.get();
    object.mPlayer = mPlayer.get();
    object.router = router.get();
    // Parent fields are injected last, after the four declared here.
    supertype.injectMembers(object);
  }

}
