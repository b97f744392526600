/*
 * Dagger binding for SearchFragment, built the same way as the provider fragment's. attach
 * resolves the User, Router and Bus bindings plus BaseFragment's members binding, getDependencies
 * lists all four as member-injection needs, and get creates a fragment and then injects it.
 * injectMembers fills the three fields before passing the object to the superclass binding, so
 * attach has to have run before either method.
 */
package gameplay.casinomobile.ui.fragment;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;

import java.util.Set;

public final class SearchFragment$$InjectAdapter extends Binding<SearchFragment> {
  private Binding<User> user;
  private Binding<Router> router;
  private Binding<Bus> bus;
  private Binding<BaseFragment> supertype;

  public SearchFragment$$InjectAdapter() {
    // The same adapter answers requests for a new SearchFragment and for injecting fields into one
    // created elsewhere.
    super("gameplay.casinomobile.ui.fragment.SearchFragment", "members/gameplay.casinomobile.ui.fragment.SearchFragment", false, SearchFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", SearchFragment.class, getClass().getClassLoader());
    router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", SearchFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SearchFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", SearchFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(user);
    injectMembersBindings.add(router);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SearchFragment get() {
    SearchFragment result = new SearchFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SearchFragment object) {
    object.user = user.get();
    object.router = router.get();
    object.bus = bus.get();
    // Runs last, so BaseFragment's fields are injected on the same object after this class's own.
    supertype.injectMembers(object);
  }
}
