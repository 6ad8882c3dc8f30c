// Stand-in for the Xamarin.Android runtime's TypeManager: activates the managed peer of a Java peer
// from the managed types that the host makes known by name.
package mono.android;

public class TypeManager
{
	/** Managed types by assembly-qualified name: each creates a peer from the signature and arguments. */
	public static final java.util.Map<String, java.util.function.BiFunction<String, Object[], Object>> types = new java.util.concurrent.ConcurrentHashMap<> ();

	static final java.util.Map<Object, Object> peers = java.util.Collections.synchronizedMap (new java.util.WeakHashMap<> ());

	public static void Activate (String typeName, String sig, Object instance, Object[] parameterList)
	{
		java.util.function.BiFunction<String, Object[], Object> type = types.get (typeName);
		if (type == null)
			throw new IllegalArgumentException ("Unknown managed type: " + typeName);
		peers.put (instance, type.apply (sig, parameterList));
	}
}
