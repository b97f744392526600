/*
 * Dagger 1 binding that only injects into an ActionBar that already exists. The null provide key
 * means it never constructs one. attach requests the Bus binding, and injectMembers copies that
 * bus into the bar's field.
 */
package gameplay.casinomobile.controls.basic;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ActionBar$$InjectAdapter extends Binding<ActionBar> {
  private Binding<Bus> bus;

  public ActionBar$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.basic.ActionBar", false, ActionBar.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ActionBar.class, getClass()
        .getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
  }

  @Override
  public void injectMembers(ActionBar object) {
    object.bus = bus.get();
  }
}
