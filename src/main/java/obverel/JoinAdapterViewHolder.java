/*
 * Wraps a RecyclerView ViewHolder whose state lives in a managed .NET peer. It registers no native
 * methods, and its constructor activates the peer with the item view. The reference list keeps
 * objects alive for that peer.
 */
package obverel;

public class JoinAdapterViewHolder
	extends android.support.v7.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("WoWonder.Activities.Communities.Adapters.JoinAdapterViewHolder, WoWonder", JoinAdapterViewHolder.class, __md_methods);
	}


	public JoinAdapterViewHolder (android.view.View view)
	{
		super (view);
		// The signature string maps the view argument to the managed View type.
		if (getClass () == JoinAdapterViewHolder.class) {
			mono.android.TypeManager.Activate ("WoWonder.Activities.Communities.Adapters.JoinAdapterViewHolder, WoWonder", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
		}
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Added objects stay reachable until a clear call.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
