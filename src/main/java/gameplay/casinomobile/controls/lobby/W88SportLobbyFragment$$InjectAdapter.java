package gameplay.casinomobile.controls.lobby;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.net.Client;

import java.util.Set;

/**
 * A binding to inject members of gameplay.casinomobile.controls.lobby.W88SportLobbyFragment
 */
public final class W88SportLobbyFragment$$InjectAdapter extends Binding<W88SportLobbyFragment> {
  private Binding<Bus> bus;
  private Binding<Client> client;

  /**
   * Arguments are the provide key, the members-injection key, singleton=false, and the requiring
   * class.
   */
  public W88SportLobbyFragment$$InjectAdapter() {
    super("gameplay.casinomobile.controls.lobby.W88SportLobbyFragment", "members/gameplay.casinomobile.controls.lobby.W88SportLobbyFragment", false, W88SportLobbyFragment.class);
  }

  /**
   * Looks up the bindings for the injected members.
   */
  @Override
  public void attach(Linker linker) {
    // Must run before get or injectMembers, which dereference these bindings.
    bus = (Binding<Bus>)linker.requestBinding("com.squareup.otto.Bus", W88SportLobbyFragment.class, getClass().getClassLoader());
    client = (Binding<Client>)linker.requestBinding("gameplay.casinomobile.net.Client", W88SportLobbyFragment.class, getClass().getClassLoader());
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public W88SportLobbyFragment get() {
    // Not a singleton, so every call yields a new, injected fragment.
    W88SportLobbyFragment result = new W88SportLobbyFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Adds the bindings needed to inject members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member bindings are needed, because construction takes no arguments.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(client);
  }

  /**
   * Injects the members of {@code object}.
   */
  @Override
  public void injectMembers(W88SportLobbyFragment object) {
    // Assigns the fragment's package-private fields directly, so they must stay accessible from
    // this package.
    object.bus = bus.get();
    object.client = client.get();
  }

}
