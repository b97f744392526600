package gameplay.casinomobile.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The model reads the JSON keys the stand-in member site sends: a key read under another name
 * leaves the screen empty.
 */
public class MemberSiteRepliesTest {
    private MemberSiteReplies memberSite;

    @Before
    public void setUp() throws Exception {
        memberSite = new MemberSiteReplies();
    }

    @After
    public void tearDown() throws Exception {
        memberSite.stop();
    }

    @Test
    public void productListsAndTranslations() throws Exception {
        Sports sports = memberSite.get("_secure/ajax/products/native/other/sports", SportsResponse.class).responseData.get(0);
        assertEquals("sports_asia_title", sports.title);
        assertEquals("/images/sports/asia.png", sports.imageInfo.image);
        assertEquals("playnow", sports.imageInfo.links.get(0).linkType);
        assertEquals("Keno", memberSite.get("_secure/ajax/en/contents", TranslationResponse.class)
                .translationMap.get(memberSite.get("_secure/ajax/products/native/other/lottery", LotteryResponse.class).responseData.get(0).title));

        Banner banner = memberSite.get("_secure/ajax/banners/native/other", BannerResponse.class).banners.get(2);
        assertEquals("SLOTS/RSLOT/pt/pt-gt/0", banner.module + "/" + banner.gameType + "/" + banner.provider + "/" + banner.gameId + "/" + banner.isNew);
        assertTrue(banner.imageSource.startsWith("/images/") && banner.url.startsWith("/slots/"));

        SlotsConfigResponse slots = memberSite.get("static/slots_config.json", SlotsConfigResponse.class);
        assertEquals(605, slots.versionCode);
        assertEquals("pt", slots.providerConfigList.get(0).id);
    }

    @Test
    public void providerGamesCarryTheirSectionAndClubs() throws Exception {
        GameResponseData pt = memberSite.get("_secure/ajax/games/pt", ProviderResponse.class).responseData;
        Game game = pt.games.get(0);
        assertEquals(2, pt.games.size());
        assertEquals("pt-gt/Golden Tour/Golden Tour/1/2/", game.id + "/" + game.title + "/" + game.getTranslatedTitle() + "/"
                + game.section._home + "/" + game.section._top + "/" + game.section._new);
        assertTrue(game.imagePath.startsWith("/images/") && game.getRealUrl().contains("{TOKEN}") && game.getFunUrl() != null);
        assertEquals("{\"Home\":\"3\",\"Top\":\"1\"}", game.publishedTo.getMap().get("Palazzo"));

        Club club = memberSite.get("_secure/ajax/games/clubs/android", ClubResponse.class).clubs.get(0);
        assertEquals("bravado/Bravado/pt", club.id + "/" + club.label + "/" + club.providers.get(0).name);
    }

    @Test
    public void announcementsAndUnreadCount() throws Exception {
        AnnouncementResponseData data = memberSite.get("_secure/ajax/user/announcement", AnnouncementResponse.class).data;
        Category news = data.categories.get(0);
        assertEquals("1/News/12/2026-12-14", news.id + "/" + news.translation + "/" + news.announcements.get(0).id + "/"
                + news.announcements.get(0).startDate);
        assertTrue(news.announcements.get(0).details.startsWith("<b>"));
        assertEquals(12, data.notification.id);
        assertTrue(data.notification.text.startsWith("<b>"));
        assertEquals(2, memberSite.get("_secure/ajax/user/pmessages/unread", UnreadResponse.class).data.count);
    }
}
