/*
 * Expects the menu's exit icon to open screen 15, and a bottom-right tap there, once the wait is
 * over, to end the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends EmulatorTest
{
	@Test
	public void exitAdEndsTheMidletAfterTenSeconds() throws Exception
	{
		M.GameScreen = 6;
		touch(0.88f, -0.9f);
		tap(120, 100);
		assertEquals(15, M.GameScreen);
		assertEquals(LordJigsaw.instance, MIDletBridge.getCurrentMIDlet());
		// Winding startTime back eleven seconds makes getElapsedTimeSecs read at least 11.
		g.timeskip.startTime -= 11000;
		tap(215, 390);
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == LordJigsaw.instance; i++)
			Thread.sleep(50);
		assertNotSame(LordJigsaw.instance, MIDletBridge.getCurrentMIDlet());
	}
}
