/*
 * Registers routes at startup. The path /swagger-ui.html gets two patterns on the main router,
 * read from proxykey64, and both are served by the proxykey39 handler. A second router is then
 * created by initializeRouter, stored as proxykey180, and given a blocking /openapi route backed
 * by the proxykey112 handler. proxykey64 must already be in the context, and the finalize step
 * later reads proxykey180.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {
     public void deploy(StartupContext context) {
          context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
          Object[] slots = new Object[7];
          deploy_0(context, slots);
     }

     public void deploy_0(StartupContext context, Object[] slots) {
          // BasicRoute is handed to addRoute as its Function argument, so the cast is checked when
          // the call runs.
          slots[1] = new BasicRoute();
          ((BasicRoute)slots[1]).setPath("/swagger-ui.html");
          slots[2] = slots[1];
          slots[0] = new VertxHttpRecorder();
             ((VertxHttpRecorder)slots[0]).addRoute((RuntimeValue)context.getValue("proxykey64"), (Function)slots[2], (Handler)context.getValue("proxykey39"), HandlerType.valueOf("NORMAL"));
          // The exact path and its trailing-asterisk form are registered as two separate routes
          // sharing one handler.
          slots[3] = new BasicRoute();
          ((BasicRoute)slots[3]).setPath("/swagger-ui.html*");
          slots[4] = slots[3];
             ((VertxHttpRecorder)slots[0]).addRoute((RuntimeValue)context.getValue("proxykey64"), (Function)slots[4], (Handler)context.getValue("proxykey39"), HandlerType.valueOf("NORMAL"));
          // The new router has to be stored before the /openapi route below reads it back from
          // proxykey180; the swagger routes above went to the other router.
          context.putValue("proxykey180", ((VertxHttpRecorder)slots[0]).initializeRouter((Supplier)context.getValue("proxykey58")));
          slots[5] = new BasicRoute();
          ((BasicRoute)slots[5]).setPath("/openapi");
          slots[6] = slots[5];
             ((VertxHttpRecorder)slots[0]).addRoute((RuntimeValue)context.getValue("proxykey180"), (Function)slots[6], (Handler)context.getValue("proxykey112"), HandlerType.valueOf("BLOCKING"));
     }
}
