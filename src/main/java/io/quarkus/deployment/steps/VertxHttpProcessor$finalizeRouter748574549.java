/*
 * Wires up final HTTP routing at startup. A VertxHttpRecorder creates a graceful-shutdown handler
 * and mounts a second router onto the main one. It then passes finalizeRouter the router state,
 * one prioritised filter, a handler wrapped as a Consumer, and the config objects. Steps share
 * values only through StartupContext keys. This step reads proxykey64 and proxykey65, which the
 * preinitializeRouter step stores, and proxykey180, which the initializeRouter step stores, so
 * both of those steps must already have run.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HandlerConsumer;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter748574549 implements StartupTask {
     public void deploy(StartupContext context) {
          context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
          // Eleven slots cover the highest index deploy_0 writes, slot 10; writing a further index
          // would throw ArrayIndexOutOfBoundsException.
          Object[] slots = new Object[11];
          deploy_0(context, slots);
     }

     public void deploy_0(StartupContext context, Object[] slots) {
          slots[0] = new VertxHttpRecorder();
             // The handler is stored under proxykey182 here and read back from that key as the
             // GracefulShutdownFilter argument of finalizeRouter, so this must come first. The
             // mount call after it takes routers proxykey64 and proxykey180 plus the "/q/" string.
             context.putValue("proxykey182", ((VertxHttpRecorder)slots[0]).createGracefulShutdownHandler());
             ((VertxHttpRecorder)slots[0]).mountFrameworkRouter((RuntimeValue)context.getValue("proxykey64"), (RuntimeValue)context.getValue("proxykey180"), "/q/");
          // The proxykey178 handler is wrapped so it can be passed where finalizeRouter expects a
          // Consumer; slots 1 and 2 hold the same object.
          slots[1] = new HandlerConsumer();
          ((HandlerConsumer)slots[1]).setHandler((Handler)context.getValue("proxykey178"));
          slots[2] = slots[1];
          // Capacity 1 fits the single filter added below; slots 5 and 6 then refer to this same
          // list.
          slots[5] = new ArrayList(1);
          // One SimpleFilter carrying the proxykey25 handler, with its priority set to 300.
          slots[3] = new Filters.SimpleFilter();
          ((Filters.SimpleFilter)slots[3]).setHandler((Handler)context.getValue("proxykey25"));
          ((Filters.SimpleFilter)slots[3]).setPriority(300);
          slots[4] = slots[3];
          ((Collection)slots[5]).add(slots[4]);
          slots[6] = slots[5];
          slots[7] = Config.LiveReloadConfig_2;
          slots[8] = Optional.empty();
          slots[9] = Config.HttpConfiguration_2;
          // In the call below, LaunchMode.valueOf looks the enum up by exact name, so a misspelt
          // name would throw IllegalArgumentException during startup.
          slots[10] = Config.ShutdownConfig;
             ((VertxHttpRecorder)slots[0]).finalizeRouter((BeanContainer)context.getValue("proxykey162"), (Consumer)slots[2], (List)slots[6], (Supplier)context.getValue("proxykey58"), (LiveReloadConfig)slots[7], (Optional)slots[8], (RuntimeValue)context.getValue("proxykey64"), (RuntimeValue)context.getValue("proxykey65"), "/", LaunchMode.valueOf("NORMAL"), false, null, (HttpConfiguration)slots[9], (GracefulShutdownFilter)context.getValue("proxykey182"), (ShutdownConfig)slots[10], (Executor)context.getValue("proxykey52"));
     }
}
