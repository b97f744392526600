/*
 * Lets the dependency graph create ReportDialog instances and fill their User and Bus fields.
 * attach must run before get or injectMembers, because it resolves the two bindings those methods
 * read.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

public final class ReportDialog$$InjectAdapter extends Binding<ReportDialog> {
  private Binding<User> mPlayer;
  private Binding<Bus> mBus;

  public ReportDialog$$InjectAdapter() {
    super("gameplay.casinomobile.controls.ReportDialog", "members/gameplay.casinomobile.controls.ReportDialog", false, ReportDialog.class);
  }

  @Override
  public void attach(Linker linker) {
    // Bindings are requested by their fully qualified key, with ReportDialog as the requesting
    // class.
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", ReportDialog.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ReportDialog.class, getClass().getClassLoader());
  }

  @Override
  public ReportDialog get() {
    // A new dialog is built with the no-argument constructor and then member-injected.
    ReportDialog result = new ReportDialog();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are member-injection ones. getBindings stays empty because construction
    // takes no arguments.
    injectMembersBindings.add(mPlayer);
    injectMembersBindings.add(mBus);
  }

  @Override
  public void injectMembers(ReportDialog object) {
    object.mPlayer = mPlayer.get();
    object.mBus = mBus.get();
  }
}
