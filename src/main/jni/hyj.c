/*
 * Native config of com.dradenor.hyj.MainActivity.
 *
 * getConfigFromJNI(boolean) returns the nine strings MainActivity reads by position:
 *   [0] account server URL (the part after "code=" becomes BOSS_ACCOUNT_CODE)
 *   [1] MD5 code   [2] AES key   [3] call-record upload key
 *   [4] version-check URL   [5] DES key 3   [6] DES key   [7] DES key 2   [8] Bugly app id
 * Each comes from an environment variable; the URLs default to the stand-in backend on this
 * machine (HYJ_BACKEND, default http://127.0.0.1:18080), the keys to local values.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static const char *setting(const char *name, const char *fallback)
{
    const char *v = getenv(name);
    return (v != NULL && v[0] != '\0') ? v : fallback;
}

JNIEXPORT jobjectArray JNICALL
Java_com_dradenor_hyj_MainActivity_getConfigFromJNI(JNIEnv *env, jobject thiz, jboolean buildMode)
{
    (void) thiz;
    (void) buildMode;
    char account[512], version[512];
    const char *backend = setting("HYJ_BACKEND", "http://127.0.0.1:18080");
    snprintf(account, sizeof account, "%s/account?code=%s", backend, setting("HYJ_ACCOUNT_CODE", "local"));
    snprintf(version, sizeof version, "%s/version", backend);
    const char *values[9] = {
        setting("HYJ_ACCOUNT_URL", account),
        setting("HYJ_MD5_CODE", "local-md5-code"),
        setting("HYJ_AES_KEY", "local-aes-key-16"),
        setting("HYJ_UPLOAD_CALL_RECORD_KEY", "local-upload-key"),
        setting("HYJ_VERSION_URL", version),
        setting("HYJ_DES_KEY_3", "local-des-key-3-24-bytes"),
        setting("HYJ_DES_KEY", "localdes"),
        setting("HYJ_DES_KEY_2", "localde2"),
        setting("HYJ_BUGLY_APP_ID", "local"),
    };
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    if (stringClass == NULL) return NULL;
    jobjectArray result = (*env)->NewObjectArray(env, 9, stringClass, NULL);
    if (result == NULL) return NULL;
    for (int i = 0; i < 9; i++) {
        jstring s = (*env)->NewStringUTF(env, values[i]);
        (*env)->SetObjectArrayElement(env, result, i, s);
        (*env)->DeleteLocalRef(env, s);
    }
    return result;
}
