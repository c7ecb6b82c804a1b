/*
 * A plain stand-in for the Inneractive ad service's listener: the callbacks LordJigsaw implements.
 * The stand-in IADView calls none of them.
 */
package InneractiveSDK;

public interface InneractiveAdEventsListener
{
	void inneractiveOnReceiveAd();

	void inneractiveOnFailedToReceiveAd();

	void inneractiveOnClickAd();

	void inneractiveOnSkipAd();

	void inneractiveOnReceiveDefaultAd();
}
