// Stand-in for the Android support library's RecyclerView, which no reachable registry serves: the
// adapter and view holder with only the members that the peers call or override.
package android.support.v7.widget;

public class RecyclerView
{
	public abstract static class Adapter
	{
		public abstract int getItemCount ();

		public abstract ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType);

		public abstract void onBindViewHolder (ViewHolder holder, int position);

		public void onViewRecycled (ViewHolder holder)
		{
		}

		public long getItemId (int position)
		{
			return -1;
		}

		public int getItemViewType (int position)
		{
			return 0;
		}
	}

	public abstract static class ViewHolder
	{
		public final android.view.View itemView;

		public ViewHolder (android.view.View itemView)
		{
			// Accepts null itemView; the support library throws.
			this.itemView = itemView;
		}
	}
}
