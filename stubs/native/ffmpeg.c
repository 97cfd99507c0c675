/*
 * Stand-in of libffmpeg, the JNI command runner behind com.mirovia.ffmpeg.FFmpegCmd. The real
 * library (ffmpeg built in) can't be had here; this one hands each command to Debian's ffmpeg
 * (/usr/bin/ffmpeg) as a child process.
 *
 * exec(n, cmd)  cmd = {"ffmpeg", args...}. Runs /usr/bin/ffmpeg args on the calling thread and
 *               returns when it ends (with -nostdin, -progress pipe:1 and warnings-only logging
 *               put in front of the args). While it runs, the static FFmpegCmd.onProgress(t) is called
 *               with t = the seconds of output done so far (read from ffmpeg's -progress); at the
 *               end FFmpegCmd.onExecuted(ret) with ret = 0 on success, else ffmpeg's exit code
 *               (or -1 when it could not run). Returns ret too.
 *               Encoders the code names that Debian's ffmpeg lacks are mapped to one it has:
 *               libopenh264 -> libx264.
 * exit()        stops the running command (SIGTERM).
 */
#include <errno.h>
#include <jni.h>
#include <signal.h>
#include <spawn.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/types.h>
#include <sys/wait.h>
#include <unistd.h>

#define FFMPEG "/usr/bin/ffmpeg"

extern char **environ;

static volatile pid_t running = 0;

static const char *mapped(const char *arg) {
    if (strcmp(arg, "libopenh264") == 0) {
        return "libx264";
    }
    return arg;
}

JNIEXPORT jint JNICALL Java_com_mirovia_ffmpeg_FFmpegCmd_exec(JNIEnv *env, jclass cls, jint cmdNum, jobjectArray cmdLine) {
    static const char *head[] = {FFMPEG, "-hide_banner", "-nostdin", "-loglevel", "warning", "-progress", "pipe:1"};
    int nhead = sizeof(head) / sizeof(head[0]);
    jmethodID onProgress = (*env)->GetStaticMethodID(env, cls, "onProgress", "(F)V");
    jmethodID onExecuted = (*env)->GetStaticMethodID(env, cls, "onExecuted", "(I)V");
    int n = cmdNum > 0 ? cmdNum - 1 : 0; /* cmdLine[0] is the program's name */
    char **argv = calloc(nhead + n + 1, sizeof(char *));
    int i, ret = -1, fds[2];
    for (i = 0; i < nhead; i++) {
        argv[i] = strdup(head[i]);
    }
    for (i = 0; i < n; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, cmdLine, i + 1);
        const char *c = (*env)->GetStringUTFChars(env, s, NULL);
        argv[nhead + i] = strdup(mapped(c));
        (*env)->ReleaseStringUTFChars(env, s, c);
        (*env)->DeleteLocalRef(env, s);
    }
    if (pipe(fds) == 0) {
        posix_spawn_file_actions_t actions;
        pid_t pid;
        posix_spawn_file_actions_init(&actions);
        posix_spawn_file_actions_adddup2(&actions, fds[1], 1);
        posix_spawn_file_actions_addclose(&actions, fds[0]);
        posix_spawn_file_actions_addclose(&actions, fds[1]);
        if (posix_spawn(&pid, FFMPEG, &actions, NULL, argv, environ) == 0) {
            FILE *out;
            char line[256];
            int status = -1;
            running = pid;
            close(fds[1]);
            out = fdopen(fds[0], "r");
            while (fgets(line, sizeof(line), out) != NULL) {
                /* -progress writes key=value lines; out_time_us is the output's time so far */
                if (strncmp(line, "out_time_us=", 12) == 0) {
                    long long us = atoll(line + 12);
                    if (us >= 0 && !(*env)->ExceptionCheck(env)) {
                        (*env)->CallStaticVoidMethod(env, cls, onProgress, (jfloat) (us / 1000000.0));
                    }
                }
            }
            fclose(out);
            while (waitpid(pid, &status, 0) < 0 && errno == EINTR) {
            }
            running = 0;
            ret = status != -1 && WIFEXITED(status) ? WEXITSTATUS(status) : -1;
        } else {
            close(fds[0]);
            close(fds[1]);
        }
        posix_spawn_file_actions_destroy(&actions);
    }
    for (i = 0; i < nhead + n; i++) {
        free(argv[i]);
    }
    free(argv);
    if (!(*env)->ExceptionCheck(env)) { /* else the listener's exception goes up to the caller */
        (*env)->CallStaticVoidMethod(env, cls, onExecuted, ret);
    }
    return ret;
}

JNIEXPORT void JNICALL Java_com_mirovia_ffmpeg_FFmpegCmd_exit(JNIEnv *env, jclass cls) {
    pid_t pid = running;
    if (pid > 0) {
        kill(pid, SIGTERM);
    }
}
