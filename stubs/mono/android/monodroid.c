/*
 * Stand-in for the native side of the Xamarin.Android runtime: binds each native method that a
 * peer registers to the function of the same name here, which hands the call, with its arguments
 * boxed, to mono.android.Runtime.invoke and returns its answer.
 */
#include <jni.h>
#include <string.h>

static jobject invoke (JNIEnv *env, jobject self, const char *name, jsize count, jobject first, jobject second)
{
	jclass runtime = (*env)->FindClass (env, "mono/android/Runtime");
	jmethodID method = (*env)->GetStaticMethodID (env, runtime, "invoke", "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
	jobjectArray args = (*env)->NewObjectArray (env, count, (*env)->FindClass (env, "java/lang/Object"), NULL);
	if (count > 0)
		(*env)->SetObjectArrayElement (env, args, 0, first);
	if (count > 1)
		(*env)->SetObjectArrayElement (env, args, 1, second);
	return (*env)->CallStaticObjectMethod (env, runtime, method, self, (*env)->NewStringUTF (env, name), args);
}

static jobject box (JNIEnv *env, jint value)
{
	jclass type = (*env)->FindClass (env, "java/lang/Integer");
	return (*env)->CallStaticObjectMethod (env, type, (*env)->GetStaticMethodID (env, type, "valueOf", "(I)Ljava/lang/Integer;"), value);
}

static jlong unbox (JNIEnv *env, jobject value)
{
	// A call that threw leaves its exception pending for the caller, and nothing to unbox.
	if ((*env)->ExceptionCheck (env))
		return 0;
	jclass type = (*env)->FindClass (env, "java/lang/Number");
	return (*env)->CallLongMethod (env, value, (*env)->GetMethodID (env, type, "longValue", "()J"));
}

static jint getItemCount (JNIEnv *env, jobject self)
{
	return (jint) unbox (env, invoke (env, self, "getItemCount", 0, NULL, NULL));
}

static jobject onCreateViewHolder (JNIEnv *env, jobject self, jobject parent, jint viewType)
{
	return invoke (env, self, "onCreateViewHolder", 2, parent, box (env, viewType));
}

static void onBindViewHolder (JNIEnv *env, jobject self, jobject holder, jint position)
{
	invoke (env, self, "onBindViewHolder", 2, holder, box (env, position));
}

static void onViewRecycled (JNIEnv *env, jobject self, jobject holder)
{
	invoke (env, self, "onViewRecycled", 1, holder, NULL);
}

static jlong getItemId (JNIEnv *env, jobject self, jint position)
{
	return unbox (env, invoke (env, self, "getItemId", 1, box (env, position), NULL));
}

static jint getItemViewType (JNIEnv *env, jobject self, jint position)
{
	return (jint) unbox (env, invoke (env, self, "getItemViewType", 1, box (env, position), NULL));
}

static jobject getPreloadItems (JNIEnv *env, jobject self, jint position)
{
	return invoke (env, self, "getPreloadItems", 1, box (env, position), NULL);
}

static jobject getPreloadRequestBuilder (JNIEnv *env, jobject self, jobject item)
{
	return invoke (env, self, "getPreloadRequestBuilder", 1, item, NULL);
}

static const JNINativeMethod natives [] = {
	{ "n_getItemCount", NULL, getItemCount },
	{ "n_onCreateViewHolder", NULL, onCreateViewHolder },
	{ "n_onBindViewHolder", NULL, onBindViewHolder },
	{ "n_onViewRecycled", NULL, onViewRecycled },
	{ "n_getItemId", NULL, getItemId },
	{ "n_getItemViewType", NULL, getItemViewType },
	{ "n_getPreloadItems", NULL, getPreloadItems },
	{ "n_getPreloadRequestBuilder", NULL, getPreloadRequestBuilder },
};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass runtime, jclass nativeClass, jstring name, jstring signature)
{
	JNINativeMethod method = { (char *) (*env)->GetStringUTFChars (env, name, NULL), (char *) (*env)->GetStringUTFChars (env, signature, NULL), NULL };
	for (size_t i = 0; i < sizeof natives / sizeof natives [0]; i++)
		if (strcmp (natives [i].name, method.name) == 0)
			method.fnPtr = natives [i].fnPtr;
	// Throws NoSuchMethodError when the class declares no native method of that name and signature.
	(*env)->RegisterNatives (env, nativeClass, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, method.name);
	(*env)->ReleaseStringUTFChars (env, signature, method.signature);
}
