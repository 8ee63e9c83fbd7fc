/*
 * Gathers process-wide helpers as statics of AppUtils and, on the instance side, ShapeAttributes
 * getters and an API client factory. The static helpers are mostly independent: MIME lookup from a
 * path, duration formatting, Hilt entry-point lookup from any Context, boxing of primitive
 * classes, hex digit conversion, an id lookup and index checks. launchCoroutine and
 * withContextSuspend form the coroutine path; withContextSuspend calls ensureJobActive first and
 * wraps an undispatched start in ContextSlots.updateThreadContext and restoreThreadContext.
 * createRetrofit builds a fresh OkHttp client with its interceptors, a Gson converter and an
 * executor-backed call adapter for the configured base URL.
 */
@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package unnamed

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.hjq.shape.R
import com.solneto.xbqsdk.XbqSdk
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.sql.Timestamp
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 这里放全局工具方法
 */
open class AppUtils : ShapeAttributes {

    companion object {
        @JvmStatic
        fun getMimeTypeFromPath(path: String?): String? {
            var extension = ""
            // isSpace also treats null as blank, and that is what keeps path!! below from ever
            // seeing null.
            if (!StringUtils.isSpace(path)) {
                val dot = path!!.lastIndexOf('.')
                val sep = path.lastIndexOf(File.separator)
                // The dot must come after the last separator, so a dot in a folder name is
                // ignored: for "dir.v2/file" dot is 3 and sep is 6, leaving no extension, while
                // "/sdcard/a.png" gives "png".
                if (dot != -1 && sep < dot) {
                    extension = path.substring(dot + 1)
                }
            }
            // The extension is passed on exactly as found, with its case unchanged.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }

        @JvmField
        var cachedList: ArrayList<Any?>? = null

        @JvmField
        var sdkReady: Boolean = false

        @JvmField
        var debugEnabled = false

        @JvmField
        val emptyToken: Symbol = Symbol("EMPTY")

        @JvmField
        val offerSuccessToken: Symbol = Symbol("OFFER_SUCCESS")
        @JvmField
        val offerFailedToken: Symbol = Symbol("OFFER_FAILED")
        @JvmField
        val pollFailedToken: Symbol = Symbol("POLL_FAILED")
        @JvmField
        val enqueueFailedToken: Symbol = Symbol("ENQUEUE_FAILED")
        @JvmField
        val closeHandlerInvokedToken: Symbol = Symbol("ON_CLOSE_HANDLER_INVOKED")

        /**
         * Index i holds the lowercase digit for value i, so hexDigits[11] is 'b'; hexDigitValue
         * maps these characters back.
         */
        @JvmField
        val hexDigits: CharArray =
            charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        @JvmField
        val completingAlreadyToken: Symbol = Symbol("COMPLETING_ALREADY")
        @JvmField
        val completingWaitingChildrenToken: Symbol = Symbol("COMPLETING_WAITING_CHILDREN")
        @JvmField
        val completingRetryToken: Symbol = Symbol("COMPLETING_RETRY")
        @JvmField
        val tooLateToCancelToken: Symbol = Symbol("TOO_LATE_TO_CANCEL")
        @JvmField
        val sealedToken: Symbol = Symbol("SEALED")

        /**
         * Shared EmptyState instances, one for each flag value, so callers can reuse them instead
         * of allocating new ones.
         */
        @JvmField
        val emptyInactive: EmptyState = EmptyState(false)
        @JvmField
        val emptyActive: EmptyState = EmptyState(true)


        @JvmStatic
        fun formatDurationNanos(ns: Long): String {
            // large => scale to seconds
            if (ns <= -999500000 || ns >= 999500000) {
                // Adding half a unit before the truncating division rounds half away from zero:
                // 1_500_000_000 ns gives 2_000_000_000 / 1_000_000_000 = 2, printed as "2 s " and
                // padded on the left to six characters; the trailing space makes the suffix as
                // wide as "ms".
                return String.format("%6s", "${(ns + (if (ns > 0) 500000000 else -500000000)) / 1000000000} s ")
            }
            // small => use milliseconds
            if (ns <= -999500 || ns >= 999500) {
                // The 999_500 bounds match the rounding, so no unit ever prints as 1000: 999_499
                // ns stays in microseconds as (999_499 + 500) / 1000 = 999 µs, while 999_500
                // rounds here to 1 ms; negatives mirror this, so -1_500 ns gives (-1_500 - 500) /
                // 1000 = -2 µs.
                return String.format("%6s", "${(ns + (if (ns > 0) 500000 else -500000)) / 1000000} ms")
            }
            // tiny => use microseconds
            return String.format("%6s", "${(ns + if (ns > 0) 500 else -500) / 1000} µs")
        }

        /**
         * Finds the Application behind any Context and asks Hilt for the entry point of
         * serviceClass on it; callers cast the returned Any to that type.
         */
        @JvmStatic
        fun getApplicationService(context: Context, serviceClass: Class<*>): Any? {
            val appContext: Context = context.applicationContext
            // applicationContext is normally the Application itself; otherwise baseContext is
            // followed until an Application appears, and reaching a non-wrapper or a null base
            // stops the loop with IllegalStateException from error().
            val application: Application = if (appContext is Application) {
                appContext
            } else {
                var current = appContext
                while (current !is Application) {
                    // 取出原始的 Context
                    current = (current as? ContextWrapper)?.baseContext
                        ?: error("Could not find an Application in the given context: $appContext")
                }
                current
            }

            return EntryPointAccessors.fromApplication(application, serviceClass)
        }

        /**
         * Maps primitive classes to their wrapper classes, e.g. int to java.lang.Integer, and void
         * to java.lang.Void. Non-primitive classes are returned unchanged. A receiver that is not
         * a ClassBasedDeclarationContainer throws ClassCastException.
         */
        @JvmStatic
        fun KClass<*>.toBoxedClass(): Class<*> {
            var clazz: Class<*> = (this as ClassBasedDeclarationContainer).jClass
            if (clazz.isPrimitive) {
                when (clazz.name) {
                    "boolean" -> clazz = Boolean::class.javaObjectType
                    "byte" -> clazz = Byte::class.javaObjectType
                    "char" -> clazz = Char::class.javaObjectType
                    "int" -> clazz = Int::class.javaObjectType
                    "long" -> clazz = Long::class.javaObjectType
                    "float" -> clazz = Float::class.javaObjectType
                    "double" -> clazz = Double::class.javaObjectType
                    "void" -> clazz = Void::class.java
                    "short" -> clazz = Short::class.javaObjectType
                }
            }
            return clazz
        }


        /**
         * Merges the scope's context with context and creates one coroutine that is both the
         * block's receiver scope and its completion. For CoroutineStart.LAZY, start.invoke runs
         * nothing, which is why the block is also handed to LazyLaunchedCoroutine; DEFAULT
         * dispatches the block at once and UNDISPATCHED runs it on the calling thread up to its
         * first suspension.
         */
        @JvmStatic
        fun launchCoroutine(
            scope: CoroutineScope,
            context: CoroutineContext = EmptyCoroutineContext,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            block: suspend CoroutineScope.() -> Unit
        ): Job {
            val newContext = scope.newCoroutineContext(context)
            val coroutine: LaunchedCoroutine =
                if (start.isLazy) LazyLaunchedCoroutine(newContext, block) else LaunchedCoroutine(newContext, true)
            start.invoke(block, coroutine, coroutine)
            return coroutine
        }

        /**
         * Runs block in the caller's context plus context and returns its result, choosing one of
         * three start paths according to how much the context changed.
         */
        @JvmStatic
        suspend fun withContextSuspend(
            context: CoroutineContext,
            block: suspend CoroutineScope.() -> Any?
        ): Any? {
            // The lambda returns either the block's value or COROUTINE_SUSPENDED; in the second
            // case the caller stays suspended until uCont is resumed with the result.
            return suspendCoroutineUninterceptedOrReturn { uCont ->
                val oldContext = uCont.context
                // oldContext + context, with copyable thread context elements copied
                val newContext = oldContext.newCoroutineContext(context)

                // Checked before any path starts the block, so a cancelled or finished job in the
                // merged context throws its CancellationException before any of the block runs.
                ensureJobActive(newContext)

                // Identity, not equality: only when merging left the context object unchanged does
                // the block start straight on this thread with no context switching at all.
                if (newContext === oldContext) {
                    val coroutine = SameContextCoroutine(newContext, uCont)
                    return@suspendCoroutineUninterceptedOrReturn StartHelpers.startUndispatched(coroutine, coroutine, block)
                }
                // Same interceptor but other elements: there is still no dispatch, but
                // newContext's thread context elements must be installed for the undispatched
                // start.
                if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
                    val coroutine = SameDispatcherCoroutine(newContext, uCont)
                    // The context changed, so the thread context is updated for the call
                    val result = ContextSlots.updateThreadContext(newContext)
                    try {
                        return@suspendCoroutineUninterceptedOrReturn StartHelpers.startUndispatched(coroutine, coroutine, block)
                    } finally {
                        // Runs when startUndispatched returns, at the block's first suspension, at
                        // its end or on an exception, so the caller's thread values are back
                        // before this thread does anything else.
                        ContextSlots.restoreThreadContext(newContext, result)
                    }
                }
                val coroutine = DispatchingCoroutine(newContext, uCont)
                // Another dispatcher: start cancellable and wait for the result
                CoroutineStart.DEFAULT(block, coroutine, coroutine)
                coroutine.awaitResult()
            }
        }

        /**
         * Does nothing when context holds no Job; otherwise a job that is no longer active,
         * whether cancelled or completed, throws its cancellation exception.
         */
        @JvmStatic
        fun ensureJobActive(context: CoroutineContext) {
            val job = context[Job] ?: return
            if (!job.isActive) throw job.getCancellationException()
        }

        @JvmStatic
        fun logFine(
            task: Task,
            queue: TaskQueue,
            tag: String
        ) {
            // The tag is left-aligned in a 22-character column so that lines line up: queue "Q1",
            // tag "starting" and task "T" give "Q1 starting" followed by 14 spaces and ": T". The
            // message string is built even when FINE logging is off.
            TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", tag) + ": " + task.name)
        }

        @JvmStatic
        fun getOaid(context: Context): String? {
            // A cached value is returned at once. Otherwise the client is queried and, only while
            // no observer is stored yet, a content observer is registered on the provider URI with
            // descendants included, before the cached field is read a second time.
            val client = VivoIdClient.getInstance(context)
            var oaid: String? = null
            if (VivoIdClient.isSupported) {
                oaid = VivoIdClient.oaid
                if (oaid == null) {
                    client.queryId(0, null)
                    if (VivoIdClient.oaidObserver == null) {
                        val appContext = VivoIdClient.appContext
                        VivoIdClient.oaidObserver = IdObserver(VivoIdClient.instance, 0)
                        appContext.contentResolver.registerContentObserver(
                            Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                            true,
                            VivoIdClient.oaidObserver!!
                        )
                    }
                    // This second read still gives null if queryId has not filled the field, and
                    // null is also returned whenever the client reports no support.
                    oaid = VivoIdClient.oaid
                }
            }
            return oaid
        }

        @JvmStatic
        fun unboxState(value: Any?): Any? {
            // A StateBox is replaced by its state; any other value, null included, is returned
            // unchanged.
            return (value as? StateBox)?.state ?: value
        }

        @JvmStatic
        fun getTrimmedText(view: TextView): String {
            // Whitespace at both ends is dropped and inner whitespace is kept, so " a b " gives "a
            // b".
            val text = view.text.trim()
            return text.toString()
        }

        /**
         * Accepts either case, so 'B' and 'b' both give 11; hexDigits maps a value back only to
         * the lowercase form.
         */
        @JvmStatic
        fun hexDigitValue(c: Char): Int = when (c) {
            in '0'..'9' -> c - '0'
            in 'a'..'f' -> c - 'a' + 10
            in 'A'..'F' -> c - 'A' + 10
            else -> throw IllegalArgumentException("Unexpected hex digit: $c")
        }

        @JvmStatic
        fun cancelJob(context: CoroutineContext, cause: CancellationException?) {
            // A context without a Job is left alone; a null cause lets the job build its own
            // default cancellation exception.
            context[Job]?.cancel(cause)
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // Only the upper bound is checked: toIndex equal to size passes, as an exclusive end
            // should, while 11 against size 10 throws.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }
    }


    /**
     * Each override returns the position of one attribute inside the ShapeImageView styleable
     * array, which is the index used when reading that attribute from a TypedArray obtained for
     * this styleable.
     */
    override val shape: Int
        get() = R.styleable.ShapeImageView_shape

    /**
     * defaultValue and unsetValue are plain 0 rather than styleable indexes.
     */
    override val defaultValue: Int
        get() = 0

    override val unsetValue: Int
        get() = 0

    override val gradientType: Int
        get() = R.styleable.ShapeImageView_shape_gradientType

    override val innerRadiusRatio: Int
        get() = R.styleable.ShapeImageView_shape_innerRadiusRatio

    override val thicknessRatio: Int
        get() = R.styleable.ShapeImageView_shape_thicknessRatio

    override val innerRadius: Int
        get() = R.styleable.ShapeImageView_shape_innerRadius

    override val thickness: Int
        get() = R.styleable.ShapeImageView_shape_thickness

    override val centerY: Int
        get() = R.styleable.ShapeImageView_shape_centerY

    override val centerX: Int
        get() = R.styleable.ShapeImageView_shape_centerX

    override val useLevel: Int
        get() = R.styleable.ShapeImageView_shape_useLevel

    override val angle: Int
        get() = R.styleable.ShapeImageView_shape_angle

    override val gradientRadius: Int
        get() = R.styleable.ShapeImageView_shape_gradientRadius

    override val startColor: Int
        get() = R.styleable.ShapeImageView_shape_startColor

    override val endColor: Int
        get() = R.styleable.ShapeImageView_shape_endColor

    override val centerColor: Int
        get() = R.styleable.ShapeImageView_shape_centerColor

    override val width: Int
        get() = R.styleable.ShapeImageView_shape_width

    override val height: Int
        get() = R.styleable.ShapeImageView_shape_height

    override val radius: Int
        get() = R.styleable.ShapeImageView_shape_radius

    override val topLeftRadius: Int
        get() = R.styleable.ShapeImageView_shape_topLeftRadius

    override val topRightRadius: Int
        get() = R.styleable.ShapeImageView_shape_topRightRadius

    override val bottomLeftRadius: Int
        get() = R.styleable.ShapeImageView_shape_bottomLeftRadius

    override val bottomRightRadius: Int
        get() = R.styleable.ShapeImageView_shape_bottomRightRadius

    /**
     * The solid and stroke color groups each have one index per view state: normal, pressed,
     * selected, disabled and focused.
     */
    override val solidColor: Int
        get() = R.styleable.ShapeImageView_shape_solidColor

    override val solidPressedColor: Int
        get() = R.styleable.ShapeImageView_shape_solidPressedColor

    override val solidSelectedColor: Int
        get() = R.styleable.ShapeImageView_shape_solidSelectedColor

    override val solidDisabledColor: Int
        get() = R.styleable.ShapeImageView_shape_solidDisabledColor

    override val solidFocusedColor: Int
        get() = R.styleable.ShapeImageView_shape_solidFocusedColor

    override val strokeWidth: Int
        get() = R.styleable.ShapeImageView_shape_strokeWidth

    override val dashWidth: Int
        get() = R.styleable.ShapeImageView_shape_dashWidth

    override val dashGap: Int
        get() = R.styleable.ShapeImageView_shape_dashGap

    override val strokeColor: Int
        get() = R.styleable.ShapeImageView_shape_strokeColor

    override val strokePressedColor: Int
        get() = R.styleable.ShapeImageView_shape_strokePressedColor

    override val strokeSelectedColor: Int
        get() = R.styleable.ShapeImageView_shape_strokeSelectedColor

    override val strokeDisabledColor: Int
        get() = R.styleable.ShapeImageView_shape_strokeDisabledColor

    override val strokeFocusedColor: Int
        get() = R.styleable.ShapeImageView_shape_strokeFocusedColor

    override val strokeStartColor: Int
        get() = R.styleable.ShapeImageView_shape_strokeStartColor

    override val strokeCenterColor: Int
        get() = R.styleable.ShapeImageView_shape_strokeCenterColor

    override val strokeEndColor: Int
        get() = R.styleable.ShapeImageView_shape_strokeEndColor

    override val shadowSize: Int
        get() = R.styleable.ShapeImageView_shape_shadowSize

    override val shadowColor: Int
        get() = R.styleable.ShapeImageView_shape_shadowColor

    override val shadowOffsetX: Int
        get() = R.styleable.ShapeImageView_shape_shadowOffsetX

    override val shadowOffsetY: Int
        get() = R.styleable.ShapeImageView_shape_shadowOffsetY

    override val lineGravity: Int
        get() = R.styleable.ShapeImageView_shape_lineGravity


    /**
     * Builds the API client for the SDK's base URL.
     */
    open fun createRetrofit(): Retrofit {

        // Each call makes a new builder and therefore a new OkHttpClient with its own connection
        // pool and dispatcher.
        val builder = OkHttpClient.Builder()

        builder.run {
            connectTimeout(3000, TimeUnit.SECONDS)
            readTimeout(3000, TimeUnit.SECONDS)
        }

        //新增拦截器
        builder.interceptors().clear()
        // After the clear, the list holds exactly the request interceptor and then the logging
        // interceptor, in that order.
        builder.interceptors().add(RequestInterceptor())

        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY logs request and response lines, headers and bodies, so only in debug mode.
        loggingInterceptor.level = if (XbqSdk.debug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // Application interceptors run in list order, so this one logs each request as it leaves
        // RequestInterceptor and each response before RequestInterceptor sees it.
        builder.interceptors().add(loggingInterceptor)

        // （底层的 HTTP client）
        val client = builder.build()

        // java.sql.Timestamp fields are converted by TimestampAdapter instead of by Gson's default
        // handling.
        val gson = GsonBuilder()
            .registerTypeAdapter(Timestamp::class.java, TimestampAdapter())
            .create()
        // The vendor URL set in code is host + path; the setting xbq.api.base, when set, replaces it.
        val baseUrl = (System.getProperty("xbq.api.base") ?: XbqSdk.apiHost + "/" + XbqSdk.apiPath).toHttpUrl()
        val segments = baseUrl.pathSegments
        // A trailing slash is required: a path /api/v1/ has the segments api, v1 and an empty one
        // and passes, while /api/v1 ends in v1 and throws; an unparsable URL has already thrown in
        // toHttpUrl.
        if ("" != segments[segments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        // This executor is given to ExecutorCallAdapterFactory, the only call adapter added here.
        val executor = PlatformInfo.current.callbackExecutor()
        // Retrofit.Builder.build puts its built-in converters first, then the JSON converter, then
        // its optional converters; after these call adapters it adds its platform defaults.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ExecutorCallAdapterFactory(executor))
            .build()
    }
}
