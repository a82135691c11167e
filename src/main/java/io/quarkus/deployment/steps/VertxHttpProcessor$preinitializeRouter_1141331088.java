/*
 * Creates the main router with initializeRouter and stores it as proxykey64, then builds a Mutiny
 * router from that stored value and stores it as proxykey65. The second line depends on the first
 * having stored proxykey64. The initializeRouter and finalizeRouter steps read these keys later.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter_1141331088 implements StartupTask {
     public void deploy(StartupContext context) {
          context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
          // One slot is enough, since only the recorder is kept.
          Object[] slots = new Object[1];
          deploy_0(context, slots);
     }

     public void deploy_0(StartupContext context, Object[] slots) {
          slots[0] = new VertxHttpRecorder();
             context.putValue("proxykey64", ((VertxHttpRecorder)slots[0]).initializeRouter((Supplier)context.getValue("proxykey58")));
             context.putValue("proxykey65", ((VertxHttpRecorder)slots[0]).createMutinyRouter((RuntimeValue)context.getValue("proxykey64")));
     }
}
