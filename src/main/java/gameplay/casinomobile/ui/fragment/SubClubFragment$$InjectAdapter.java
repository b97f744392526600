/*
 * Dagger binding that builds SubClubFragment and sets its bus field. attach must run first,
 * because it resolves the Bus binding that get and injectMembers read. get calls the no-argument
 * constructor and then injects the new fragment.
 */
package gameplay.casinomobile.ui.fragment;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SubClubFragment$$InjectAdapter extends Binding<SubClubFragment> {
  private Binding<Bus> bus;

  public SubClubFragment$$InjectAdapter() {
    super("gameplay.casinomobile.ui.fragment.SubClubFragment", "members/gameplay.casinomobile.ui.fragment.SubClubFragment", false, SubClubFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SubClubFragment.class, getClass().getClassLoader());
  }

  @Override
  public SubClubFragment get() {
    SubClubFragment result = new SubClubFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Bus is listed only as a member-injection dependency, since calling the constructor needs
    // nothing.
    injectMembersBindings.add(bus);
  }

  @Override
  public void injectMembers(SubClubFragment object) {
    object.bus = bus.get();
  }
}
