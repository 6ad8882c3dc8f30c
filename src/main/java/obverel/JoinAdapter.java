/*
 * Backs a RecyclerView adapter and Glide preload-model provider with a managed .NET object,
 * forwarding every callback across JNI. The static block binds the declared natives to their
 * managed handlers when the class loads. A constructor creates the managed peer, after which the
 * overrides simply delegate: RecyclerView asks for counts, view types and ids, creates and binds
 * holders, and recycles them. Glide asks for models to preload and their request builders.
 */
package obverel;

public class JoinAdapter
	extends android.support.v7.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer,
		com.bumptech.glide.ListPreloader.PreloadModelProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-ended entry has the form name:JNI-signature:handler. The preload entries
		// add a fourth field naming the managed invoker for the Glide interface they implement.
		__md_methods = 
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroid/support/v7/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"n_onBindViewHolder:(Landroid/support/v7/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroid_support_v7_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_onViewRecycled:(Landroid/support/v7/widget/RecyclerView$ViewHolder;)V:GetOnViewRecycled_Landroid_support_v7_widget_RecyclerView_ViewHolder_Handler\n" +
			"n_getItemId:(I)J:GetGetItemId_IHandler\n" +
			"n_getItemViewType:(I)I:GetGetItemViewType_IHandler\n" +
			"n_getPreloadItems:(I)Ljava/util/List;:GetGetPreloadItems_IHandler:Bumptech.Glide.ListPreloader/IPreloadModelProviderInvoker, Xamarin.Android.Glide\n" +
			"n_getPreloadRequestBuilder:(Ljava/lang/Object;)Lcom/bumptech/glide/RequestBuilder;:GetGetPreloadRequestBuilder_Ljava_lang_Object_Handler:Bumptech.Glide.ListPreloader/IPreloadModelProviderInvoker, Xamarin.Android.Glide\n" +
			"";
		mono.android.Runtime.register ("WoWonder.Activities.Communities.Adapters.JoinAdapter, WoWonder", JoinAdapter.class, __md_methods);
	}


	public JoinAdapter ()
	{
		super ();
		// Activation runs only when this exact class is constructed; a subclass activates its own
		// managed peer instead. Without activation, the native calls below would have no managed
		// object to reach.
		if (getClass () == JoinAdapter.class) {
			mono.android.TypeManager.Activate ("WoWonder.Activities.Communities.Adapters.JoinAdapter, WoWonder", "", this, new java.lang.Object[] {  });
		}
	}


	public JoinAdapter (android.app.Activity activity)
	{
		super ();
		if (getClass () == JoinAdapter.class) {
			// The second argument lists the managed parameter types, in order, matching the
			// objects in the array.
			mono.android.TypeManager.Activate ("WoWonder.Activities.Communities.Adapters.JoinAdapter, WoWonder", "Android.App.Activity, Mono.Android", this, new java.lang.Object[] { activity });
		}
	}


	@Override
	public int getItemCount ()
	{
		return n_getItemCount ();
	}

	private native int n_getItemCount ();


	@Override
	public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		// The managed side chooses the holder type for the given viewType and inflates its view
		// under parent.
		return n_onCreateViewHolder (parent, viewType);
	}

	private native android.support.v7.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup p0, int p1);


	@Override
	public void onBindViewHolder (android.support.v7.widget.RecyclerView.ViewHolder holder, int position)
	{
		n_onBindViewHolder (holder, position);
	}

	private native void n_onBindViewHolder (android.support.v7.widget.RecyclerView.ViewHolder p0, int p1);


	@Override
	public void onViewRecycled (android.support.v7.widget.RecyclerView.ViewHolder holder)
	{
		// This lets the managed peer release whatever it attached to the holder when the holder
		// was bound.
		n_onViewRecycled (holder);
	}

	private native void n_onViewRecycled (android.support.v7.widget.RecyclerView.ViewHolder p0);


	@Override
	public long getItemId (int position)
	{
		return n_getItemId (position);
	}

	private native long n_getItemId (int p0);


	@Override
	public int getItemViewType (int position)
	{
		return n_getItemViewType (position);
	}

	private native int n_getItemViewType (int p0);


	@Override
	public java.util.List getPreloadItems (int position)
	{
		// The returned list is whatever the managed implementation builds for this position,
		// passed back without change.
		return n_getPreloadItems (position);
	}

	private native java.util.List n_getPreloadItems (int p0);


	@Override
	public com.bumptech.glide.RequestBuilder getPreloadRequestBuilder (java.lang.Object item)
	{
		return n_getPreloadRequestBuilder (item);
	}

	private native com.bumptech.glide.RequestBuilder n_getPreloadRequestBuilder (java.lang.Object p0);

	/**
	 * Holds strong Java references on behalf of the managed peer. The list is empty until the
	 * first add and grows with each one, duplicates included.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
