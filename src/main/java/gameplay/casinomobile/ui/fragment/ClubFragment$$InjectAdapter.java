/*
 * Builds ClubFragment instances and fills their injected fields from Dagger's runtime graph.
 * attach must run first: it asks the Linker for the User, Router and Bus bindings and for the
 * BaseFragment members binding, each looked up by its string key. getDependencies reports all four
 * as members-injection dependencies. get constructs a fragment with the no-arg constructor and
 * hands it to injectMembers, which sets the three fields and then lets the BaseFragment binding
 * fill the inherited members.
 */
package gameplay.casinomobile.ui.fragment;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;

import java.util.Set;

public final class ClubFragment$$InjectAdapter extends Binding<ClubFragment> {
  private Binding<User> user;
  private Binding<Router> router;
  private Binding<Bus> bus;
  private Binding<BaseFragment> supertype;

  public ClubFragment$$InjectAdapter() {
    // The plain class name is the provides key and the "members/" key is the members-injection
    // key; false means the binding is not a singleton.
    super("gameplay.casinomobile.ui.fragment.ClubFragment", "members/gameplay.casinomobile.ui.fragment.ClubFragment", false, ClubFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", ClubFragment.class, getClass().getClassLoader());
    router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", ClubFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ClubFragment.class, getClass().getClassLoader());
    // The two extra flags let BaseFragment be requested even if it has no injected members of its
    // own.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", ClubFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(user);
    injectMembersBindings.add(router);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ClubFragment get() {
    ClubFragment result = new ClubFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ClubFragment object) {
    object.user = user.get();
    object.router = router.get();
    object.bus = bus.get();
    // Superclass members are filled only after this class's own fields have been set.
    supertype.injectMembers(object);
  }

}
