/*
 * Dagger binding for HelpsFragment. attach resolves the Bus binding through the linker;
 * injectMembers copies a Bus into the fragment's bus field; get builds a new fragment and injects
 * it. Since bus is set in attach, attach has to run before injectMembers or get.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class HelpsFragment$$InjectAdapter extends Binding<HelpsFragment> {
  private Binding<Bus> bus;

  public HelpsFragment$$InjectAdapter() {
    super("gameplay.casinomobile.controls.HelpsFragment",
    "members/gameplay.casinomobile.controls.HelpsFragment",
    false, HelpsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // The Bus is requested by its class name, with HelpsFragment as the requiring class.
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", HelpsFragment.class, getClass().getClassLoader());
  }

  @Override
  public void injectMembers(HelpsFragment object) {
    object.bus = bus.get();
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Bus is listed only as a members-injection dependency, matching the field injection.
    injectMembersBindings.add(bus);
  }

  @Override
  public HelpsFragment get() {
    HelpsFragment result = new HelpsFragment();
    injectMembers(result);
    return result;
  }

}
