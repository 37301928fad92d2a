/*
 * Sends one analytics event to every FirebaseAnalytics instance held by the tracker's loggers,
 * then writes a debug log line. create copies the captured tracker and event into a fresh instance
 * bound to a new continuation, and invoke runs that copy's invokeSuspend at once. The body has no
 * suspension point, so it runs to completion in one call and returns Unit.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import analytics.AnalyticsTracker;

import logging.AnalyticsHolder;
import logging.AnalyticsLogger;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LogEventsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker analyticsLoggers;
    public final AnalyticsEvent event;

    public LogEventsCoroutine(AnalyticsTracker analyticsTracker, AnalyticsEvent analyticsEvent, Continuation continuation) {
        super(2, continuation);
        this.analyticsLoggers = analyticsTracker;
        this.event = analyticsEvent;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LogEventsCoroutine(this.analyticsLoggers, this.event, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores invokeSuspend's result and returns Unit; the result passed in is Unit, so
        // throwOnFailure below does not throw on this path.
        Unit unit = Unit.INSTANCE;
        ((LogEventsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterator it = this.analyticsLoggers.loggers.iterator();
        while (it.hasNext()) {
            FirebaseAnalyticsWrapper wrapper = (FirebaseAnalyticsWrapper) it.next();
            FirebaseAnalytics analytics = wrapper.analytics;
            String name = this.event.name;
            Map params = this.event.params;
            // A null map is passed on as a null bundle rather than an empty one.
            if (params == null) {
                analytics.logEvent(name, null);
                continue;
            }
            // Numbers keep their type in the bundle; any other value is sent as text.
            Bundle bundle = new Bundle();
            // A new bundle is built per logger, so the event's map is converted once for each
            // wrapper.
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                    continue;
                }
                if (value instanceof Integer) {
                    bundle.putInt(key, ((Number) value).intValue());
                    continue;
                }
                if (value instanceof Double) {
                    bundle.putDouble(key, ((Number) value).doubleValue());
                    continue;
                }
                if (value instanceof Float) {
                    bundle.putFloat(key, ((Number) value).floatValue());
                    continue;
                }
                if (value instanceof Long) {
                    bundle.putLong(key, ((Number) value).longValue());
                    continue;
                }
                // Types not matched above become text: a Boolean true is sent as "true", a Short 5
                // as "5", and a null value as "null" through String.valueOf.
                bundle.putString(key, String.valueOf(value));
            }
            analytics.logEvent(name, bundle);
        }
        // Runs after every logger has received the event; an empty loggers list goes straight to
        // here.
        AnalyticsHolder.logger.tag("AnalyticsFlow");
        String str = this.event.name;
        Objects.toString(this.event.params);
        AnalyticsLogger.log();
        return Unit.INSTANCE;
    }
}
