package gameplay.casinomobile.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The local catalogue: clubs and games from the stand-in member site stored the way the login
 * stores them, then read back through the relations and the joins DataManager builds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CatalogueTest {
    private MemberSiteReplies memberSite;
    private Database db;
    private DaoMaster daoMaster;

    @Before
    public void setUp() throws Exception {
        memberSite = new MemberSiteReplies();
        db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "casino-mobile-db").getWritableDb();
        daoMaster = new DaoMaster(db);
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, true);
    }

    @After
    public void tearDown() throws Exception {
        memberSite.stop();
    }

    /** What the login's SaveClubDataTask and SaveGameDataTask write. */
    private void load() throws Exception {
        DaoSession session = daoMaster.newSession();
        List<Club> clubs = memberSite.get("_secure/ajax/games/clubs/android", ClubResponse.class).clubs;
        List<Provider> providers = new ArrayList<>();
        List<JoinClubWithProviders> joins = new ArrayList<>();
        for (Club club : clubs) {
            providers.addAll(club.providers);
            for (Provider provider : club.providers) {
                joins.add(new JoinClubWithProviders(null, club.id, provider.name.toLowerCase()));
            }
        }
        session.getClubDao().insertOrReplaceInTx(clubs);
        session.getProviderDao().insertOrReplaceInTx(providers);
        session.getJoinClubWithProvidersDao().insertOrReplaceInTx(joins);

        List<Game> games = new ArrayList<>();
        for (GameResponseData data : memberSite.get("_secure/ajax/games?configfile=native", GameResponse.class).responseData) {
            for (Game game : data.games) {
                Section section = new Section(null, game.section._home, game.section._top, game.section._new, game.id);
                PublishedTo publishedTo = new PublishedTo(null, game.publishedTo.getMap(), game.id);
                session.getSectionDao().insert(section);
                session.getPublishedToDao().insert(publishedTo);
                game.setProviderId(data.provider.toLowerCase());
                game.setSection(section);
                game.setSectionId(section.getId());
                game.setPublishedTo(publishedTo);
                game.setPublishedToId(publishedTo.getId());
                games.add(game);
            }
        }
        session.getGameDao().insertOrReplaceInTx(games);
    }

    private static List<String> ids(List<Game> games) {
        List<String> ids = new ArrayList<>();
        for (Game game : games) {
            ids.add(game.getId());
        }
        return ids;
    }

    private static List<String> sorted(List<String> ids) {
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void catalogueReadsBackThroughRelationsAndJoins() throws Exception {
        load();
        // a new session: nothing comes from the identity scope of the one that wrote
        DaoSession session = daoMaster.newSession();

        Club bravado = session.getClubDao().queryBuilder().where(ClubDao.Properties.Id.eq("bravado")).list().get(0);
        assertEquals("Bravado", bravado.getLabel());
        // the slots lobby: a club's providers, their games, the featured ones by section
        List<Game> featured = new ArrayList<>();
        for (Provider provider : bravado.getProviders()) {
            for (Game game : provider.getGames()) {
                if (game.getSection() != null && !game.getSection()._home.isEmpty()) {
                    featured.add(game);
                }
            }
        }
        assertEquals(Arrays.asList("png-bor", "pt-gt"), sorted(ids(featured)));

        // DataManager.getGamesByClub
        QueryBuilder<Game> clubQuery = session.getGameDao().queryBuilder().orderAsc(GameDao.Properties.Title);
        clubQuery.join(GameDao.Properties.ProviderId, JoinClubWithProviders.class, JoinClubWithProvidersDao.Properties.ProviderId)
                .where(JoinClubWithProvidersDao.Properties.ClubId.eq("bravado"));
        assertEquals(Arrays.asList("pt-ash", "png-bor", "pt-gt", "png-moon"), ids(clubQuery.list()));

        // DataManager.getFeaturedGamesByClub
        QueryBuilder<Game> featuredQuery = session.getGameDao().queryBuilder();
        featuredQuery.join(Section.class, SectionDao.Properties.GameId).where(SectionDao.Properties._home.notEq(""));
        featuredQuery.join(GameDao.Properties.ProviderId, JoinClubWithProviders.class, JoinClubWithProvidersDao.Properties.ProviderId)
                .where(JoinClubWithProvidersDao.Properties.ClubId.eq("palazzo"));
        assertEquals(Arrays.asList("qt-dragon"), ids(featuredQuery.list()));

        // DataManager.getGamesWithPublishedTo, then the club key and ranks the lobby reads
        QueryBuilder<Game> publishedQuery = session.getGameDao().queryBuilder();
        publishedQuery.join(PublishedTo.class, PublishedToDao.Properties.GameId).where(PublishedToDao.Properties.Map.isNotNull());
        List<String> inPalazzo = new ArrayList<>();
        for (Game game : publishedQuery.list()) {
            String value = game.getPublishedTo().getMap().get("Palazzo");
            if (value != null) {
                inPalazzo.add(game.getId() + ":" + new JSONObject(value).get("Home"));
            }
        }
        assertEquals(Arrays.asList("pt-gt:3"), inPalazzo);

        // the start of the app rebuilds the database empty
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, true);
        assertTrue(daoMaster.newSession().getGameDao().queryBuilder().list().isEmpty());
    }
}
