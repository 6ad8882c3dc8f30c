// Stand-in for the Xamarin.Android runtime's Runtime: binds a peer's native methods through JNI
// (libmonodroid, built from monodroid.c beside this file) and answers them through its managed peer.
package mono.android;

public class Runtime
{
	static {
		System.loadLibrary ("monodroid");
	}

	/** The managed type that each Java peer class registered under. */
	public static final java.util.Map<Class<?>, String> registered = new java.util.concurrent.ConcurrentHashMap<> ();

	public static void register (String managedType, Class<?> nativeClass, String methods)
	{
		registered.put (nativeClass, managedType);
		for (String entry : methods.split ("\n")) {
			if (entry.isEmpty ())
				continue;
			String[] fields = entry.split (":");
			bind (nativeClass, fields [0], fields [1]);
		}
	}

	private static native void bind (Class<?> nativeClass, String name, String signature);

	/** Called by the library with a bound method's name, without "n_", and its boxed arguments. */
	static Object invoke (Object instance, String name, Object[] args) throws ReflectiveOperationException
	{
		Object peer = TypeManager.peers.get (instance);
		if (peer == null)
			throw new IllegalStateException (instance.getClass ().getName () + " has no managed peer");
		for (java.lang.reflect.Method method : peer.getClass ().getMethods ())
			if (method.getName ().equals (name))
				return method.invoke (peer, args);
		throw new NoSuchMethodException (peer.getClass ().getName () + "." + name);
	}
}
