// Compile-time stand-in for the configuration class that the Quarkus build generates. Only the
// fields that the first-commit startup steps read are declared; the build deletes this class from
// target/classes so that the runner loads the generated one.
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class Config {

    public static volatile HttpConfiguration HttpConfiguration_2;
    public static volatile ServletRuntimeConfig ServletRuntimeConfig_2;
    public static volatile LiveReloadConfig LiveReloadConfig_2;
    public static volatile io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig;
    public static volatile HttpBuildTimeConfig HttpBuildTimeConfig;
    public static volatile org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig OptaPlannerRuntimeConfig;
}
