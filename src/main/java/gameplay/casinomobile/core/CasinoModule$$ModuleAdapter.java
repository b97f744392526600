/*
 * Describes to Dagger 1's object graph what CasinoModule contributes: the classes whose members it
 * may inject, no static injections, no included modules, and one provides binding for the
 * activity-qualified Context. The constructor hands these arrays and flags to ModuleAdapter.
 * getBindings then registers a ProvideActivityProvidesAdapter that holds the module instance and
 * calls back into it whenever the graph asks for that Context.
 */
package gameplay.casinomobile.core;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class CasinoModule$$ModuleAdapter extends ModuleAdapter<CasinoModule> {
  private static final String[] INJECTS = { "members/gameplay.casinomobile.SplashActivity", "members/gameplay.casinomobile.LoginActivity", "members/gameplay.casinomobile.navigation.FrameActivity", "members/gameplay.casinomobile.MainActivity", "members/gameplay.casinomobile.TestActivity", "members/gameplay.casinomobile.controls.BaccaratGame", "members/gameplay.casinomobile.controls.LimitSelector", "members/gameplay.casinomobile.controls.history.HistoriesFragment", "members/gameplay.casinomobile.controls.ReportDialog", "members/gameplay.casinomobile.controls.basic.ActionBar", "members/gameplay.casinomobile.controls.lobby.LobbyFragment", "members/gameplay.casinomobile.controls.GameFragment", "members/gameplay.casinomobile.controls.history.HistoriesListPage", "members/gameplay.casinomobile.controls.WebFragment", "members/gameplay.casinomobile.controls.lobby.LobbyCoverflow", "members/gameplay.casinomobile.controls.DragonTigerGame", "members/gameplay.casinomobile.controls.SevenUpGame", "members/gameplay.casinomobile.controls.RouletteGame", "members/gameplay.casinomobile.controls.betarea.RouletteBetArea", "members/gameplay.casinomobile.controls.SicboGame", "members/gameplay.casinomobile.controls.betarea.SicboBetArea", "members/gameplay.casinomobile.controls.lobby.LobbyLimitSelector", "members/gameplay.casinomobile.controls.BaccaratSuper98Game", "members/gameplay.casinomobile.controls.ColordiceGame", "members/gameplay.casinomobile.controls.betarea.ColordiceBetArea", "members/gameplay.casinomobile.controls.TambolaGame", "members/gameplay.casinomobile.controls.betarea.TambolaBetArea", "members/gameplay.casinomobile.controls.ThreepicturesGame", "members/gameplay.casinomobile.controls.betarea.ThreepicturesBetArea", "members/gameplay.casinomobile.controls.FantanGame", "members/gameplay.casinomobile.controls.betarea.FantanBetArea", "members/gameplay.casinomobile.controls.lobby.W88LobbyFragment", "members/gameplay.casinomobile.controls.lobby.W88SportLobbyFragment", "members/gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment", "members/gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment", "members/gameplay.casinomobile.controls.HelpsFragment", "members/gameplay.casinomobile.core.SideMenuActivity", "members/gameplay.casinomobile.controls.Fabulous4Game", "members/gameplay.casinomobile.controls.betarea.Fabulous4BetArea", "members/gameplay.casinomobile.controls.SqueezeBaccaratGame", "members/gameplay.casinomobile.controls.SqueezeBaccaratSuper98Game", "members/gameplay.casinomobile.controls.TableJump", "members/gameplay.casinomobile.controls.TableQuickJump", "members/gameplay.casinomobile.webview.WebViewFragment", "members/gameplay.casinomobile.home.HomeFragment", "members/gameplay.casinomobile.funds.PaymentsFragment", "members/gameplay.casinomobile.settings.SettingsFragment", "members/gameplay.casinomobile.controls.cards.CardCurlView", "members/gameplay.casinomobile.controls.SuperThreepicturesGame", "members/gameplay.casinomobile.controls.SuperFantanGame", "members/gameplay.casinomobile.controls.SuperHiloGame", "members/gameplay.casinomobile.controls.VirtualBaccaratGame", "members/gameplay.casinomobile.controls.VirtualSqueezeBaccaratGame", "members/gameplay.casinomobile.ui.fragment.AnnouncementFragment", "members/gameplay.casinomobile.ui.fragment.SlotsFragment", "members/gameplay.casinomobile.ui.fragment.ClubFragment", "members/gameplay.casinomobile.ui.fragment.SearchFragment", "members/gameplay.casinomobile.ui.fragment.FilterFragment", "members/gameplay.casinomobile.ui.fragment.MSGameFragment", "members/gameplay.casinomobile.ui.fragment.ProviderFragment", "members/gameplay.casinomobile.ui.fragment.SportsFragment", "members/gameplay.casinomobile.ui.fragment.VsportsFragment", "members/gameplay.casinomobile.ui.fragment.LotteryFragment", "members/gameplay.casinomobile.ui.fragment.GpiLotteryFragment", "members/gameplay.casinomobile.controls.LuckyBaccaratGame", "members/gameplay.casinomobile.controls.VirtualLuckyBaccaratGame", "members/gameplay.casinomobile.WebActivity", "members/gameplay.casinomobile.controls.lobby.MultiProductLobbyFragment", "members/gameplay.casinomobile.controls.LeftPanel", };

  /**
   * Empty, so building a graph with this module triggers no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };

  /**
   * Empty because the module includes no others; the parent AndroidModule is linked through
   * addsTo, not through includes.
   */
  private static final Class<?>[] INCLUDES = {  };

  public CasinoModule$$ModuleAdapter() {
    // The flags follow ModuleAdapter's order. false means the module does not override bindings
    // from other modules. The first true marks it complete and the second marks it a library,
    // matching library = true on the annotation.
    super(gameplay.casinomobile.core.CasinoModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, gameplay.casinomobile.core.CasinoModule module) {
    // The key is the qualifier annotation followed by the type. A request for a plain Context will
    // not match it; only one qualified with @ForActivity does.
    map.contributeProvidesBinding("@gameplay.casinomobile.core.ForActivity()/android.content.Context", new ProvideActivityProvidesAdapter(module));
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Context> {
    private final gameplay.casinomobile.core.CasinoModule module;

    public ProvideActivityProvidesAdapter(gameplay.casinomobile.core.CasinoModule module) {
      // The arguments are the same key, true for the @Singleton scope, and the module class and
      // method name. The graph uses the last two when it reports which provider a binding came
      // from.
      super("@gameplay.casinomobile.core.ForActivity()/android.content.Context", true, "gameplay.casinomobile.core.CasinoModule", "provideActivity");
      this.module = module;
      // Marks the binding as a library binding, so the graph does not report it if nothing ends up
      // requesting it.
      setLibrary(true);
    }

    @Override public Context get() {
      // Calls the module on each get. Because the binding is flagged singleton, the graph keeps
      // the first result and reuses it for later requests.
      return module.provideActivity();
    }
  }
}
