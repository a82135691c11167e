/*
 * Sets up Vert.x at startup. configureVertx receives the proxykey58 supplier, two new empty maps,
 * the NORMAL launch mode and the shutdown context, which is looked up by its class name.
 * forceStart is then called with the same supplier, and its result is stored as proxykey154.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {
     public void deploy(StartupContext context) {
          context.setCurrentBuildStepName("VertxProcessor.build");
          Object[] slots = new Object[5];
          deploy_0(context, slots);
     }

     public void deploy_0(StartupContext context, Object[] slots) {
          // Slots 1 and 2 refer to one map and slots 3 and 4 to another; each starts empty.
          slots[1] = new HashMap();
          slots[2] = slots[1];
          slots[3] = new HashMap();
          slots[4] = slots[3];
          slots[0] = new VertxRecorder();
             ((VertxRecorder)slots[0]).configureVertx((Supplier)context.getValue("proxykey58"), (Map)slots[2], LaunchMode.valueOf("NORMAL"), (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (Map)slots[4]);
             context.putValue("proxykey154", ((VertxRecorder)slots[0]).forceStart((Supplier)context.getValue("proxykey58")));
     }
}
