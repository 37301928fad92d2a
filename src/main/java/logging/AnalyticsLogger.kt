package logging

import timber.log.Timber

/**
 * The app's one logging facade (also reached as AnalyticsHolder.logger): every call forwards to
 * Timber, which drops it unless a tree is planted.
 */
object AnalyticsLogger {
    @JvmStatic fun init() = Timber.plant(Timber.DebugTree())
    @JvmStatic fun log(vararg args: Any?) = Timber.d(args.joinToString(" "))
    @JvmStatic fun debug(vararg args: Any?) = Timber.d(args.joinToString(" "))
    @JvmStatic fun logDebug(vararg args: Any?) = Timber.d(args.joinToString(" "))
    @JvmStatic fun logInfo(vararg args: Any?) = Timber.i(args.joinToString(" "))
    @JvmStatic fun logWarning(vararg args: Any?) = Timber.w(args.joinToString(" "))
    @JvmStatic fun error(vararg args: Any?) = Timber.e(args.joinToString(" "))
    @JvmStatic fun logError(vararg args: Any?) = Timber.e(args.joinToString(" "))
    /** Timber writes each line at once: nothing is buffered. */
    @JvmStatic fun flush() = Unit
    fun tag(tag: String) = Timber.tag(tag)
    fun record(event: String) = Timber.i(event)
    fun logEvent(event: String) = Timber.i(event)
}

object AnalyticsHolder {
    @JvmField val logger = AnalyticsLogger
}
