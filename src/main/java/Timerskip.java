/**
 * Stopwatch for the ad screens, in whole seconds since start() or the last resetTime().
 */
public class Timerskip
{
	long startTime;
	boolean running;

	public void start()
	{
		startTime = System.currentTimeMillis();
		running = true;
	}

	public void resetTime()
	{
		startTime = System.currentTimeMillis();
	}

	public long getElapsedTimeSecs()
	{
		if (!running)
			return 0;
		return (System.currentTimeMillis() - startTime) / 1000;
	}
}
