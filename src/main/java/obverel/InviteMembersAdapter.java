/*
 * Exposes a RecyclerView adapter that also serves as a Glide preload-model provider, with all of
 * its behaviour supplied by a managed .NET peer through the Mono runtime. Loading the class
 * registers the native method table, and a constructor then activates the matching managed object.
 * Each override passes its arguments unchanged to a private native method and returns that
 * method's result. The reference list keeps Java objects reachable for as long as the managed side
 * asks it to.
 */
package obverel;

public class InviteMembersAdapter
	extends android.support.v7.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer,
		com.bumptech.glide.ListPreloader.PreloadModelProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry gives a native method name, its JNI signature and the managed handler that
		// binds it, separated by colons and ended by a newline. The two preload entries also name
		// the invoker type that implements the Glide interface.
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
		// This runs once, in the static initializer, so the natives are bound before any instance
		// can call them.
		mono.android.Runtime.register ("WoWonder.Activities.Communities.Adapters.InviteMembersAdapter, WoWonder", InviteMembersAdapter.class, __md_methods);
	}


	public InviteMembersAdapter ()
	{
		super ();
		// The exact-class check skips activation for Java subclasses, whose own constructors
		// activate a managed peer of their own type. The empty signature string selects the
		// managed no-argument constructor.
		if (getClass () == InviteMembersAdapter.class) {
			mono.android.TypeManager.Activate ("WoWonder.Activities.Communities.Adapters.InviteMembersAdapter, WoWonder", "", this, new java.lang.Object[] {  });
		}
	}


	public InviteMembersAdapter (android.app.Activity activity)
	{
		super ();
		if (getClass () == InviteMembersAdapter.class) {
			// The signature string names the managed Activity type, so the one-argument managed
			// constructor receives this activity.
			mono.android.TypeManager.Activate ("WoWonder.Activities.Communities.Adapters.InviteMembersAdapter, WoWonder", "Android.App.Activity, Mono.Android", this, new java.lang.Object[] { activity });
		}
	}


	@Override
	public int getItemCount ()
	{
		// The count comes entirely from the managed peer; no Java-side state is consulted.
		return n_getItemCount ();
	}

	private native int n_getItemCount ();


	@Override
	public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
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
		// Glide's ListPreloader calls this for an adapter position. The returned models, and the
		// request builder made for each, come from managed code.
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
	 * The list is created lazily on the first added reference. Clearing it empties the list but
	 * keeps it allocated.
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
