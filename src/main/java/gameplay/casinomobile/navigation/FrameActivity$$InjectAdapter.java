/*
 * Dagger 1 binding that builds and field-injects FrameActivity. attach looks up one binding for
 * each injected field by its fully qualified key, and also the members binding of BaseActivity.
 * getDependencies reports all seven to the linker. get creates an instance, and injectMembers
 * fills the six fields before passing the object to the supertype binding. attach must run before
 * get or injectMembers, because both dereference the bindings it sets.
 */
package gameplay.casinomobile.navigation;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.analytics.AnalyticsAdapter;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.net.Client;

import java.util.Set;

import okhttp3.OkHttpClient;

public final class FrameActivity$$InjectAdapter extends Binding<FrameActivity> {

  private Binding<Router> router;
  private Binding<User> user;
  private Binding<Bus> bus;
  private Binding<OkHttpClient> okHttpClient;
  private Binding<Client> client;
  private Binding<AnalyticsAdapter> analyticsAdapter;
  /**
   * Members-only binding for BaseActivity, used so the superclass's injected fields are filled
   * after this class's own.
   */
  private Binding<BaseActivity> supertype;

  public FrameActivity$$InjectAdapter() {
    // The first key provides FrameActivity instances and the "members/" key injects an existing
    // one. NOT_SINGLETON means each get() builds a new activity object.
    super("gameplay.casinomobile.navigation.FrameActivity", "members/gameplay.casinomobile.navigation.FrameActivity", NOT_SINGLETON, FrameActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", FrameActivity.class, getClass().getClassLoader());
    user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", FrameActivity.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", FrameActivity.class, getClass().getClassLoader());
    okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", FrameActivity.class, getClass().getClassLoader());
    client = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client", FrameActivity.class, getClass().getClassLoader());
    analyticsAdapter = (Binding<AnalyticsAdapter>) linker.requestBinding("gameplay.casinomobile.analytics.AnalyticsAdapter", FrameActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/gameplay.casinomobile.core.BaseActivity", FrameActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go into the members-injection set and none into getBindings, because this adapter
    // only injects fields and passes no constructor arguments.
    injectMembersBindings.add(router);
    injectMembersBindings.add(user);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(okHttpClient);
    injectMembersBindings.add(client);
    injectMembersBindings.add(analyticsAdapter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FrameActivity get() {
    FrameActivity result = new FrameActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FrameActivity object) {
    object.router = router.get();
    object.user = user.get();
    object.bus = bus.get();
    object.okHttpClient = okHttpClient.get();
    object.client = client.get();
    object.analyticsAdapter = analyticsAdapter.get();
    // Called after the subclass fields are assigned, so the superclass fields are injected last.
    supertype.injectMembers(object);
  }
}
