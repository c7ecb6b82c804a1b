/*
 * A plain stand-in for the Inneractive ad service: no network and no real ads. The banner is a
 * blank image and the click URL is the MIDlet's app property Ad-Click-URL.
 */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADView
{
	/**
	 * Element 0 is a blank 300x50 banner, element 1 the click URL; null when Ad-Click-URL is unset.
	 */
	public static Vector getBannerAdData(MIDlet midlet)
	{
		String clickURL = midlet.getAppProperty("Ad-Click-URL");
		if (clickURL == null)
			return null;
		int banner[] = new int[300 * 50];
		for (int i = 0; i < banner.length; i++)
			banner[i] = 0xFFFFFF;
		Vector ad = new Vector();
		ad.addElement(Image.createRGBImage(banner, 300, 50, false));
		ad.addElement(clickURL);
		return ad;
	}
}
