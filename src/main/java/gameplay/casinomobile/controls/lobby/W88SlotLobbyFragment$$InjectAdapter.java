package gameplay.casinomobile.controls.lobby;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.net.Client;

import java.util.Set;

/**
 * A binding to inject members of gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment
 */
public final class W88SlotLobbyFragment$$InjectAdapter extends Binding<W88SlotLobbyFragment> {
  private Binding<Bus> bus;
  private Binding<Client> client;

  /**
   * Arguments are the provide key, the members-injection key, singleton=false, and the class that
   * requires this binding.
   */
  public W88SlotLobbyFragment$$InjectAdapter() {
    super("gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment", "members/gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment", false, W88SlotLobbyFragment.class);
  }

  /**
   * Looks up the bindings for the injected members.
   */
  @Override
  public void attach(Linker linker) {
    // Dependencies are resolved here, so attach must run before get or injectMembers.
    bus = (Binding<Bus>)linker.requestBinding("com.squareup.otto.Bus", W88SlotLobbyFragment.class, getClass().getClassLoader());
    client = (Binding<Client>)linker.requestBinding("gameplay.casinomobile.net.Client", W88SlotLobbyFragment.class, getClass().getClassLoader());
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public W88SlotLobbyFragment get() {
    // Because the binding is not a singleton, each call builds and injects a new fragment.
    W88SlotLobbyFragment result = new W88SlotLobbyFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Adds the bindings needed to inject members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member bindings are listed, since the fragment has no constructor dependencies.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(client);
  }

  /**
   * Injects the members of {@code object}.
   */
  @Override
  public void injectMembers(W88SlotLobbyFragment object) {
    // Writes package-private fields directly, so the fragment's fields must stay non-private and
    // in this package.
    object.bus = bus.get();
    object.client = client.get();
  }

}
