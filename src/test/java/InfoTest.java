/*
 * Checks that help, scores and about open from the menu and return by back button or key -7, and
 * that only the about banner opens a link.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class InfoTest extends EmulatorTest
{
	@Test
	public void helpScoresAndAboutOpenFromTheMenuAndGoBack()
	{
		int screens[] = {5, 11, 3};
		for (int i = 0; i < 3; i++)
		{
			M.GameScreen = 6;
			// 0.04 - i*0.29 is ButtonY(i + 1), so this presses the second to fourth buttons.
			touch(0, 0.04f - i * 0.29f);
			assertEquals(screens[i], M.GameScreen);
			g.paint(Image.createImage(240, 400).getGraphics());
			touch(0, -0.75f);
			assertEquals(6, M.GameScreen);
		}
		M.GameScreen = 11;
		g.keyReleased(-7);
		assertEquals(6, M.GameScreen);
	}

	@Test
	public void aboutBannerOpensMoreGames() throws Exception
	{
		M.GameScreen = 3;
		touch(0, -0.35f);
		assertEquals("http://localhost/more-games", nextRequest(5000));
		touch(0, -0.1f);
		assertNull(nextRequest(1000));
		assertEquals(3, M.GameScreen);
	}
}
