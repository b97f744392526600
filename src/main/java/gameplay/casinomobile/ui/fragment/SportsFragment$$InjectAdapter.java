package gameplay.casinomobile.ui.fragment;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;

import java.util.Set;

/**
 * A binding to create gameplay.casinomobile.ui.fragment.SportsFragment instances.
 */
public final class SportsFragment$$InjectAdapter extends Binding<SportsFragment> {
  /**
   * Dagger binding that creates SportsFragment. The injected router is replaced in
   * onActivityCreated when the host is a FrameActivity.
   */
  private Binding<Router> router;
  private Binding<User> user;
  private Binding<Bus> bus;
  private Binding<BaseFragment> supertype;

  public SportsFragment$$InjectAdapter() {
    // Keys are the class name and its "members/" form. The false marks the binding as not a
    // singleton.
    super("gameplay.casinomobile.ui.fragment.SportsFragment", "members/gameplay.casinomobile.ui.fragment.SportsFragment", false, SportsFragment.class);
  }

  /**
   * Used by the injector to retrieve dependencies.
   */
  @Override
  public void attach(Linker linker) {
    router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", SportsFragment.class, getClass().getClassLoader());
    user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", SportsFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SportsFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", SportsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new instance of the type to inject, with its members injected.
   */
  @Override
  public SportsFragment get() {
    // The no-arg constructor needs nothing, so only member-injection dependencies are collected.
    SportsFragment result = new SportsFragment();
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
    injectMembersBindings.add(router);
    injectMembersBindings.add(user);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects dependencies into the fields of {@code object}, then into those of its supertype.
   */
  @Override
  public void injectMembers(SportsFragment object) {
    // Own fields are set before BaseFragment's members, so the supertype sees them already set.
    object.router = router.get();
    object.user = user.get();
    object.bus = bus.get();
    supertype.injectMembers(object);
  }

}
