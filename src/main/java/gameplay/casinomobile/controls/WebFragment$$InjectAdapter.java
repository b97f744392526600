/*
 * Dagger 1 binding that builds a WebFragment and fills its injected fields. attach asks the linker
 * for the Bus and User bindings, getDependencies reports both as member-injection needs, and get
 * creates a fragment and hands it to injectMembers. attach must run before get or injectMembers,
 * because both binding fields stay null until then.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

public final class WebFragment$$InjectAdapter extends Binding<WebFragment> {
  private Binding<Bus> bus;
  private Binding<User> player;

  public WebFragment$$InjectAdapter() {
    // The first key lets the fragment itself be provided, the "members/" key serves injection into
    // an existing instance, and false marks the binding as not a singleton.
    super("gameplay.casinomobile.controls.WebFragment", "members/gameplay.casinomobile.controls.WebFragment", false,
        WebFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", WebFragment.class, getClass()
        .getClassLoader());
    player = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", WebFragment.class, getClass()
        .getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
    injectMembersBindings.add(player);
  }

  @Override
  public WebFragment get() {
    WebFragment result = new WebFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WebFragment object) {
    object.bus = bus.get();
    object.player = player.get();
  }
}
