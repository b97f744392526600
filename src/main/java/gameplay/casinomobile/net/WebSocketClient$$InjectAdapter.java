/*
 * Lets the Dagger graph build a WebSocketClient. attach requests bindings for the Bus, the
 * application Context and the OkHttpClient, which get passes to the constructor, and a members
 * binding for the WebSocketListener superclass. getDependencies reports these bindings so the
 * linker can resolve them before get runs.
 */
package gameplay.casinomobile.net;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.WebSocketListener;

public final class WebSocketClient$$InjectAdapter extends Binding<WebSocketClient> {
  private Binding<Bus> bus;
  private Binding<Context> context;
  private Binding<OkHttpClient> client;
  private Binding<WebSocketListener> supertype;

  public WebSocketClient$$InjectAdapter() {
    // The first key serves provision and the second member injection; false marks the binding as
    // not a singleton.
    super("gameplay.casinomobile.net.WebSocketClient", "members/gameplay.casinomobile.net.WebSocketClient", false, WebSocketClient.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", WebSocketClient.class, getClass().getClassLoader());
    // The key carries the ForApplication qualifier, so the application-qualified Context is
    // supplied and no other Context.
    context = (Binding<Context>) linker.requestBinding("@gameplay.casinomobile.core.ForApplication()/android.content.Context", WebSocketClient.class, getClass().getClassLoader());
    client = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", WebSocketClient.class, getClass().getClassLoader());
    // The last two arguments let the superclass have no injectable members without the link
    // failing.
    supertype = (Binding<WebSocketListener>) linker.requestBinding("members/okhttp3.WebSocketListener", WebSocketClient.class, getClass().getClassLoader(), false, true);
  }

  /**
   * The constructor runs first, and it already calls mBus.register(this). Members are injected afterwards
   * through the WebSocketListener binding.
   */
  @Override
  public WebSocketClient get() {
    WebSocketClient result = new WebSocketClient(bus.get(), context.get(), client.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(bus);
    getBindings.add(context);
    getBindings.add(client);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(WebSocketClient object) {
    supertype.injectMembers(object);
  }
}
