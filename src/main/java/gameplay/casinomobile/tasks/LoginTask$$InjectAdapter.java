/*
 * Injects LoginTask's client field for the Dagger object graph. attach looks up the Client binding
 * through the linker, getDependencies reports it as a member-injection dependency, and
 * injectMembers assigns its value to the task, so attach must run before injectMembers.
 */
package gameplay.casinomobile.tasks;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.net.Client;

import java.util.Set;

/**
 * A {@code Binding<LoginTask>} implementation which satisfies Dagger's
 * infrastructure requirements by injecting fields annotated with {@code @Inject}.
 */
public final class LoginTask$$InjectAdapter extends Binding<LoginTask>
{
  private Binding<Client> client;

  public LoginTask$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.tasks.LoginTask", false, LoginTask.class);
  }
  
  @Override
  public void attach(Linker linker)
  {
    client = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client", LoginTask.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(client);
  }

  @Override
  public void injectMembers(LoginTask where)
  {
    where.client = client.get();
  }

}
