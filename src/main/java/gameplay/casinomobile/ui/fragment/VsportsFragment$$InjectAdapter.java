/*
 * Dagger binding that builds VsportsFragment and injects its router, user and bus fields. It then
 * hands the same object to BaseFragment's member binding, so fields declared in the superclass are
 * filled as well. attach resolves all four bindings and must run before get or injectMembers.
 */
package gameplay.casinomobile.ui.fragment;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;

import java.util.Set;

public final class VsportsFragment$$InjectAdapter extends Binding<VsportsFragment> {
  private Binding<Router> router;
  private Binding<User> user;
  private Binding<Bus> bus;
  private Binding<BaseFragment> supertype;

  public VsportsFragment$$InjectAdapter() {
    super("gameplay.casinomobile.ui.fragment.VsportsFragment", "members/gameplay.casinomobile.ui.fragment.VsportsFragment", false, VsportsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", VsportsFragment.class, getClass().getClassLoader());
    user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", VsportsFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", VsportsFragment.class, getClass().getClassLoader());
    // The members-only key asks for BaseFragment's field injection, not for a way to construct a
    // BaseFragment.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", VsportsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public VsportsFragment get() {
    VsportsFragment result = new VsportsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(router);
    injectMembersBindings.add(user);
    injectMembersBindings.add(bus);
    // All four are member-injection dependencies; none of them is needed to call the constructor.
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(VsportsFragment object) {
    object.router = router.get();
    object.user = user.get();
    object.bus = bus.get();
    // Superclass fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }
}
