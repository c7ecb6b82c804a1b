import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.BeforeClass;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Starts LordJigsaw in MicroEmulator's headless host, 240x400, with the app properties of
 * LordJigsaw.jad, once for each test class (each runs in a JVM of its own), and hears the URLs
 * that the MIDlet asks the device to open.
 */
public abstract class EmulatorTest
{
	static Main g;
	static int firstScreen;
	static final Vector<String> requests = new Vector<String>();

	@BeforeClass
	public static void startMidlet() throws Exception
	{
		Message.addListener(new MessageListener()
		{
			public void showMessage(int level, String title, String text, Throwable throwable)
			{
				requests.add(text);
			}
		});
		Headless.main(new String[] {"--resizableDevice", "240", "400", "--propertiesjad", "LordJigsaw.jad", "--appclassloader", "system", "LordJigsaw"});
		g = LordJigsaw.instance.g;
		firstScreen = M.GameScreen;
	}

	static void tap(int x, int y)
	{
		g.pointerPressed(x, y);
		g.pointerReleased(x, y);
	}

	/**
	 * A tap at Game's coordinates, -1 to 1 across the screen.
	 */
	static void touch(float x, float y)
	{
		tap((int) g.mGame.X(x), (int) g.mGame.Y(y));
	}

	static void waitFor(int screen) throws InterruptedException
	{
		for (int i = 0; i < 200 && M.GameScreen != screen; i++)
			Thread.sleep(50);
		assertEquals(screen, M.GameScreen);
	}

	/**
	 * The URL of the next platformRequest, or null when none comes within the wait.
	 */
	static String nextRequest(int millis) throws InterruptedException
	{
		for (int i = 0; i < millis / 50 && requests.isEmpty(); i++)
			Thread.sleep(50);
		return requests.isEmpty() ? null : requests.remove(0).replaceFirst(".*URL: ", "");
	}
}
