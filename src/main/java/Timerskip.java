/**
 * Stopwatch for the ad screens, in whole seconds since start() or the last resetTime().
 */
public class Timerskip
{
	long startTime;

	public void start()
	{
		resetTime();
	}

	public void resetTime()
	{
		startTime = System.currentTimeMillis();
	}

	public long getElapsedTimeSecs()
	{
		return (System.currentTimeMillis() - startTime) / 1000;
	}
}
