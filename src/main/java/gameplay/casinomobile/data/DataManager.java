/*
 * Static helpers that read the greenDAO store through the application's DAO session, plus three
 * synchronous helpers that pull fields out of an already parsed AnnouncementResponse. Each query
 * method builds a QueryBuilder, opens its own AsyncSession, registers the caller's listener for
 * the main thread and queues queryList, so it returns at once and the result list reaches the
 * listener later. The announcement helpers return an empty list or a new Notification instead of
 * null when the response carries no data.
 */
package gameplay.casinomobile.data;

import gameplay.casinomobile.core.CasinoApplication;
import gameplay.casinomobile.data.model.Announcement;
import gameplay.casinomobile.data.model.AnnouncementResponse;
import gameplay.casinomobile.data.model.AnnouncementResponseData;
import gameplay.casinomobile.data.model.Category;
import gameplay.casinomobile.data.model.Club;
import gameplay.casinomobile.data.model.ClubDao;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.data.model.GameDao;
import gameplay.casinomobile.data.model.JoinClubWithProviders;
import gameplay.casinomobile.data.model.JoinClubWithProvidersDao;
import gameplay.casinomobile.data.model.Notification;
import gameplay.casinomobile.data.model.PublishedTo;
import gameplay.casinomobile.data.model.PublishedToDao;
import gameplay.casinomobile.data.model.Section;
import gameplay.casinomobile.data.model.SectionDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * {@link DataManager} contains several static methods to retrieve data from database
 */
public class DataManager {


    private static String TAG = DataManager.class.getSimpleName();

    public static void getAllClubs(AsyncOperationListener listener) {
        QueryBuilder<Club> queryBuilder
                = CasinoApplication.getInstance().getDaoSession().getClubDao().queryBuilder();
        // A new session per call keeps one caller's listener from receiving another caller's
        // operations.
        AsyncSession session = CasinoApplication.getInstance().getDaoSession().startAsyncSession();
        // The listener is registered before the query is queued so the completed operation is
        // reported to it, on the main thread, where it may update views.
        session.setListenerMainThread(listener);
        // The query runs off the calling thread; the listener reads the matching list from the
        // finished operation's result.
        session.queryList(queryBuilder.build());
    }

    public static void getAllGames(AsyncOperationListener listener) {
        // Games come back sorted by Title, ascending.
        QueryBuilder<Game> queryBuilder
                = CasinoApplication.getInstance().getDaoSession().getGameDao().queryBuilder()
                .orderAsc(GameDao.Properties.Title);
        AsyncSession session = CasinoApplication.getInstance().getDaoSession().startAsyncSession();
        session.setListenerMainThread(listener);
        session.queryList(queryBuilder.build());
    }

    /**
     * Only the first category whose id equals categoryId counts, and its announcements list is
     * returned as stored in the response, not copied; with categories 1 and 3 and categoryId 3,
     * the second category's list is returned, while categoryId 5 yields a new empty list.
     */
    public static List<Announcement> getAnnouncements(AnnouncementResponse response, long categoryId) {

        List<Announcement> announcements = new ArrayList<>();
        for (Category category : getCategories(response)) {
            if (category.id == categoryId) return category.announcements;
        }
        return announcements;
    }

    public static List<Category> getCategories(AnnouncementResponse response) {
        List<Category> categories = new ArrayList<>();
        AnnouncementResponseData data = response.data;
        // The response itself must not be null; a missing data block or categories list yields a
        // new empty list.
        return data != null && data.categories != null ? data.categories : categories;
    }

    public static void getClubById(AsyncOperationListener listener, String id) {
        QueryBuilder<Club> queryBuilder
                = CasinoApplication.getInstance().getDaoSession().getClubDao().queryBuilder()
                .where(ClubDao.Properties.Id.eq(id));
        AsyncSession session = CasinoApplication.getInstance().getDaoSession().startAsyncSession();
        session.setListenerMainThread(listener);
        // The result is still a list, empty when no club has that id.
        session.queryList(queryBuilder.build());
    }

    public static void getFeaturedGamesByClub(AsyncOperationListener listener, String clubId) {

        QueryBuilder<Game> queryBuilder =
                CasinoApplication.getInstance().getDaoSession().getGameDao().queryBuilder();
        // Joins each game's primary key to Section.GameId and keeps sections whose _home is not
        // the empty string; SQL drops rows where _home is null too. Game columns are selected
        // without DISTINCT, so a game with several such sections can appear more than once.
        queryBuilder.join(Section.class, SectionDao.Properties.GameId)
                .where(SectionDao.Properties._home.notEq(""));
        // This second join is combined with the first: a game must also belong to a provider
        // linked to clubId. No ordering is applied here, unlike getGamesByClub.
        queryBuilder.join(GameDao.Properties.ProviderId, JoinClubWithProviders.class
                , JoinClubWithProvidersDao.Properties.ProviderId)
                .where(JoinClubWithProvidersDao.Properties.ClubId.eq(clubId));
        AsyncSession session = CasinoApplication.getInstance().getDaoSession().startAsyncSession();
        session.setListenerMainThread(listener);
        session.queryList(queryBuilder.build());
    }

    public static void getGamesByClub(AsyncOperationListener listener, String clubId) {
        QueryBuilder<Game> queryBuilder =
                CasinoApplication.getInstance().getDaoSession().getGameDao().queryBuilder()
                        .orderAsc(GameDao.Properties.Title);
        // Links games to clubs through the provider join table: game.ProviderId matches
        // JoinClubWithProviders.ProviderId for rows of this club.
        queryBuilder.join(GameDao.Properties.ProviderId, JoinClubWithProviders.class
                , JoinClubWithProvidersDao.Properties.ProviderId)
                .where(JoinClubWithProvidersDao.Properties.ClubId.eq(clubId));
        AsyncSession session = CasinoApplication.getInstance().getDaoSession().startAsyncSession();
        session.setListenerMainThread(listener);
        session.queryList(queryBuilder.build());

    }

    public static void getGamesWithPublishedTo(AsyncOperationListener listener) {
        QueryBuilder<Game> queryBuilder
                = CasinoApplication.getInstance().getDaoSession().getGameDao().queryBuilder();
        // Keeps only games with at least one PublishedTo row whose Map is not null.
        queryBuilder.join(PublishedTo.class, PublishedToDao.Properties.GameId)
                .where(PublishedToDao.Properties.Map.isNotNull());
        AsyncSession session = CasinoApplication.getInstance().getDaoSession().startAsyncSession();
        session.setListenerMainThread(listener);
        session.queryList(queryBuilder.build());
    }

    public static Notification getNotification(AnnouncementResponse response) {
        Notification notification = new Notification();
        AnnouncementResponseData data = response.data;
        // The response must not be null; without data or a notification a new empty Notification
        // is returned.
        return data != null && data.notification != null ? data.notification : notification;
    }
}
