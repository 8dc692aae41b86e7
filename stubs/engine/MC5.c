/*
 * Stand-in for the game engine libMC5.so (the real engine is not rebuilt).
 * It implements every native method of the project's classes: each call prints one line with
 * its arguments (to standard output, or appended to the file named by MC5_LOG) and returns a
 * plain value. It never calls back into Java.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* Set once init has run: the game counts as loaded from then on. */
static int loaded;


typedef struct { char text[4096]; size_t len; int args; } Line;

static void add(Line *l, const char *s)
{
    size_t n = strlen(s);
    if (l->len + n >= sizeof(l->text) - 2)
        n = sizeof(l->text) - 2 - l->len;
    memcpy(l->text + l->len, s, n);
    l->len += n;
    l->text[l->len] = 0;
}

static void begin(Line *l, const char *name)
{
    l->len = 0; l->args = 0; l->text[0] = 0;
    add(l, name);
    add(l, "(");
}

static void sep(Line *l)
{
    if (l->args++)
        add(l, ", ");
}

static void argLong(Line *l, long v)
{
    char buf[32];
    sep(l);
    snprintf(buf, sizeof buf, "%ld", v);
    add(l, buf);
}

static void argDouble(Line *l, double v)
{
    char buf[64];
    sep(l);
    snprintf(buf, sizeof buf, "%g", v);
    add(l, buf);
}

static void argString(JNIEnv *env, Line *l, jstring s)
{
    sep(l);
    if (s == NULL) {
        add(l, "null");
        return;
    }
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    add(l, "\"");
    /* a line break is written as \n, so that each call stays on one line */
    for (const char *p = c; *p; p++)
        add(l, *p == '\n' ? "\\n" : (char[]) {*p, 0});
    add(l, "\"");
    (*env)->ReleaseStringUTFChars(env, s, c);
}

static void end(Line *l)
{
    const char *path = getenv("MC5_LOG");
    FILE *out = path != NULL ? fopen(path, "a") : stdout;
    add(l, ")");
    if (out == NULL)
        return;
    fprintf(out, "MC5 %s\n", l->text);
    if (out == stdout)
        fflush(out);
    else
        fclose(out);
}

JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_GameAPI_GameAPIAndroidGLSocialLib_nativeGameAPICompleteWithData(JNIEnv *env, jclass clazz, jstring a0, jboolean a1, jstring a2)
{
    Line l; begin(&l, "GameAPIAndroidGLSocialLib.nativeGameAPICompleteWithData");
    argString(env, &l, a0);
    argLong(&l, a1);
    argString(env, &l, a2);
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_GameAPI_GameAPIAndroidGLSocialLib_nativeGameAPIDidNotComplete(JNIEnv *env, jclass clazz, jstring a0)
{
    Line l; begin(&l, "GameAPIAndroidGLSocialLib.nativeGameAPIDidNotComplete");
    argString(env, &l, a0);
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_GameAPI_GameAPIAndroidGLSocialLib_nativeInit(JNIEnv *env, jobject self)
{
    Line l; begin(&l, "GameAPIAndroidGLSocialLib.nativeInit");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_PlatformAndroid_nativeInit(JNIEnv *env, jobject self)
{
    Line l; begin(&l, "PlatformAndroid.nativeInit");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_VK_VKAndroidGLSocialLib_nativeInit(JNIEnv *env, jobject self)
{
    Line l; begin(&l, "VKAndroidGLSocialLib.nativeInit");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_VK_VKAndroidGLSocialLib_nativeVKLoginComplete(JNIEnv *env, jclass clazz, jstring a0)
{
    Line l; begin(&l, "VKAndroidGLSocialLib.nativeVKLoginComplete");
    argString(env, &l, a0);
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_VK_VKAndroidGLSocialLib_nativeVKLoginDidNotComplete(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "VKAndroidGLSocialLib.nativeVKLoginDidNotComplete");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_facebook_FacebookAndroidGLSocialLib_nativeInit(JNIEnv *env, jobject self)
{
    Line l; begin(&l, "FacebookAndroidGLSocialLib.nativeInit");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_kakao_KakaoAndroidGLSocialLib_nativeInit(JNIEnv *env, jobject self)
{
    Line l; begin(&l, "KakaoAndroidGLSocialLib.nativeInit");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_renren_RenrenAndroidGLSocialLib_nativeInit(JNIEnv *env, jobject self)
{
    Line l; begin(&l, "RenrenAndroidGLSocialLib.nativeInit");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_weibo_SinaWeiboAndroidGLSocialLib_nativeInit(JNIEnv *env, jobject self)
{
    Line l; begin(&l, "SinaWeiboAndroidGLSocialLib.nativeInit");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_GAND_GloftM5SS_DataSharing_doNativeInit(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "DataSharing.doNativeInit");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_GAND_GloftM5SS_GLUtils_DialogVideo_nativeVideoFinished(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "DialogVideo.nativeVideoFinished");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_GAND_GloftM5SS_GLUtils_SUtils_nativeSendKeyboardData(JNIEnv *env, jclass clazz, jstring a0)
{
    Line l; begin(&l, "SUtils.nativeSendKeyboardData");
    argString(env, &l, a0);
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_GAND_GloftM5SS_GLUtils_SUtils_sendKeyboardSpecialAction(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "SUtils.sendKeyboardSpecialAction");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_GAND_GloftM5SS_GLUtils_controller_StandardHIDController_nativeButton(JNIEnv *env, jclass clazz, jint a0, jboolean a1)
{
    Line l; begin(&l, "StandardHIDController.nativeButton");
    argLong(&l, a0);
    argLong(&l, a1);
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_GAND_GloftM5SS_GLUtils_controller_StandardHIDController_nativeSticks(JNIEnv *env, jclass clazz, jfloat a0, jfloat a1, jfloat a2, jfloat a3)
{
    Line l; begin(&l, "StandardHIDController.nativeSticks");
    argDouble(&l, a0);
    argDouble(&l, a1);
    argDouble(&l, a2);
    argDouble(&l, a3);
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_GAND_GloftM5SS_InGameBrowser_nativeSetUnreadNewsNumber(JNIEnv *env, jclass clazz, jint a0)
{
    Line l; begin(&l, "InGameBrowser.nativeSetUnreadNewsNumber");
    argLong(&l, a0);
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_GAND_GloftM5SS_PushNotification_SimplifiedAndroidUtils_nativeSendRegistrationData(JNIEnv *env, jclass clazz, jstring a0)
{
    Line l; begin(&l, "SimplifiedAndroidUtils.nativeSendRegistrationData");
    argString(env, &l, a0);
    end(&l);
}

JNIEXPORT jboolean JNICALL Java_com_solsatra_glf_GL2JNILib_CheckGameLoaded(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "GL2JNILib.CheckGameLoaded");
    end(&l);
    return loaded;
}

JNIEXPORT jstring JNICALL Java_com_solsatra_glf_GL2JNILib_GetGameLanguage(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "GL2JNILib.GetGameLanguage");
    end(&l);
    return (*env)->NewStringUTF(env, "EN");
}

JNIEXPORT jstring JNICALL Java_com_solsatra_glf_GL2JNILib_GetGameStringLanguage(JNIEnv *env, jclass clazz, jstring a0)
{
    Line l; begin(&l, "GL2JNILib.GetGameStringLanguage");
    argString(env, &l, a0);
    end(&l);
    return a0;
}

JNIEXPORT jint JNICALL Java_com_solsatra_glf_GL2JNILib_GetLangIdx(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "GL2JNILib.GetLangIdx");
    end(&l);
    return 0;
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_InitViewSettings(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "GL2JNILib.InitViewSettings");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_OnHDMIStateChange(JNIEnv *env, jclass clazz, jboolean a0)
{
    Line l; begin(&l, "GL2JNILib.OnHDMIStateChange");
    argLong(&l, a0);
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_OnIGPClosed(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "GL2JNILib.OnIGPClosed");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_OnKeyDown(JNIEnv *env, jclass clazz, jint a0)
{
    Line l; begin(&l, "GL2JNILib.OnKeyDown");
    argLong(&l, a0);
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_OnKeyUp(JNIEnv *env, jclass clazz, jint a0)
{
    Line l; begin(&l, "GL2JNILib.OnKeyUp");
    argLong(&l, a0);
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_OnKeyboardClosed(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "GL2JNILib.OnKeyboardClosed");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_OnLogoFinished(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "GL2JNILib.OnLogoFinished");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_OnWSOpened(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "GL2JNILib.OnWSOpened");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_RemoveDevice(JNIEnv *env, jclass clazz, jstring a0)
{
    Line l; begin(&l, "GL2JNILib.RemoveDevice");
    argString(env, &l, a0);
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_ShowPopUp(JNIEnv *env, jclass clazz, jstring a0, jstring a1)
{
    Line l; begin(&l, "GL2JNILib.ShowPopUp");
    argString(env, &l, a0);
    argString(env, &l, a1);
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_SplashScreenFunc(JNIEnv *env, jclass clazz, jstring a0)
{
    Line l; begin(&l, "GL2JNILib.SplashScreenFunc");
    argString(env, &l, a0);
    end(&l);
}

JNIEXPORT jdouble JNICALL Java_com_solsatra_glf_GL2JNILib_getDII(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "GL2JNILib.getDII");
    end(&l);
    return 0;
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_init(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "GL2JNILib.init");
    end(&l);
    loaded = 1;
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_initGL(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "GL2JNILib.initGL");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_onPause(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "GL2JNILib.onPause");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_onResume(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "GL2JNILib.onResume");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_resize(JNIEnv *env, jclass clazz, jint a0, jint a1)
{
    Line l; begin(&l, "GL2JNILib.resize");
    argLong(&l, a0);
    argLong(&l, a1);
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_rotationChanged(JNIEnv *env, jclass clazz, jint a0)
{
    Line l; begin(&l, "GL2JNILib.rotationChanged");
    argLong(&l, a0);
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_stateChanged(JNIEnv *env, jclass clazz, jboolean a0)
{
    Line l; begin(&l, "GL2JNILib.stateChanged");
    argLong(&l, a0);
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_step(JNIEnv *env, jclass clazz)
{
    Line l; begin(&l, "GL2JNILib.step");
    end(&l);
}

JNIEXPORT void JNICALL Java_com_solsatra_glf_GL2JNILib_touchEvent(JNIEnv *env, jclass clazz, jint a0, jint a1, jint a2, jint a3)
{
    Line l; begin(&l, "GL2JNILib.touchEvent");
    argLong(&l, a0);
    argLong(&l, a1);
    argLong(&l, a2);
    argLong(&l, a3);
    end(&l);
}

