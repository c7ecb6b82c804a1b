/*
 * Checks the start ad shown first, its link and its ten-second skip by key -7 or a bottom-right
 * tap, then logo, splash and the menu's keys and buttons.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest extends EmulatorTest
{
	@Test
	public void startAdOpensItsLinkAndGivesWayAfterTenSeconds() throws Exception
	{
		assertEquals(14, firstScreen);
		M.GameScreen = 14;
		g.timeskip.resetTime();
		assertEquals(300, ((Image) g.Ad.elementAt(0)).getWidth());
		tap(5, 395);
		assertEquals("http://localhost/ad", nextRequest(5000));
		// Before the wait ends, neither a mid-screen tap nor -7 leaves the ad.
		tap(120, 100);
		g.keyReleased(-7);
		assertEquals(14, M.GameScreen);
		g.timeskip.startTime -= 11000;
		g.keyReleased(-7);
		assertEquals(0, M.GameScreen);
		M.GameScreen = 14;
		tap(120, 100);
		assertEquals(14, M.GameScreen);
		tap(215, 390);
		assertEquals(0, M.GameScreen);
	}

	@Test
	public void logoAndSplashLeadToTheMenu() throws Exception
	{
		M.GameScreen = 0;
		// The logo gives way to the splash after LOGO_FRAMES draws.
		waitFor(1);
		touch(0.7f, -0.9f);
		assertEquals(6, M.GameScreen);
		M.GameScreen = 1;
		g.keyReleased('5');
		assertEquals(6, M.GameScreen);
	}

	@Test
	public void menuKeysWrapAndButtonsOpenTheirScreens()
	{
		M.GameScreen = 6;
		g.mSel = 1;
		// Up from button 1 wraps to button 4.
		g.keyReleased(-1);
		assertEquals(4, g.mSel);
		g.keyReleased(-2);
		assertEquals(1, g.mSel);
		g.keyReleased(-5);
		assertEquals(10, M.GameScreen);
		int screens[] = {10, 5, 11, 3};
		for (int i = 0; i < 4; i++)
		{
			M.GameScreen = 6;
			touch(0, 0.33f - i * 0.29f);
			assertEquals(screens[i], M.GameScreen);
		}
		M.GameScreen = 6;
		// Between the first two buttons, so nothing acts and the menu stays.
		tap(120, 163);
		assertEquals(6, M.GameScreen);
		touch(0.88f, -0.9f);
		assertEquals(15, M.GameScreen);
		M.GameScreen = 6;
		g.keyReleased(-7);
		assertEquals(15, M.GameScreen);
	}
}
