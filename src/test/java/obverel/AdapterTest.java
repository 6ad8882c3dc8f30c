/*
 * Checks, for each of three adapter classes, that Java calls reach a managed peer and that
 * activation happens only for that exact class. Before each test, the managed type names of the
 * adapter and of JoinAdapterViewHolder go into TypeManager.types. Their factories log the
 * signature and arguments into activations and return a fixed peer. ManagedAdapter is the
 * adapter's peer and logs its callbacks into calls. The tests build the adapter reflectively and
 * compare both logs with the expected sequences.
 */
package obverel;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import mono.android.TypeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith (ParameterizedRobolectricTestRunner.class)
public class AdapterTest
{
	@ParameterizedRobolectricTestRunner.Parameters (name = "{0}")
	public static List<Object[]> adapters ()
	{
		// Each adapter with a way to make an anonymous Java subclass of it.
		Supplier<RecyclerView.Adapter> invite = () -> new InviteMembersAdapter () {}, join = () -> new JoinAdapter () {}, members = () -> new MembersAdapter () {};
		// Each row is the adapter class and a factory for an anonymous subclass of it; the name
		// pattern {0} labels each run by the class.
		return Arrays.asList (new Object[][] { { InviteMembersAdapter.class, invite }, { JoinAdapter.class, join }, { MembersAdapter.class, members } });
	}

	/** The test's side of the boundary: a managed adapter over three items. */
	public static class ManagedAdapter
	{
		/**
		 * Arguments from every callback in arrival order, so a test can assert the whole
		 * interleaving of create, bind and recycle.
		 */
		final List<Object> calls = new ArrayList<> ();

		public int getItemCount ()
		{
			return 3;
		}

		public int getItemViewType (int position)
		{
			// The offset makes a forwarded value differ from the base default of 0; position 2
			// gives 12.
			return position + 10;
		}

		public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
		{
			calls.add (parent);
			calls.add (viewType);
			// Building a JoinAdapterViewHolder activates its own managed type, which the test
			// checks through activations.
			return new JoinAdapterViewHolder (new View (parent.getContext ()));
		}

		public void onBindViewHolder (RecyclerView.ViewHolder holder, int position)
		{
			calls.add (holder);
			calls.add (position);
		}

		public void onViewRecycled (RecyclerView.ViewHolder holder)
		{
			calls.add (holder);
		}

		public long getItemId (int position)
		{
			// The value is wider than 32 bits, so the check also shows the full long comes back;
			// position 2 gives 1099511627778.
			return (1L << 40) + position;
		}

		public List<String> getPreloadItems (int position)
		{
			return Arrays.asList ("item " + position);
		}

		public Object getPreloadRequestBuilder (Object item)
		{
			calls.add (item);
			return null;
		}
	}

	private final Class<? extends RecyclerView.Adapter> type;
	private final Supplier<RecyclerView.Adapter> subclass;
	private final ManagedAdapter managed = new ManagedAdapter ();
	private final List<Object> activations = new ArrayList<> ();

	public AdapterTest (Class<? extends RecyclerView.Adapter> type, Supplier<RecyclerView.Adapter> subclass)
	{
		this.type = type;
		this.subclass = subclass;
	}

	@Before
	public void makeManagedTypesKnown () throws Exception
	{
		// The entries must exist before any constructor runs, because TypeManager.Activate throws
		// on a name it does not know.
		TypeManager.types.put (managedName (type), recording (managed));
		TypeManager.types.put (managedName (JoinAdapterViewHolder.class), recording (new Object ()));
	}

	/** A managed type whose activations record their signature and arguments. */
	private BiFunction<String, Object[], Object> recording (Object peer)
	{
		return (sig, args) -> {
			// The signature is logged first, then each argument as its own entry, so an activation
			// with an Activity adds two entries.
			activations.add (sig);
			activations.addAll (Arrays.asList (args));
			return peer;
		};
	}

	/** Loading a peer class runs its registration, which tells its managed type name. */
	private static String managedName (Class<?> peer) throws ClassNotFoundException
	{
		// Passing true initializes the class and runs its static initializer; the lookup returns
		// null if that registered nothing.
		Class.forName (peer.getName (), true, peer.getClassLoader ());
		return mono.android.Runtime.registered.get (peer);
	}

	@Test
	public void servesRecyclerViewAndPreloader () throws Exception
	{
		RecyclerView.Adapter adapter = type.getConstructor ().newInstance ();
		ViewGroup parent = new FrameLayout (RuntimeEnvironment.getApplication ());

		assertEquals (3, adapter.getItemCount ());
		assertEquals (12, adapter.getItemViewType (2));
		// Drops the adapter's own activation, so only the holder's activation from
		// onCreateViewHolder is left.
		activations.clear ();
		RecyclerView.ViewHolder holder = adapter.onCreateViewHolder (parent, 7);
		assertEquals (Arrays.asList (parent, 7), managed.calls);
		assertTrue (holder instanceof JoinAdapterViewHolder);
		assertEquals (Arrays.asList ("Android.Views.View, Mono.Android", holder.itemView), activations);
		adapter.onBindViewHolder (holder, 2);
		adapter.onViewRecycled (holder);
		assertEquals (Arrays.asList (parent, 7, holder, 2, holder), managed.calls);
		assertEquals ((1L << 40) + 2, adapter.getItemId (2));

		// The cast throws ClassCastException unless the adapter also implements the Glide preload
		// interface.
		com.bumptech.glide.ListPreloader.PreloadModelProvider provider = (com.bumptech.glide.ListPreloader.PreloadModelProvider) adapter;
		assertEquals (Arrays.asList ("item 1"), provider.getPreloadItems (1));
		assertNull (provider.getPreloadRequestBuilder ("item 1"));
		assertEquals ("item 1", managed.calls.get (managed.calls.size () - 1));
	}

	@Test
	public void activatesOnlyItsOwnClass () throws Exception
	{
		Activity activity = Robolectric.buildActivity (Activity.class).get ();
		type.getConstructor ().newInstance ();
		type.getConstructor (Activity.class).newInstance (activity);
		// The no-argument constructor logs an empty signature and no arguments; the Activity
		// constructor logs its signature, then the activity.
		assertEquals (Arrays.asList ("", "Android.App.Activity, Mono.Android", activity), activations);

		activations.clear ();
		// An anonymous subclass is a different class, so it activates nothing, and a forwarded
		// call then fails in Runtime.invoke with no managed peer.
		RecyclerView.Adapter unactivated = subclass.get ();
		assertEquals (Arrays.asList (), activations);
		IllegalStateException e = assertThrows (IllegalStateException.class, unactivated::getItemCount);
		assertTrue (e.getMessage (), e.getMessage ().contains ("no managed peer"));

		TypeManager.types.remove (managedName (type));
		// With the name removed, Activate throws, and reflection wraps that in
		// InvocationTargetException; the cause's message ends with the missing name.
		Exception unknown = assertThrows (java.lang.reflect.InvocationTargetException.class, () -> type.getConstructor ().newInstance ());
		assertTrue (unknown.getCause ().getMessage ().endsWith (managedName (type)));
	}
}
