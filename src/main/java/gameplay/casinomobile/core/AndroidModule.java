/*
 * Declares the application-wide singletons for the Dagger graph: the application Context, event
 * bus, user, router, analytics adapter, a configured OkHttpClient, the member-system service built
 * on that client, and a Client bound to the WebSocketClient.
 */
package gameplay.casinomobile.core;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.squareup.otto.Bus;

import dagger.Provides;

import gameplay.casinomobile.analytics.AnalyticsAdapter;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.WebSocketClient;
import gameplay.casinomobile.net.memberSystem.MemberSystemService;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@dagger.Module(library = true)
public class AndroidModule {

    private final CasinoApplication application;

    public AndroidModule(CasinoApplication application) {
        this.application = application;
    }

    @Provides @Singleton
    AnalyticsAdapter provideAnalyticAdapter() {
        return new AnalyticsAdapter();
    }

    @Provides @ForApplication @Singleton Context provideApplicationContext() {
        return application;
    }

    @Provides @Singleton
    Bus provideBus() {
        // Returns the bus from EventBusProvider instead of constructing a new one.
        return EventBusProvider.getInstance();
    }

    @Provides @Singleton
    Client provideClient(WebSocketClient client) {
        // Binds the Client type to the WebSocketClient instance, so anything injected with Client
        // receives that web-socket object.
        return client;
    }

    @Provides @Singleton
    OkHttpClient provideHttpClient(){
        // Stetho is added as a network interceptor; timeouts are 5 s to connect, 10 s to write and
        // 30 s to read.
        return new OkHttpClient.Builder()
            .addNetworkInterceptor(new StethoInterceptor())
            .connectTimeout(5L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build();
    }

    @Provides @Singleton
    MemberSystemService provideMemberSystemService(OkHttpClient client){
        // Shares the singleton OkHttpClient, so its timeouts and interceptor also apply to this
        // service.
        return new MemberSystemService(client);
    }

    @Provides @Singleton
    Router provideRouter() {
        return new Router();
    }

    @Provides @Singleton
    User provideUser() {
        return new User();
    }

}
