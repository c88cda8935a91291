// Stand-in for an internal class of the AdMob SDK: the deprecated com.google.ads.AdRequest reads its
// static field a so that the SDK is loaded along with the request. Here a holds the SDK version name.
package unnamed;

public final class iv {

	public static String a = "6.4.1";
}
