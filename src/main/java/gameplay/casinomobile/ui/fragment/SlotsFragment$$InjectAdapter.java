package gameplay.casinomobile.ui.fragment;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;

import java.util.Set;

/**
 * A binding to create gameplay.casinomobile.ui.fragment.SlotsFragment instances.
 */
public final class SlotsFragment$$InjectAdapter extends Binding<SlotsFragment> {
  private Binding<User> user;
  private Binding<Router> router;
  private Binding<Bus> bus;
  private Binding<BaseFragment> supertype;

  public SlotsFragment$$InjectAdapter() {
    // Keys are the class name and its "members/" form. The false marks the binding as not a
    // singleton.
    super("gameplay.casinomobile.ui.fragment.SlotsFragment", "members/gameplay.casinomobile.ui.fragment.SlotsFragment", false, SlotsFragment.class);
  }

  /**
   * Used by the injector to retrieve dependencies.
   */
  @Override
  public void attach(Linker linker) {
    user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", SlotsFragment.class, getClass().getClassLoader());
    router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", SlotsFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SlotsFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", SlotsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new instance of the type to inject, with its members injected.
   */
  @Override
  public SlotsFragment get() {
    // Built with the no-arg constructor, then field-injected. This is why getBindings stays empty.
    SlotsFragment result = new SlotsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Collects the bindings this type depends on.
   *
   * @param getBindings the bindings needed to create an instance.
   * @param injectMembersBindings the bindings needed to inject members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(user);
    injectMembersBindings.add(router);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects dependencies into the fields of {@code object}, then into those of its supertype.
   */
  @Override
  public void injectMembers(SlotsFragment object) {
    // Own fields are set before BaseFragment's members are injected.
    object.user = user.get();
    object.router = router.get();
    object.bus = bus.get();
    supertype.injectMembers(object);
  }

}
