package gameplay.casinomobile;

import static org.junit.Assert.assertTrue;

import gameplay.casinomobile.navigation.FrameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
  private AppDriver app;

  @After
  public void tearDown() throws Exception {
    if (app != null) app.stop();
  }

  @Test
  public void logsInFromTheLauncherToTheShell() throws Exception {
    app = new AppDriver().loggedIn("player1", "secret1");
    assertTrue(app.current() instanceof FrameActivity);
  }
}
