package gameplay.casinomobile.net.memberSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.net.ServerSocket;
import java.util.List;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import stubs.MemberSite;

public class MemberSystemServiceTest {
  private final String checkUrl = Configuration.DEPOSIT_CHECK_URL;
  private final String paramUrl = Configuration.DEPOSIT_PARAM_URL;
  private MemberSite site;

  @Before
  public void setUp() throws Exception {
    int port;
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    site = MemberSite.start(port);
    Configuration.DEPOSIT_CHECK_URL = "http://127.0.0.1:" + port + "/membersystem/depositcheck";
    Configuration.DEPOSIT_PARAM_URL = "http://127.0.0.1:" + port + "/membersystem/depositparam";
  }

  @After
  public void tearDown() throws Exception {
    Configuration.DEPOSIT_CHECK_URL = checkUrl;
    Configuration.DEPOSIT_PARAM_URL = paramUrl;
    site.stop();
  }

  @Test
  public void payGroupsListedAndAnOrderWhoseHashTheMemberSystemAccepts() throws Exception {
    MemberSystemService service = new MemberSystemService(new OkHttpClient());
    List<PayGroup> groups = service.getPayGroups("player1", "1");
    assertEquals(3, groups.size());
    PayGroup alipay = groups.get(1);
    assertEquals("120263/Alipay/50/20000", alipay.id + "/" + alipay.name + "/" + alipay.min + "/" + alipay.max);

    // An amount whose plain text differs from its BigDecimal text is sent as it was hashed.
    DepositOrder order = service.createDepositOrder(alipay.id, new BigDecimal("1E+2"), "t0k3n", "1");
    assertNotNull("order refused", order);
    assertNotNull(order.orderId);
    assertEquals(0, order.amount.compareTo(new BigDecimal(100)));
  }
}
