/*
 * Dagger binding that creates a W88LobbyFragment and injects its Bus and Client. attach must run
 * first to resolve both bindings, which getDependencies then reports as members-injection
 * dependencies. The fragment extends the support Fragment directly and there is no parent binding,
 * so injectMembers sets just these two fields.
 */
package gameplay.casinomobile.controls.lobby;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.net.Client;

import java.util.Set;

public final class W88LobbyFragment$$InjectAdapter extends Binding<W88LobbyFragment> {
  private Binding<Bus> bus;
  private Binding<Client> client;

  public W88LobbyFragment$$InjectAdapter() {
    super("gameplay.casinomobile.controls.lobby.W88LobbyFragment", "members/gameplay.casinomobile.controls.lobby.W88LobbyFragment", false, W88LobbyFragment.class);
  }

  @Override public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", W88LobbyFragment.class, getClass().getClassLoader());
    client = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client", W88LobbyFragment.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
    injectMembersBindings.add(client);
  }

  @Override public W88LobbyFragment get() {
    // Each call builds a new fragment, because the constructor marks the binding as not a
    // singleton.
    W88LobbyFragment result = new W88LobbyFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(W88LobbyFragment object) {
    object.bus = bus.get();
    object.client = client.get();
  }

}
