/*
 * Stand-in of libAnimationEngineJWrapper, the avatar animation engine: the renderer's motion
 * generator that turns an NLP word sequence into key frames of the avatar's bone rotations. The
 * real engine can't be had here; this one answers the native methods of com.mirovia.jni.Native
 * with plain generated motion.
 *
 * init(cfgPath)   reads the engine data file (SDTY/ConfigFile/AppConfig.cfg): FramesPerSign and the
 *                 bones it moves with their rest rotations. 0, or -1 when the file can't be read.
 * process(id, s)  s = {"requestText": <NLP json with WordSequence>, ...}. Returns at once; a worker
 *                 thread then calls the static Native.callBack(id, finish, val) once per sign:
 *                 val = {"animationData":"<n>&<bone>*<r#r..>*<x#x..>*<y#y..>*<z#z..>?<bone>..",
 *                        "subtitleData":"<n>*<word>#<word>.."} with n key frames and the shown word
 *                 of each frame; the last call has finish=true. With no sign: one call (true, "").
 *                 Words: each WordSequence entry with State >= 0; states 2 and 3 are signed by
 *                 their Other words. A sign's motion is a swing out of the rest pose and back,
 *                 its size taken from the sign's characters.
 * stop(id)        no further calls for request id.   shutDown(id)  stop(id), engine unloaded.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define MAX_BONES 64

typedef struct {
    int frames;
    int nbones;
    char names[MAX_BONES][16];
    int rest[MAX_BONES][3]; /* hundredths of a degree */
} Engine;

typedef struct { jchar *s; int n; } Str;

typedef struct Job {
    int id;
    volatile int cancelled;
    jchar *req;
    int len;
    Engine engine;
    struct Job *next;
} Job;

static JavaVM *vm;
static jclass nativeClass;
static const jchar none[1];
static jmethodID callBackId;
static Engine engine;
static int ready;
static Job *jobs;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* ---- growable UTF-16 buffer ---- */
typedef struct { jchar *s; int n, cap; } Buf;

static void put(Buf *b, jchar c) {
    if (b->n == b->cap) {
        b->cap = b->cap ? b->cap * 2 : 256;
        b->s = realloc(b->s, b->cap * sizeof(jchar));
    }
    b->s[b->n++] = c;
}

static void puts8(Buf *b, const char *s) {
    while (*s) put(b, (jchar) (unsigned char) *s++);
}

static void putint(Buf *b, int v) {
    char t[16];
    snprintf(t, sizeof t, "%d", v);
    puts8(b, t);
}

/* a value in hundredths as a decimal with two places, independent of the C locale */
static void putfixed(Buf *b, int v) {
    char t[24];
    snprintf(t, sizeof t, "%s%d.%02d", v < 0 ? "-" : "", abs(v) / 100, abs(v) % 100);
    puts8(b, t);
}

/* ---- small JSON reader over UTF-16 (double or single quoted strings, as org.json takes) ---- */
static const jchar *ws(const jchar *p, const jchar *e) {
    while (p < e && (*p == ' ' || *p == '\t' || *p == '\n' || *p == '\r')) p++;
    return p;
}

static int hex(jchar c) {
    if (c >= '0' && c <= '9') return c - '0';
    if (c >= 'a' && c <= 'f') return c - 'a' + 10;
    if (c >= 'A' && c <= 'F') return c - 'A' + 10;
    return 0;
}

/* reads the string at p into out (if given); returns the position after it, or NULL */
static const jchar *str(const jchar *p, const jchar *e, Buf *out) {
    if (p >= e || (*p != '"' && *p != '\'')) return NULL;
    jchar q = *p++;
    while (p < e && *p != q) {
        jchar c = *p++;
        if (c == '\\' && p < e) {
            c = *p++;
            switch (c) {
                case 'b': c = '\b'; break;
                case 'f': c = '\f'; break;
                case 'n': c = '\n'; break;
                case 'r': c = '\r'; break;
                case 't': c = '\t'; break;
                case 'u':
                    if (e - p < 4) return NULL;
                    c = (jchar) (hex(p[0]) << 12 | hex(p[1]) << 8 | hex(p[2]) << 4 | hex(p[3]));
                    p += 4;
                    break;
            }
        }
        if (out) put(out, c);
    }
    return p < e ? p + 1 : NULL;
}

/* skips the value at p; returns the position after it, or NULL */
static const jchar *skip(const jchar *p, const jchar *e) {
    p = ws(p, e);
    if (p >= e) return NULL;
    if (*p == '"' || *p == '\'') return str(p, e, NULL);
    if (*p == '{' || *p == '[') {
        jchar close = *p == '{' ? '}' : ']';
        p = ws(p + 1, e);
        while (p && p < e && *p != close) {
            if (close == '}') {
                p = str(p, e, NULL);
                if (!p || (p = ws(p, e)) >= e || *p != ':') return NULL;
                p++;
            }
            p = skip(p, e);
            if (!p || (p = ws(p, e)) >= e) return NULL;
            if (*p == ',') p = ws(p + 1, e);
        }
        return p && p < e ? p + 1 : NULL;
    }
    while (p < e && *p != ',' && *p != '}' && *p != ']' && *p != ' ' && *p != '\n' && *p != '\r' && *p != '\t') p++;
    return p;
}

/* the value of member key of the object at p, or NULL */
static const jchar *member(const jchar *p, const jchar *e, const char *key) {
    p = ws(p, e);
    if (p >= e || *p != '{') return NULL;
    p = ws(p + 1, e);
    while (p && p < e && *p != '}') {
        Buf k = {0};
        p = str(p, e, &k);
        int same = p && k.n == (int) strlen(key);
        for (int i = 0; same && i < k.n; i++) same = k.s[i] == (jchar) key[i];
        free(k.s);
        if (!p || (p = ws(p, e)) >= e || *p != ':') return NULL;
        p = ws(p + 1, e);
        if (same) return p;
        p = skip(p, e);
        if (!p || (p = ws(p, e)) >= e) return NULL;
        if (*p == ',') p = ws(p + 1, e);
    }
    return NULL;
}

/* the i-th element of the array at p, or NULL */
static const jchar *element(const jchar *p, const jchar *e, int i) {
    p = ws(p, e);
    if (p >= e || *p != '[') return NULL;
    p = ws(p + 1, e);
    for (; p && p < e && *p != ']'; i--) {
        if (i == 0) return p;
        p = skip(p, e);
        if (!p || (p = ws(p, e)) >= e) return NULL;
        if (*p == ',') p = ws(p + 1, e);
    }
    return NULL;
}

/* a string member as text; a missing one gives an empty text */
static Str text(const jchar *obj, const jchar *e, const char *key) {
    Buf b = {0};
    const jchar *v = member(obj, e, key);
    if (v) str(v, e, &b);
    Str s = {b.s, b.n};
    return s;
}

/* State is written as "0" or 0 */
static int state(const jchar *obj, const jchar *e) {
    const jchar *v = member(obj, e, "State");
    Buf b = {0};
    if (!v || v >= e) return -1;
    if (*v == '"' || *v == '\'') str(v, e, &b);
    else for (; v < e && (*v == '-' || (*v >= '0' && *v <= '9')); v++) put(&b, *v);
    int neg = b.n > 0 && b.s[0] == '-', r = 0, any = 0;
    for (int i = neg; i < b.n && b.s[i] >= '0' && b.s[i] <= '9'; i++, any = 1) r = r * 10 + b.s[i] - '0';
    free(b.s);
    return any ? (neg ? -r : r) : -1;
}

static int blank(Str s) {
    for (int i = 0; i < s.n; i++)
        if (s.s[i] != ' ' && s.s[i] != '\t' && s.s[i] != '\n' && s.s[i] != '\r' && s.s[i] != 0x3000) return 0;
    return 1;
}

/* ---- motion ---- */

/* the key frames of one sign and the word shown with them, as the JSON of one callback */
static jstring sign(JNIEnv *env, const Engine *en, Str word, Str shown) {
    Buf b = {0};
    unsigned int h = 7;
    for (int i = 0; i < word.n; i++) h = h * 31 + word.s[i];
    int n = en->frames;
    puts8(&b, "{\"animationData\":\"");
    putint(&b, n);
    put(&b, '&');
    for (int j = 0; j < en->nbones; j++) {
        if (j) put(&b, '?');
        puts8(&b, en->names[j]);
        put(&b, '*');
        for (int k = 0; k < n; k++) { if (k) put(&b, '#'); put(&b, '0'); }
        for (int a = 0; a < 3; a++) {
            /* swing size between -30 and 30 degrees, per sign, bone and axis */
            int amp = (int) ((h >> ((j * 3 + a) % 24)) % 61) - 30;
            put(&b, '*');
            for (int k = 0; k < n; k++) {
                /* 0 at the first and last frame, full at the middle: 4u(1-u), u = k/(n-1) */
                long u = n > 1 ? (long) k * 1000 / (n - 1) : 500;
                long swing = 4 * u * (1000 - u) / 1000;
                if (k) put(&b, '#');
                putfixed(&b, en->rest[j][a] + (int) (amp * 100 * swing / 1000));
            }
        }
    }
    puts8(&b, "\",\"subtitleData\":\"");
    putint(&b, n);
    put(&b, '*');
    for (int k = 0; k < n; k++) {
        if (k) put(&b, '#');
        for (int i = 0; i < shown.n; i++) {
            jchar c = shown.s[i];
            if (c == '*' || c == '#' || c < 0x20) c = ' ';
            if (c == '"' || c == '\\') put(&b, '\\');
            put(&b, c);
        }
    }
    puts8(&b, "\"}");
    jstring r = (*env)->NewString(env, b.s, b.n);
    free(b.s);
    return r;
}

static int answer(JNIEnv *env, Job *job, jboolean finish, jstring val) {
    int on = !job->cancelled;
    if (on) (*env)->CallStaticIntMethod(env, nativeClass, callBackId, job->id, finish, val);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    (*env)->DeleteLocalRef(env, val);
    return on;
}

static void add(Str **signs, Str **shown, int *count, int *cap, Str sign, Str word) {
    if (*count == *cap) {
        *cap = *cap ? *cap * 2 : 16;
        *signs = realloc(*signs, *cap * sizeof(Str));
        *shown = realloc(*shown, *cap * sizeof(Str));
    }
    (*signs)[*count] = sign;
    (*shown)[(*count)++] = word;
}

static void *work(void *arg) {
    Job *job = arg;
    JNIEnv *env;
    /* the caller marks its request as started after process() returns: answer after that */
    struct timespec wait = {0, 50 * 1000 * 1000};
    nanosleep(&wait, NULL);
    if ((*vm)->AttachCurrentThread(vm, (void **) &env, NULL) == JNI_OK) {
        const jchar *e = job->req + job->len;
        Buf nlp = {0};
        const jchar *v = member(job->req, e, "requestText");
        if (v) str(v, e, &nlp);
        const jchar *ne = nlp.s + nlp.n;
        const jchar *seq = nlp.s ? member(nlp.s, ne, "WordSequence") : NULL;
        /* signs as (sign word, shown word) pairs */
        Str *signs = NULL, *shown = NULL;
        int count = 0, cap = 0;
        const jchar *item;
        for (int i = 0; seq && (item = element(seq, ne, i)); i++) {
            int st = state(item, ne);
            Str word = text(item, ne, "Word");
            const jchar *other = st == 2 || st == 3 ? member(item, ne, "Other") : NULL;
            int added = 0;
            for (int j = 0; st >= 0 && other && (v = element(other, ne, j)); j++) {
                Str w = text(v, ne, "Word");
                if (blank(w)) { free(w.s); continue; }
                add(&signs, &shown, &count, &cap, w, word);
                added = 1;
            }
            if (st >= 0 && !added && !blank(word)) {
                add(&signs, &shown, &count, &cap, word, word);
                added = 1;
            }
            if (!added) free(word.s);
        }
        if (count == 0) {
            answer(env, job, JNI_TRUE, (*env)->NewString(env, none, 0));
        }
        for (int i = 0; i < count; i++) {
            if (!answer(env, job, i == count - 1, sign(env, &job->engine, signs[i], shown[i]))) break;
        }
        /* a shown word is shared by the signs of one entry: free it once, with its last sign */
        for (int i = 0; i < count; i++) {
            if (signs[i].s != shown[i].s) free(signs[i].s);
            if (i == count - 1 || shown[i + 1].s != shown[i].s) free(shown[i].s);
        }
        free(signs);
        free(shown);
        free(nlp.s);
        (*vm)->DetachCurrentThread(vm);
    }
    pthread_mutex_lock(&lock);
    for (Job **j = &jobs; *j; j = &(*j)->next) {
        if (*j == job) { *j = job->next; break; }
    }
    pthread_mutex_unlock(&lock);
    free(job->req);
    free(job);
    return NULL;
}

/* ---- engine data ---- */

/* a decimal like -59.31 in hundredths */
static int hundredths(const char **p) {
    const char *s = *p;
    int neg = 0, v = 0, f = 0, places = 0;
    while (*s == ' ') s++;
    if (*s == '-' || *s == '+') neg = *s++ == '-';
    while (*s >= '0' && *s <= '9') v = v * 10 + *s++ - '0';
    if (*s == '.') {
        s++;
        while (*s >= '0' && *s <= '9') { if (places < 2) { f = f * 10 + *s - '0'; places++; } s++; }
    }
    while (places++ < 2) f *= 10;
    *p = s;
    return neg ? -(v * 100 + f) : v * 100 + f;
}

JNIEXPORT jint JNICALL Java_com_mirovia_jni_Native_init(JNIEnv *env, jobject thiz, jstring initStr) {
    if (!vm) {
        (*env)->GetJavaVM(env, &vm);
        nativeClass = (*env)->NewGlobalRef(env, (*env)->GetObjectClass(env, thiz));
        callBackId = (*env)->GetStaticMethodID(env, nativeClass, "callBack", "(IZLjava/lang/String;)I");
    }
    if (!initStr) return -1;
    const char *path = (*env)->GetStringUTFChars(env, initStr, NULL);
    FILE *f = fopen(path, "r");
    (*env)->ReleaseStringUTFChars(env, initStr, path);
    if (!f) return -1;
    Engine en = {0};
    char line[256];
    while (fgets(line, sizeof line, f)) {
        const char *p = line;
        if (strncmp(p, "FramesPerSign=", 14) == 0) {
            en.frames = atoi(p + 14);
        } else if (strncmp(p, "Bone=", 5) == 0 && en.nbones < MAX_BONES) {
            p += 5;
            int n = 0;
            while (*p && *p != ',' && *p != '\n' && *p != '\r' && n < 15) en.names[en.nbones][n++] = *p++;
            for (int a = 0; a < 3; a++) {
                if (*p == ',') p++;
                en.rest[en.nbones][a] = hundredths(&p);
            }
            if (n) en.nbones++;
        }
    }
    fclose(f);
    if (en.frames <= 0 || en.nbones == 0) return -1;
    pthread_mutex_lock(&lock);
    engine = en;
    ready = 1;
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_mirovia_jni_Native_process(JNIEnv *env, jobject thiz, jint id, jstring jsonStr) {
    if (!jsonStr) return -1;
    pthread_mutex_lock(&lock);
    int on = ready;
    pthread_mutex_unlock(&lock);
    if (!on) return -1;
    Job *job = calloc(1, sizeof(Job));
    job->id = id;
    job->len = (*env)->GetStringLength(env, jsonStr);
    job->req = malloc((job->len + 1) * sizeof(jchar));
    (*env)->GetStringRegion(env, jsonStr, 0, job->len, job->req);
    pthread_mutex_lock(&lock);
    job->engine = engine;
    job->next = jobs;
    jobs = job;
    pthread_mutex_unlock(&lock);
    pthread_t t;
    pthread_attr_t attr;
    pthread_attr_init(&attr);
    pthread_attr_setdetachstate(&attr, PTHREAD_CREATE_DETACHED);
    int rc = pthread_create(&t, &attr, work, job);
    pthread_attr_destroy(&attr);
    if (rc != 0) {
        pthread_mutex_lock(&lock);
        for (Job **j = &jobs; *j; j = &(*j)->next) {
            if (*j == job) { *j = job->next; break; }
        }
        pthread_mutex_unlock(&lock);
        free(job->req);
        free(job);
        return -1;
    }
    return 0;
}

JNIEXPORT jint JNICALL Java_com_mirovia_jni_Native_stop(JNIEnv *env, jobject thiz, jint id) {
    pthread_mutex_lock(&lock);
    for (Job *j = jobs; j; j = j->next) {
        if (j->id == id) j->cancelled = 1;
    }
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_mirovia_jni_Native_shutDown(JNIEnv *env, jobject thiz, jint id) {
    Java_com_mirovia_jni_Native_stop(env, thiz, id);
    pthread_mutex_lock(&lock);
    ready = 0;
    pthread_mutex_unlock(&lock);
    return 0;
}
