/*
 * Registers every provider method of AndroidModule with Dagger's binding map, each under a string
 * key made from the provided type's fully qualified name. getBindings creates one ProvidesBinding
 * subclass per provider and hands it to the BindingsGroup; each binding's get() simply calls the
 * matching module method. The two providers that take an argument (MemberSystemService needing
 * OkHttpClient, Client needing WebSocketClient) look up that argument's binding in attach()
 * through the Linker and report it from getDependencies(). This means linking must run before
 * get(), while the parameterless bindings need no linking step.
 */
package gameplay.casinomobile.core;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import gameplay.casinomobile.analytics.AnalyticsAdapter;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.WebSocketClient;
import gameplay.casinomobile.net.memberSystem.MemberSystemService;

import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * A manifest of {@code @Provides} methods for {@link AndroidModule}.
 */
public final class AndroidModule$$ModuleAdapter extends ModuleAdapter<AndroidModule> {
  /**
   * Empty, so this module names no injection entry points of its own for Dagger to validate.
   */
  private static final String[] INJECTS = {

  };

  /**
   * No classes receive static field injection from this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /**
   * No other modules are pulled in; every binding registered here comes from AndroidModule itself.
   */
  private static final Class<?>[] INCLUDES = {
  };

  public AndroidModule$$ModuleAdapter() {
    // Dagger 1 reads these arguments as module class, entry points, static injections, overrides =
    // false, includes, complete = true and library = true, the last matching the library flag on
    // the module annotation.
    super(AndroidModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, AndroidModule module) {
    // The key carries the @ForApplication qualifier prefix, so only a Context requested with that
    // qualifier resolves to this binding; a plain Context key would not match it.
    map.contributeProvidesBinding("@gameplay.casinomobile.core.ForApplication()/android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
    map.contributeProvidesBinding("gameplay.casinomobile.domains.User", new ProvideUserProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideBusProvidesAdapter(module));
    map.contributeProvidesBinding("gameplay.casinomobile.net.Client", new ProvideClientProvidesAdapter(module));
    map.contributeProvidesBinding("gameplay.casinomobile.analytics.AnalyticsAdapter", new ProvideAnalyticAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("okhttp3.OkHttpClient", new ProvideHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("gameplay.casinomobile.navigation.Router", new ProvideRouterProvidesAdapter(module));
    map.contributeProvidesBinding("gameplay.casinomobile.net.memberSystem.MemberSystemService", new ProvideMemberSystemServiceProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding from {@link AndroidModule}.
   * This was provided by
   * {@link gameplay.casinomobile.core.AndroidModule#provideMemberSystemService}.
   */
  public static final class ProvideMemberSystemServiceProvidesAdapter extends ProvidesBinding<MemberSystemService> {
    /**
     * Module instance whose provider method runs each time get() is called.
     */
    private final AndroidModule module;

    /**
     * Stays null until attach() runs, so calling get() before linking would throw a
     * NullPointerException.
     */
    private Binding<OkHttpClient> client;

    public ProvideMemberSystemServiceProvidesAdapter(AndroidModule module) {
      // The true argument marks the binding as singleton, in line with @Singleton on the provider;
      // the last two strings name the module and method for Dagger's error messages.
      super("gameplay.casinomobile.net.memberSystem.MemberSystemService", true, "gameplay.casinomobile.core.AndroidModule", "provideMemberSystemService");
      this.module = module;
      // Library bindings are not reported as unused when nothing in the graph requests them.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the OkHttpClient binding by its string key, which getBindings contributes from
      // this same module, so the service is built on the shared HTTP client.
      client = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", AndroidModule.class, getClass().getClassLoader());
    }

    @Override
    public MemberSystemService get() {
      return module.provideMemberSystemService(client.get());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring the client dependency lets Dagger check the graph and link the HTTP client
      // before this binding.
      getBindings.add(client);
    }
  }

  /**
   * A {@code @Provides} method's binding from {@link AndroidModule}.
   * This was provided by
   * {@link gameplay.casinomobile.core.AndroidModule#provideRouter}.
   */
  public static final class ProvideRouterProvidesAdapter extends ProvidesBinding<Router> {
    private final AndroidModule module;

    /**
     * Router takes no arguments, so this binding needs no attach() or getDependencies() override.
     */
    public ProvideRouterProvidesAdapter(AndroidModule module) {
      super("gameplay.casinomobile.navigation.Router", true, "gameplay.casinomobile.core.AndroidModule", "provideRouter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Router get() {
      return module.provideRouter();
    }
  }

  /**
   * A {@code @Provides} method's binding from {@link AndroidModule}.
   * This was provided by
   * {@link gameplay.casinomobile.core.AndroidModule#provideHttpClient}.
   */
  public static final class ProvideHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
    private final AndroidModule module;

    public ProvideHttpClientProvidesAdapter(AndroidModule module) {
      super("okhttp3.OkHttpClient", true, "gameplay.casinomobile.core.AndroidModule", "provideHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OkHttpClient get() {
      return module.provideHttpClient();
    }
  }

  /**
   * A {@code @Provides} method's binding from {@link AndroidModule}.
   * This was provided by
   * {@link gameplay.casinomobile.core.AndroidModule#provideAnalyticAdapter}.
   */
  public static final class ProvideAnalyticAdapterProvidesAdapter extends ProvidesBinding<AnalyticsAdapter> {
    private final AndroidModule module;

    public ProvideAnalyticAdapterProvidesAdapter(AndroidModule module) {
      super("gameplay.casinomobile.analytics.AnalyticsAdapter", true, "gameplay.casinomobile.core.AndroidModule", "provideAnalyticAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AnalyticsAdapter get() {
      return module.provideAnalyticAdapter();
    }
  }

  /**
   * A {@code @Provides} method's binding from {@link AndroidModule}.
   * This was provided by
   * {@link gameplay.casinomobile.core.AndroidModule#provideClient}.
   */
  public static final class ProvideClientProvidesAdapter extends ProvidesBinding<Client> {
    private final AndroidModule module;

    private Binding<WebSocketClient> client;

    public ProvideClientProvidesAdapter(AndroidModule module) {
      super("gameplay.casinomobile.net.Client", true, "gameplay.casinomobile.core.AndroidModule", "provideClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The WebSocketClient key is not among those contributed in getBindings, so the linker has
      // to resolve it from elsewhere in the object graph.
      client = (Binding<WebSocketClient>) linker.requestBinding("gameplay.casinomobile.net.WebSocketClient", AndroidModule.class, getClass().getClassLoader());
    }

    @Override
    public Client get() {
      // Whatever WebSocketClient the linker supplies is passed straight through and becomes the
      // Client binding.
      return module.provideClient(client.get());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(client);
    }
  }

  /**
   * A {@code @Provides} method's binding from {@link AndroidModule}.
   * This was provided by {@link gameplay.casinomobile.core.AndroidModule#provideBus}.
   */
  public static final class ProvideBusProvidesAdapter extends ProvidesBinding<Bus> {
    private final AndroidModule module;

    public ProvideBusProvidesAdapter(AndroidModule module) {
      super("com.squareup.otto.Bus", true, "gameplay.casinomobile.core.AndroidModule", "provideBus");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Bus get() {
      return module.provideBus();
    }
  }

  /**
   * A {@code @Provides} method's binding from {@link AndroidModule}.
   * This was provided by {@link gameplay.casinomobile.core.AndroidModule#provideUser}.
   */
  public static final class ProvideUserProvidesAdapter extends ProvidesBinding<User> {
    private final AndroidModule module;

    public ProvideUserProvidesAdapter(AndroidModule module) {
      super("gameplay.casinomobile.domains.User", true, "gameplay.casinomobile.core.AndroidModule", "provideUser");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public User get() {
      return module.provideUser();
    }
  }

  /**
   * A {@code @Provides} method's binding from {@link AndroidModule}.
   * This was provided by
   * {@link gameplay.casinomobile.core.AndroidModule#provideApplicationContext}.
   */
  public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context> {
    private final AndroidModule module;

    public ProvideApplicationContextProvidesAdapter(AndroidModule module) {
      // The key must equal the one passed to contributeProvidesBinding above, including the
      // @ForApplication qualifier prefix.
      super("@gameplay.casinomobile.core.ForApplication()/android.content.Context", true, "gameplay.casinomobile.core.AndroidModule", "provideApplicationContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideApplicationContext();
    }
  }
}
