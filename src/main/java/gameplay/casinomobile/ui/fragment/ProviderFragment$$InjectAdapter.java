/*
 * Dagger binding that builds ProviderFragment instances and fills their injected fields. attach
 * has to run first: it asks the linker, by key string, for the User, Router and Bus bindings and
 * for BaseFragment's members binding. getDependencies reports all four as member-injection
 * dependencies. get constructs a fragment and hands it to injectMembers, which sets the three
 * fields and then passes the same object to the superclass binding so BaseFragment's own fields
 * are filled too.
 */
package gameplay.casinomobile.ui.fragment;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;

import java.util.Set;

public final class ProviderFragment$$InjectAdapter extends Binding<ProviderFragment> {
  private Binding<User> user;
  private Binding<Router> router;
  private Binding<Bus> bus;
  private Binding<BaseFragment> supertype;

  public ProviderFragment$$InjectAdapter() {
    // Registers both the plain key and the "members/" key under ProviderFragment's name, so this
    // adapter answers requests for a new fragment and for injecting fields into an existing one.
    super("gameplay.casinomobile.ui.fragment.ProviderFragment", "members/gameplay.casinomobile.ui.fragment.ProviderFragment", false, ProviderFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", ProviderFragment.class, getClass().getClassLoader());
    router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", ProviderFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ProviderFragment.class, getClass().getClassLoader());
    // This request differs from the three above: it asks for the superclass's members binding,
    // which injects fields, rather than a binding that provides a value.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", ProviderFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(user);
    injectMembersBindings.add(router);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProviderFragment get() {
    ProviderFragment result = new ProviderFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProviderFragment object) {
    // Values come from the bindings linked in attach, so these fields stay unfilled if attach has
    // not run.
    object.user = user.get();
    object.router = router.get();
    object.bus = bus.get();
    // Superclass fields are injected after this class's own, on the same object.
    supertype.injectMembers(object);
  }
}
