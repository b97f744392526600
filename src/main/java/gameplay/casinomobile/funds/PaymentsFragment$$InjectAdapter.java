/*
 * Dagger 1 binding that builds PaymentsFragment instances and fills their @Inject fields. attach
 * must run first, to resolve the bindings for User, MemberSystemService and the BaseFragment
 * members. getDependencies reports all three as members-injection dependencies. get and
 * injectMembers then read them: injection assigns this class's two fields and then hands the
 * object to the BaseFragment members binding.
 */
package gameplay.casinomobile.funds;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.net.memberSystem.MemberSystemService;

import java.util.Set;

public final class PaymentsFragment$$InjectAdapter extends Binding<PaymentsFragment> {
  private Binding<User> user;
  private Binding<MemberSystemService> memberSystemService;
  private Binding<BaseFragment> supertype;

  public PaymentsFragment$$InjectAdapter() {
    // The first key is the provide key, the second carries the members/ prefix, and false marks
    // the binding as not a singleton.
    super("gameplay.casinomobile.funds.PaymentsFragment", "members/gameplay.casinomobile.funds.PaymentsFragment", false, PaymentsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", PaymentsFragment.class, getClass().getClassLoader());
    memberSystemService = (Binding<MemberSystemService>) linker.requestBinding("gameplay.casinomobile.net.memberSystem.MemberSystemService", PaymentsFragment.class, getClass().getClassLoader());
    // The supertype is requested by its members key, so it only injects BaseFragment's own fields
    // into the existing object and does not build a new instance.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", PaymentsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(user);
    injectMembersBindings.add(memberSystemService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PaymentsFragment get() {
    PaymentsFragment result = new PaymentsFragment();
    // Builds with the plain constructor and then injects fields, since the PaymentsFragment
    // constructor carries no @Inject.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PaymentsFragment object) {
    object.user = user.get();
    object.memberSystemService = memberSystemService.get();
    supertype.injectMembers(object);
  }
}
