/*
 * Checks, for each peer class, that objects passed to monodroidAddReference survive a collection
 * and can be collected after monodroidClearReferences.
 */
package obverel;

import static org.junit.Assert.*;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith (RobolectricTestRunner.class)
public class GCUserPeerTest
{
	@Test
	public void referencesStayReachableUntilCleared ()
	{
		// Java subclasses, so that no managed peer is needed.
		mono.android.IGCUserPeer[] peers = {
			new InviteMembersAdapter () {},
			new JoinAdapter () {},
			new MembersAdapter () {},
			new JoinAdapterViewHolder (new android.view.View (RuntimeEnvironment.getApplication ())) {},
		};
		for (mono.android.IGCUserPeer peer : peers) {
			// Starts each peer from an empty set of references.
			peer.monodroidClearReferences ();
			WeakReference<Object> first = add (peer), second = add (peer);
			System.gc ();
			assertNotNull (first.get ());
			assertNotNull (second.get ());
			peer.monodroidClearReferences ();
			// One System.gc call does not guarantee a collection, so up to ten attempts are made
			// before asserting that both objects are gone.
			for (int i = 0; i < 10 && (first.get () != null || second.get () != null); i++)
				System.gc ();
			assertNull (first.get ());
			assertNull (second.get ());
		}
	}

	private static WeakReference<Object> add (mono.android.IGCUserPeer peer)
	{
		// Once this returns, only the peer holds obj strongly; the weak reference only observes
		// it.
		Object obj = new Object ();
		peer.monodroidAddReference (obj);
		return new WeakReference<> (obj);
	}
}
