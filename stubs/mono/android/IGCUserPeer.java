// Stand-in for the Xamarin.Android runtime's IGCUserPeer: what its garbage-collector bridge calls on
// a Java peer to keep objects reachable for the managed side, and to let them go.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);

	void monodroidClearReferences ();
}
