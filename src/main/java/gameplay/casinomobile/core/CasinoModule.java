/*
 * Declares a Dagger 1 module tied to a single activity. It lists the activities, fragments and
 * views whose @Inject fields may be filled from a graph built with it, and it supplies that
 * activity as a @ForActivity Context. addsTo makes it an extension of a graph that already holds
 * AndroidModule. Bindings this module does not provide, such as the Bus and User that
 * SideMenuActivity injects, therefore have to come from that parent graph. Each instance wraps one
 * BaseActivity, so graphs built from different instances hand out different contexts.
 */
package gameplay.casinomobile.core;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.MainActivity;
import gameplay.casinomobile.SplashActivity;
import gameplay.casinomobile.TestActivity;
import gameplay.casinomobile.WebActivity;
import gameplay.casinomobile.controls.BaccaratGame;
import gameplay.casinomobile.controls.BaccaratSuper98Game;
import gameplay.casinomobile.controls.ColordiceGame;
import gameplay.casinomobile.controls.DragonTigerGame;
import gameplay.casinomobile.controls.Fabulous4Game;
import gameplay.casinomobile.controls.FantanGame;
import gameplay.casinomobile.controls.GameFragment;
import gameplay.casinomobile.controls.HelpsFragment;
import gameplay.casinomobile.controls.LeftPanel;
import gameplay.casinomobile.controls.LimitSelector;
import gameplay.casinomobile.controls.LuckyBaccaratGame;
import gameplay.casinomobile.controls.ReportDialog;
import gameplay.casinomobile.controls.RouletteGame;
import gameplay.casinomobile.controls.SevenUpGame;
import gameplay.casinomobile.controls.SicboGame;
import gameplay.casinomobile.controls.SqueezeBaccaratGame;
import gameplay.casinomobile.controls.SqueezeBaccaratSuper98Game;
import gameplay.casinomobile.controls.SuperFantanGame;
import gameplay.casinomobile.controls.SuperHiloGame;
import gameplay.casinomobile.controls.SuperThreepicturesGame;
import gameplay.casinomobile.controls.TableJump;
import gameplay.casinomobile.controls.TableQuickJump;
import gameplay.casinomobile.controls.TambolaGame;
import gameplay.casinomobile.controls.ThreepicturesGame;
import gameplay.casinomobile.controls.VirtualBaccaratGame;
import gameplay.casinomobile.controls.VirtualLuckyBaccaratGame;
import gameplay.casinomobile.controls.VirtualSqueezeBaccaratGame;
import gameplay.casinomobile.controls.WebFragment;
import gameplay.casinomobile.controls.basic.ActionBar;
import gameplay.casinomobile.controls.betarea.ColordiceBetArea;
import gameplay.casinomobile.controls.betarea.Fabulous4BetArea;
import gameplay.casinomobile.controls.betarea.FantanBetArea;
import gameplay.casinomobile.controls.betarea.RouletteBetArea;
import gameplay.casinomobile.controls.betarea.SicboBetArea;
import gameplay.casinomobile.controls.betarea.TambolaBetArea;
import gameplay.casinomobile.controls.betarea.ThreepicturesBetArea;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.history.HistoriesFragment;
import gameplay.casinomobile.controls.history.HistoriesListPage;
import gameplay.casinomobile.controls.lobby.LobbyCoverflow;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.lobby.LobbyLimitSelector;
import gameplay.casinomobile.controls.lobby.MultiProductLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88LobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SportLobbyFragment;
import gameplay.casinomobile.funds.PaymentsFragment;
import gameplay.casinomobile.home.HomeFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.settings.SettingsFragment;
import gameplay.casinomobile.ui.fragment.AnnouncementFragment;
import gameplay.casinomobile.ui.fragment.ClubFragment;
import gameplay.casinomobile.ui.fragment.FilterFragment;
import gameplay.casinomobile.ui.fragment.GpiLotteryFragment;
import gameplay.casinomobile.ui.fragment.LotteryFragment;
import gameplay.casinomobile.ui.fragment.MSGameFragment;
import gameplay.casinomobile.ui.fragment.ProviderFragment;
import gameplay.casinomobile.ui.fragment.SearchFragment;
import gameplay.casinomobile.ui.fragment.SlotsFragment;
import gameplay.casinomobile.ui.fragment.SportsFragment;
import gameplay.casinomobile.ui.fragment.VsportsFragment;
import gameplay.casinomobile.webview.WebViewFragment;

import javax.inject.Singleton;

/**
 * library = true keeps Dagger from flagging the provider method below if no listed class requests
 * it. Every class injected through a graph built from this module must appear in injects;
 * otherwise injection of that class fails at runtime. The abstract SideMenuActivity is listed so
 * that its own injection adapter can be reached when a subclass is injected.
 */
@Module(
        library= true,
        injects= {
                SplashActivity.class,
                LoginActivity.class,
                FrameActivity.class,
                MainActivity.class,
                TestActivity.class,
                BaccaratGame.class,
                LimitSelector.class,
                HistoriesFragment.class,
                ReportDialog.class,
                ActionBar.class,
                LobbyFragment.class,
                GameFragment.class,
                HistoriesListPage.class,
                WebFragment.class,
                LobbyCoverflow.class,
                DragonTigerGame.class,
                SevenUpGame.class,
                RouletteGame.class,
                RouletteBetArea.class,
                SicboGame.class,
                SicboBetArea.class,
                LobbyLimitSelector.class,
                BaccaratSuper98Game.class,
                ColordiceGame.class,
                ColordiceBetArea.class,
                TambolaGame.class,
                TambolaBetArea.class,
                ThreepicturesGame.class,
                ThreepicturesBetArea.class,
                FantanGame.class,
                FantanBetArea.class,
                W88LobbyFragment.class,
                W88SportLobbyFragment.class,
                W88SlotLobbyFragment.class,
                W88CasinoLobbyFragment.class,
                HelpsFragment.class,
                SideMenuActivity.class,
                Fabulous4Game.class,
                Fabulous4BetArea.class,
                SqueezeBaccaratGame.class,
                SqueezeBaccaratSuper98Game.class,
                TableJump.class,
                TableQuickJump.class,
                WebViewFragment.class,
                HomeFragment.class,
                PaymentsFragment.class,
                SettingsFragment.class,
                CardCurlView.class,
                SuperThreepicturesGame.class,
                SuperFantanGame.class,
                SuperHiloGame.class,
                VirtualBaccaratGame.class,
                VirtualSqueezeBaccaratGame.class,
                AnnouncementFragment.class,
                SlotsFragment.class,
                ClubFragment.class,
                SearchFragment.class,
                FilterFragment.class,
                MSGameFragment.class,
                ProviderFragment.class,
                SportsFragment.class,
                VsportsFragment.class,
                LotteryFragment.class,
                GpiLotteryFragment.class,
                LuckyBaccaratGame.class,
                VirtualLuckyBaccaratGame.class,
                WebActivity.class,
                MultiProductLobbyFragment.class,
                LeftPanel.class,
        },
        addsTo= AndroidModule.class
)
public class CasinoModule {

    // The module keeps a strong reference to the activity. Any graph holding this module keeps
    // that activity reachable for as long as the graph lives.
    private final BaseActivity activity;

    // The activity is fixed when the module is built, so a new module, and with it a new graph, is
    // needed for each activity.
    public CasinoModule(BaseActivity activity) {
        this.activity = activity;
    }

    // @Singleton makes the graph return the same activity on every request. @ForActivity keeps
    // this Context separate from any unqualified Context binding in the parent graph. The activity
    // is returned directly as a Context because BaseActivity is a Context subclass.
    @Provides @Singleton @ForActivity
    Context provideActivity() { return activity; }
}
