/*
 * Starts the HTTP server through one startServer call. That call receives the build-time and
 * runtime HTTP configs, the NORMAL launch mode, three boolean flags, the proxykey30 supplier and
 * an empty list. The shutdown context is fetched using its class name as the key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {
     public void deploy(StartupContext context) {
          context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
          Object[] slots = new Object[5];
          deploy_0(context, slots);
     }

     public void deploy_0(StartupContext context, Object[] slots) {
          slots[1] = Config.HttpBuildTimeConfig;
          slots[2] = Config.HttpConfiguration_2;
          // A fresh empty list, passed through slot 4 as the List argument of startServer.
          slots[3] = new ArrayList();
          slots[4] = slots[3];
          slots[0] = new VertxHttpRecorder();
          // deploy_0 declares no checked exceptions, so anything startServer throws is caught here
          // and rethrown unchanged through sneakyThrow.
          try {
             ((VertxHttpRecorder)slots[0]).startServer((Supplier)context.getValue("proxykey58"), (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (HttpBuildTimeConfig)slots[1], (HttpConfiguration)slots[2], LaunchMode.valueOf("NORMAL"), false, true, (Supplier)context.getValue("proxykey30"), (List)slots[4], false);
          } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
          }
     }

     // Rethrows any throwable, checked or not, without declaring it.
     private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
          // The unchecked cast lets a checked throwable pass as T, which the call site infers as
          // RuntimeException. The method never returns; its return type only lets the caller write
          // throw.
          throw (T) throwable;
     }
}
