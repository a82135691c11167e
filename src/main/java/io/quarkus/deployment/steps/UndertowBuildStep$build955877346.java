/*
 * Builds and boots the servlet deployment for the web application during startup. deploy names the
 * step and hands a five-slot locals array to deploy_0. deploy_0 fills a set of static resource
 * paths and a set of their folders, creates a deployment from them and stores it in the
 * StartupContext under proxykey169. Each later step reads the deployment back by that key and adds
 * to it: two filters with their mappings, RESTEasy init parameters and a session listener.
 * bootServletContainer runs last, and its deployment manager is stored under proxykey176, where
 * the boot task reads it before starting Undertow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

import java.util.Collection;
import java.util.HashSet;

import javax.servlet.DispatcherType;

/**
 * Keeps no fields, so every value it needs or produces passes through the StartupContext or the
 * locals array.
 */
public class UndertowBuildStep$build955877346 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // Records the step name on the shared context before any work starts, as the boot and
        // servletContextBean tasks also do.
        context.setCurrentBuildStepName("UndertowBuildStep.build");
        // Slot 0 holds the recorder, slots 1 and 2 the same paths set, and slots 3 and 4 the same
        // directories set. The array needs at least five entries, or deploy_0 throws
        // ArrayIndexOutOfBoundsException.
        Object[] locals = new Object[5];
        deploy_0(context, locals);
    }

    /**
     * Runs every registration in a fixed order inside one try block. Any failure, including the
     * checked exceptions from Class.forName, therefore stops the whole step and is rethrown by
     * sneakyThrow without being wrapped.
     */
    public void deploy_0(StartupContext context, Object[] locals) {
        try {
            locals[1/*paths*/] = new HashSet<>();
            // A HashSet collapses a path added twice into one entry, and it does not keep the
            // insertion order below. Every entry is written without a leading slash.
            HashSet paths = (HashSet) locals[1/*paths*/];
            ((Collection) paths).add("static/media/overpass-bold-italic.c0b5bb3c.woff");
            ((Collection) paths).add("static/media/pfbg_768@2x.0099dea3.jpg");
            ((Collection) paths).add("static/media/RedHatText-Medium.1859370a.eot");
            ((Collection) paths).add("openapi-ui/theme-newspaper.css");
            ((Collection) paths).add("assets/translations/cmn/ScoreDisplay.yaml");
            ((Collection) paths).add("openapi-ui/theme-feeling-blue.css");
            ((Collection) paths).add("openapi-ui/swagger-ui-standalone-preset.js.map");
            ((Collection) paths).add("static/media/RedHatDisplay-Regular.3c2eb037.woff");
            ((Collection) paths).add("static/media/overpass-heavy.196bf61d.ttf");
            ((Collection) paths).add("assets/translations/cmn/ServerSideException.yaml");
            ((Collection) paths).add("static/media/pficon.f69d23d9.woff");
            ((Collection) paths).add("static/media/overpass-semibold-italic.4e4b8fd4.ttf");
            ((Collection) paths).add("service-worker.js");
            ((Collection) paths).add("assets/translations/en/SpotsPage.yaml");
            ((Collection) paths).add("static/media/overpass-extralight.7a42efd1.ttf");
            ((Collection) paths).add("static/js/main.47969b8d.chunk.js.map");
            ((Collection) paths).add("static/media/overpass-thin.94f49172.woff");
            ((Collection) paths).add("static/media/overpass-italic.6a8cb294.eot");
            ((Collection) paths).add("static/media/overpass-mono-bold.75f6145e.woff");
            ((Collection) paths).add("static/media/overpass-light-italic.df98f835.ttf");
            ((Collection) paths).add("static/media/overpass-bold.d031db25.woff2");
            ((Collection) paths).add("static/js/main.47969b8d.chunk.js");
            ((Collection) paths).add("openapi-ui/style.css");
            ((Collection) paths).add("static/media/overpass-mono-regular.96c8503e.eot");
            ((Collection) paths).add("assets/translations/cmn/NewTenantFormModal.yaml");
            ((Collection) paths).add("static/media/overpass-extrabold-italic.cd4ba352.woff2");
            ((Collection) paths).add("asset-manifest.json");
            ((Collection) paths).add("static/media/overpass-bold-italic.a3014aca.woff2");
            ((Collection) paths).add("static/media/overpass-regular.f3dbad81.ttf");
            ((Collection) paths).add("assets/translations/en/Navigation.yaml");
            ((Collection) paths).add("static/media/overpass-light.f3914c0c.ttf");
            ((Collection) paths).add("static/js/runtime-main.cf8c75f0.js");
            ((Collection) paths).add("assets/translations/en/Alerts.yaml");
            ((Collection) paths).add("template/index.html");
            ((Collection) paths).add("assets/translations/en/ConnectionStatus.yaml");
            ((Collection) paths).add("assets/translations/cmn/FilterComponent.yaml");
            ((Collection) paths).add("static/js/2.f5009190.chunk.js.map");
            ((Collection) paths).add("static/media/overpass-mono-light.326c58fb.eot");
            ((Collection) paths).add("assets/translations/en/ShiftEvent.yaml");
            ((Collection) paths).add("static/media/overpass-semibold-italic.d91e16a1.woff2");
            ((Collection) paths).add("static/media/RedHatDisplay-Bold.b72e57f1.eot");
            ((Collection) paths).add("static/media/overpass-mono-semibold.404c69d4.woff");
            ((Collection) paths).add("static/media/overpass-extralight-italic.85914371.woff2");
            ((Collection) paths).add("static/media/overpass-thin.964a9d1d.eot");
            ((Collection) paths).add("assets/translations/cmn/Navigation.yaml");
            ((Collection) paths).add("static/media/overpass-mono-light.3be32ac5.ttf");
            ((Collection) paths).add("static/media/pfbg_992@2x.1423e11e.jpg");
            ((Collection) paths).add("openapi-ui/logo.png");
            ((Collection) paths).add("static/media/RedHatDisplay-Medium.f656301e.woff");
            ((Collection) paths).add("static/media/RedHatDisplay-Bold.ef99e280.woff");
            ((Collection) paths).add("static/media/overpass-semibold-italic.73eb8e6d.eot");
            ((Collection) paths).add("assets/translations/en/Common.yaml");
            ((Collection) paths).add("openapi-ui/theme-material.css");
            ((Collection) paths).add("static/media/overpass-italic.5f705c0e.ttf");
            ((Collection) paths).add("static/media/overpass-heavy.7fe4082d.eot");
            ((Collection) paths).add("static/media/overpass-mono-regular.88c46de6.ttf");
            ((Collection) paths).add("static/media/overpass-heavy.33b983b6.woff2");
            ((Collection) paths).add("static/media/pfbg_768.c9839717.jpg");
            ((Collection) paths).add("static/media/overpass-mono-semibold.3eade9d0.ttf");
            ((Collection) paths).add("static/css/2.9428b750.chunk.css");
            ((Collection) paths).add("static/media/overpass-extrabold-italic.83caef4a.woff");
            ((Collection) paths).add("static/media/overpass-extralight.453031be.eot");
            ((Collection) paths).add("assets/translations/en/EditShiftTemplateModal.yaml");
            ((Collection) paths).add("static/media/overpass-regular.02d9e0ef.woff2");
            ((Collection) paths).add("static/media/RedHatDisplay-Medium.ef5f146c.eot");
            ((Collection) paths).add("assets/translations/en/ServerSideException.yaml");
            ((Collection) paths).add("openapi-ui/theme-outline.css");
            ((Collection) paths).add("static/media/overpass-mono-bold.433b5c73.eot");
            ((Collection) paths).add("static/media/overpass-heavy-italic.9a846a97.woff");
            ((Collection) paths).add("assets/translations/en/EditAvailabilityModal.yaml");
            ((Collection) paths).add("assets/translations/cmn/Alerts.yaml");
            ((Collection) paths).add("static/media/overpass-bold-italic.ad84fcd4.eot");
            ((Collection) paths).add("assets/translations/cmn/SpotsPage.yaml");
            ((Collection) paths).add("static/media/overpass-extralight.86fd9ea3.woff");
            ((Collection) paths).add("assets/translations/en/FilterComponent.yaml");
            ((Collection) paths).add("static/media/overpass-extrabold.5174bc0e.ttf");
            ((Collection) paths).add("static/media/overpass-italic.f45ba39e.woff2");
            ((Collection) paths).add("static/media/pfbg_576@2x.b48e77bc.jpg");
            ((Collection) paths).add("assets/translations/en/RotationPage.yaml");
            ((Collection) paths).add("static/media/RedHatText-Regular.4202115c.woff");
            ((Collection) paths).add("static/media/overpass-light-italic.5b90b726.woff");
            ((Collection) paths).add("openapi-ui/swagger-ui-bundle.js");
            ((Collection) paths).add("static/media/overpass-semibold-italic.e244fb96.woff");
            ((Collection) paths).add("static/media/overpass-thin.69bb205a.ttf");
            ((Collection) paths).add("static/media/overpass-light-italic.6715ec5e.woff2");
            ((Collection) paths).add("openapi-ui/swagger-ui.css.map");
            ((Collection) paths).add("assets/translations/cmn/ShiftRosterPage.yaml");
            ((Collection) paths).add("static/media/RedHatDisplay-Regular.93ba369e.eot");
            ((Collection) paths).add("openapi-ui/swagger-ui.css");
            ((Collection) paths).add("static/media/overpass-heavy-italic.fc408a5c.ttf");
            ((Collection) paths).add("openapi-ui/theme-muted.css");
            ((Collection) paths).add("static/media/overpass-extrabold.b184d3d7.eot");
            ((Collection) paths).add("static/media/overpass-italic.0010a44b.woff");
            ((Collection) paths).add("static/css/main.95e6ca14.chunk.css.map");
            ((Collection) paths).add("static/media/pficon.2c4dad0b.svg");
            ((Collection) paths).add("openapi-ui/favicon.ico");
            ((Collection) paths).add("static/media/pficon.ecd431f0.woff2");
            ((Collection) paths).add("assets/translations/en/ExportScheduleModal.yaml");
            ((Collection) paths).add("static/media/overpass-semibold.5ee7acc2.eot");
            ((Collection) paths).add("static/media/overpass-light.b065f905.eot");
            ((Collection) paths).add("assets/translations/en/EmployeesPage.yaml");
            ((Collection) paths).add("assets/translations/cmn/ContractsPage.yaml");
            ((Collection) paths).add("assets/translations/cmn/AvailabilityRosterPage.yaml");
            ((Collection) paths).add("static/media/overpass-extralight-italic.07d68df8.ttf");
            ((Collection) paths).add("assets/translations/en/AdminPage.yaml");
            ((Collection) paths).add("assets/translations/cmn/ShiftEvent.yaml");
            ((Collection) paths).add("openapi-ui/swagger-ui-bundle.js.map");
            ((Collection) paths).add("index.html");
            ((Collection) paths).add("static/media/overpass-light-italic.14564a08.eot");
            ((Collection) paths).add("static/media/overpass-bold-italic.a7525e62.ttf");
            ((Collection) paths).add("openapi-ui/index.html");
            ((Collection) paths).add("static/media/overpass-heavy.42aa590b.woff");
            ((Collection) paths).add("static/media/pfbg_576.85341a9c.jpg");
            ((Collection) paths).add("assets/translations/en/ScoreDisplay.yaml");
            ((Collection) paths).add("assets/translations/en/SkillsPage.yaml");
            ((Collection) paths).add("assets/translations/en/EditShiftModal.yaml");
            ((Collection) paths).add("static/css/main.95e6ca14.chunk.css");
            ((Collection) paths).add("static/media/overpass-extrabold-italic.1120bb04.ttf");
            ((Collection) paths).add("assets/translations/en/NewTenantFormModal.yaml");
            ((Collection) paths).add("openapi-ui/oauth2-redirect.html");
            ((Collection) paths).add("static/media/overpass-semibold.aabbde80.ttf");
            ((Collection) paths).add("assets/translations/en/ProvisionShiftsModal.yaml");
            ((Collection) paths).add("static/media/overpass-mono-bold.525102cd.ttf");
            ((Collection) paths).add("static/media/overpass-mono-semibold.b430c0bc.eot");
            ((Collection) paths).add("precache-manifest.80f51d96110fca63c4c72353a6f71316.js");
            ((Collection) paths).add("static/media/pfbg_2000.4f598944.jpg");
            ((Collection) paths).add("static/media/overpass-light.c97e1959.woff2");
            ((Collection) paths).add("static/media/overpass-thin-italic.16380cc4.woff2");
            ((Collection) paths).add("assets/translations/en/AvailabilityRosterPage.yaml");
            ((Collection) paths).add("static/media/RedHatText-Regular.74d94f03.eot");
            ((Collection) paths).add("static/css/2.9428b750.chunk.css.map");
            ((Collection) paths).add("assets/translations/cmn/EditAvailabilityModal.yaml");
            ((Collection) paths).add("static/media/pficon.d5a7c121.eot");
            ((Collection) paths).add("static/media/overpass-extrabold-italic.0e4f5b12.eot");
            ((Collection) paths).add("assets/translations/en/ConfirmDialog.yaml");
            ((Collection) paths).add("static/media/RedHatText-Medium.ed5d521b.woff");
            ((Collection) paths).add("assets/translations/cmn/RotationPage.yaml");
            ((Collection) paths).add("static/media/overpass-extralight.c5791995.woff2");
            ((Collection) paths).add("static/media/overpass-mono-regular.cf00f67f.woff");
            ((Collection) paths).add("assets/translations/en/ShiftRosterPage.yaml");
            ((Collection) paths).add("static/media/overpass-extralight-italic.b4ac9dd8.woff");
            ((Collection) paths).add("static/media/overpass-heavy-italic.77a29c6c.woff2");
            ((Collection) paths).add("favicon.ico");
            ((Collection) paths).add("openapi-ui/theme-monokai.css");
            ((Collection) paths).add("static/media/overpass-extrabold.6e768ba3.woff2");
            ((Collection) paths).add("static/media/overpass-thin.8c022f6d.woff2");
            ((Collection) paths).add("assets/images/optaPlannerLogoDarkBackground200px.png");
            ((Collection) paths).add("static/media/overpass-thin-italic.2ad7b693.ttf");
            ((Collection) paths).add("static/js/runtime-main.cf8c75f0.js.map");
            ((Collection) paths).add("static/media/overpass-regular.7b93997b.woff");
            ((Collection) paths).add("assets/translations/en/ContractsPage.yaml");
            ((Collection) paths).add("static/js/2.f5009190.chunk.js.LICENSE.txt");
            ((Collection) paths).add("assets/translations/en/EmployeeStub.yaml");
            ((Collection) paths).add("openapi-ui/swagger-ui-standalone-preset.js");
            ((Collection) paths).add("static/media/pfbg_1200.04bbcd23.jpg");
            ((Collection) paths).add("static/media/overpass-mono-regular.052fe015.woff2");
            ((Collection) paths).add("openapi-ui/theme-flattop.css");
            ((Collection) paths).add("static/media/overpass-regular.7053cc87.eot");
            ((Collection) paths).add("assets/translations/cmn/EditShiftModal.yaml");
            ((Collection) paths).add("static/media/overpass-extrabold.1168ce1e.woff");
            ((Collection) paths).add("static/media/overpass-mono-bold.6cb4a77b.woff2");
            ((Collection) paths).add("static/media/overpass-semibold.ec228a39.woff");
            ((Collection) paths).add("static/media/overpass-mono-light.d34d136b.woff2");
            ((Collection) paths).add("static/media/overpass-semibold.ca834120.woff2");
            ((Collection) paths).add("static/media/overpass-thin-italic.a452cd38.eot");
            ((Collection) paths).add("static/media/overpass-light.3875601d.woff");
            ((Collection) paths).add("static/media/overpass-thin-italic.849bc426.woff");
            ((Collection) paths).add("static/media/overpass-bold.1be69fa3.eot");
            ((Collection) paths).add("static/media/overpass-mono-semibold.b199b8f9.woff2");
            ((Collection) paths).add("assets/translations/cmn/Common.yaml");
            ((Collection) paths).add("assets/translations/cmn/EmployeesPage.yaml");
            ((Collection) paths).add("static/media/overpass-extralight-italic.5a7110dd.eot");
            ((Collection) paths).add("assets/translations/cmn/EditShiftTemplateModal.yaml");
            ((Collection) paths).add("manifest.json");
            ((Collection) paths).add("assets/translations/en/SeatJigsaw.yaml");
            ((Collection) paths).add("static/js/2.f5009190.chunk.js");
            ((Collection) paths).add("static/media/overpass-heavy-italic.e171c10c.eot");
            ((Collection) paths).add("static/media/overpass-bold.03f13d81.ttf");
            ((Collection) paths).add("static/media/overpass-mono-light.773ec666.woff");
            ((Collection) paths).add("static/media/pficon.55a82a2f.ttf");
            ((Collection) paths).add("static/media/overpass-bold.c6179bc8.woff");
            // Slot 2 gets the same set object as slot 1, not a copy, so a change made through
            // either slot shows in both.
            locals[2/*paths*/] = paths;
            // Each nested folder that holds a listed path appears here, and so does each of its
            // parents. For example, assets/translations/en comes with assets/translations and
            // assets.
            locals[3/*directories*/] = new HashSet<>();
            HashSet directories = (HashSet) locals[3/*directories*/];
            ((Collection) directories).add("");
            ((Collection) directories).add("static/js");
            ((Collection) directories).add("template");
            ((Collection) directories).add("static");
            ((Collection) directories).add("assets");
            ((Collection) directories).add("assets/images");
            ((Collection) directories).add("static/media");
            ((Collection) directories).add("assets/translations/en");
            ((Collection) directories).add("static/css");
            ((Collection) directories).add("openapi-ui");
            ((Collection) directories).add("assets/translations");
            ((Collection) directories).add("assets/translations/cmn");
            // As with the paths, slot 4 refers to the same set as slot 3.
            locals[4/*directories*/] = directories;
            // One recorder instance is created here and used, through the local recorder, for
            // every call below up to bootServletContainer.
            locals[0/*undertowRecorder*/] = new UndertowDeploymentRecorder();
            // Looks up the enum constant by name; an unknown name would throw
            // IllegalArgumentException, which the catch below rethrows.
            LaunchMode mode = LaunchMode.valueOf("NORMAL");
            // This value is keyed by the fully qualified type name rather than a proxykey. It is
            // read again later for bootServletContainer.
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            UndertowDeploymentRecorder recorder = (UndertowDeploymentRecorder) locals[0/*undertowRecorder*/];
            // The only deployment created in this method; every later filter, mapping, init
            // parameter and listener call reads it from the context and adds to it.
            Object deployment = recorder.createDeployment("test",
                    paths,
                    directories,
                    mode,
                    (ShutdownContext) shutdownContext,
                    "/",
                    "UTF-8",
                    null,
                    null,
                    true,
                    null);
            // Published under proxykey169. The steps below read the deployment back from that key
            // each time instead of reusing the local variable.
            context.putValue("proxykey169", deployment);
            // Read back right after being stored, so this is the deployment created above; the
            // cast to RuntimeValue in registerFilter relies on it being one.
            Object webConfigDeployment = context.getValue("proxykey169");
            // Loads and initializes the class through the current thread's context class loader. A
            // missing class raises ClassNotFoundException, which the catch below rethrows.
            Class webConfigClass = Class.forName("org.bravotia.employeerostering.standalone.WebConfig", true,
                    Thread.currentThread().getContextClassLoader());
            // proxykey162 holds the bean container passed to each filter and listener
            // registration; this method reads it but never sets it.
            Object webConfigBeanContainer = context.getValue("proxykey162");
            // The filter's registered name equals its class name here. addFilterURLMapping below
            // must use that same string to reach this filter.
            Object webConfigFilter = recorder.registerFilter((RuntimeValue) webConfigDeployment,
                    "org.bravotia.employeerostering.standalone.WebConfig",
                    webConfigClass,
                    false,
                    (BeanContainer) webConfigBeanContainer,
                    null);
            // Kept under proxykey171; nothing later in this method reads that key.
            context.putValue("proxykey171", webConfigFilter);
            Object webConfigMappingDeployment = context.getValue("proxykey169");
            // Only the REQUEST dispatcher type is mapped for this filter, so forwarded and
            // included dispatches skip it. The RESTEasy filter below gets three mappings instead.
            DispatcherType webConfigDispatch = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) webConfigMappingDeployment, "org.bravotia.employeerostering.standalone.WebConfig",
                    "/*", webConfigDispatch);
            Object resteasyDeployment = context.getValue("proxykey169");
            // Loaded the same way as the first filter. Here the registered name differs from the
            // class name, so the mappings below use the registered name.
            Class resteasyFilterClass = Class.forName("io.quarkus.resteasy.runtime.ResteasyFilter", true,
                    Thread.currentThread().getContextClassLoader());
            Object resteasyBeanContainer = context.getValue("proxykey162");
            // Registered under the name javax.ws.rs.core.Application with the flag set to true,
            // the opposite of the first filter; the result is kept under proxykey173.
            Object resteasyFilter = recorder.registerFilter((RuntimeValue) resteasyDeployment, "javax.ws.rs.core.Application",
                    resteasyFilterClass, true, (BeanContainer) resteasyBeanContainer, null);
            context.putValue("proxykey173", resteasyFilter);
            // This and the next two calls map the same filter to the servlet named default. There
            // is one call each for REQUEST, FORWARD and INCLUDE, so the filter runs on direct,
            // forwarded and included dispatches to that servlet.
            Object requestMappingDeployment = context.getValue("proxykey169");
            DispatcherType requestDispatch = DispatcherType.valueOf("REQUEST");
            // The filter name here must match the string given to registerFilter above.
            recorder.addFilterServletNameMapping((RuntimeValue) requestMappingDeployment, "javax.ws.rs.core.Application", "default",
                    requestDispatch);
            Object forwardMappingDeployment = context.getValue("proxykey169");
            // The same mapping repeated for FORWARD, because one mapping call covers only one
            // dispatcher type.
            DispatcherType forwardDispatch = DispatcherType.valueOf("FORWARD");
            recorder.addFilterServletNameMapping((RuntimeValue) forwardMappingDeployment, "javax.ws.rs.core.Application", "default",
                    forwardDispatch);
            Object includeMappingDeployment = context.getValue("proxykey169");
            // The third and last dispatcher type mapped for this filter.
            DispatcherType includeDispatch = DispatcherType.valueOf("INCLUDE");
            recorder.addFilterServletNameMapping((RuntimeValue) includeMappingDeployment, "javax.ws.rs.core.Application", "default",
                    includeDispatch);
            // Init parameters are added to the deployment as plain string pairs, and each call
            // reads the deployment again from proxykey169.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey169"),
                    "resteasy.injector.factory",
                    "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
            // The value is one string of fully qualified class names separated by commas, with no
            // spaces between them.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey169"),
                    "resteasy.providers",
                    "io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionMapper,org.jboss.resteasy.plugins.providers.multipart.MultipartFormDataReader,io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver,org.jboss.resteasy.plugins.providers.DefaultTextPlain,io.quarkus.resteasy.multipart.runtime.MultipartInputPartConfigContainerRequestFilter,io.quarkus.resteasy.runtime.vertx.JsonObjectWriter,org.jboss.resteasy.plugins.providers.ReactiveStreamProvider,org.jboss.resteasy.plugins.interceptors.CacheControlFeature,org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature,org.jboss.resteasy.plugins.providers.multipart.MultipartFormAnnotationReader,org.jboss.resteasy.plugins.providers.CompletionStageProvider,org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature,io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper,org.jboss.resteasy.plugins.providers.DefaultNumberWriter,org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider,org.jboss.resteasy.plugins.providers.multipart.MimeMultipartProvider,org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler,io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer,io.quarkus.resteasy.runtime.vertx.JsonArrayReader,io.quarkus.resteasy.runtime.vertx.JsonObjectReader,org.jboss.resteasy.plugins.providers.multipart.MultipartReader,org.jboss.resteasy.plugins.providers.FileProvider,io.quarkus.resteasy.runtime.ForbiddenExceptionMapper,io.quarkus.resteasy.runtime.CompositeExceptionMapper,org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter,org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter,io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper,org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider,org.jboss.resteasy.plugins.providers.ByteArrayProvider,org.jboss.resteasy.plugins.providers.DefaultBooleanWriter,org.jboss.resteasy.plugins.providers.StringTextStar,io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper,io.quarkus.resteasy.runtime.vertx.JsonArrayWriter,io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper,org.jboss.resteasy.plugins.providers.StreamingOutputProvider,org.jboss.resteasy.plugins.providers.ReaderProvider,org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor,org.jboss.resteasy.plugins.providers.DataSourceProvider,org.bravotia.employeerostering.BravoTiaExceptionHandler,org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider,org.jboss.resteasy.plugins.providers.multipart.ListMultipartReader,org.jboss.resteasy.plugins.providers.FileRangeWriter,org.jboss.resteasy.plugins.providers.multipart.MapMultipartFormDataReader,org.jboss.resteasy.plugins.providers.InputStreamProvider");
            // Lists the nine controller classes, comma-separated, in the same single-string form
            // as the provider list.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey169"),
                    "resteasy.scanned.resources",
                    "org.bravotia.employeerostering.service.employee.EmployeeController,org.bravotia.employeerostering.service.skill.SkillController,org.bravotia.employeerostering.service.roster.RosterController,org.bravotia.employeerostering.service.shift.ShiftController,org.bravotia.employeerostering.service.admin.AdminController,org.bravotia.employeerostering.service.tenant.TenantController,org.bravotia.employeerostering.service.spot.SpotController,org.bravotia.employeerostering.service.rotation.RotationController,org.bravotia.employeerostering.service.contract.ContractController");
            // The value is the string false rather than a boolean, since every init parameter here
            // is a string.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey169"),
                    "resteasy.use.builtin.providers", "false");
            // The prefix is the same "/" string passed to createDeployment.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey169"),
                    "resteasy.servlet.mapping.prefix", "/");
            // A single class name; more names would follow the comma-separated form used above.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey169"),
                    "resteasy.unwrapped.exceptions",
                    "io.quarkus.arc.ArcUndeclaredThrowableException");
            Object listenerDeployment = context.getValue("proxykey169");
            // Loaded with the same class loader rules as the two filter classes.
            Class sessionContextClass = Class.forName("io.quarkus.undertow.runtime.HttpSessionContext", true,
                    Thread.currentThread().getContextClassLoader());
            Object listenerBeanContainer = context.getValue("proxykey162");
            // Unlike the filter registrations, nothing from this call is stored in the context.
            recorder.registerListener((RuntimeValue) listenerDeployment, sessionContextClass, (BeanContainer) listenerBeanContainer);
            // bootServletContainer comes last, so the filters, mappings, init parameters and
            // listener added above are all on the deployment before the call.
            Object bootDeployment = context.getValue("proxykey169");
            Object bootBeanContainer = context.getValue("proxykey162");
            // A second lookup of the same NORMAL constant that was passed to createDeployment.
            LaunchMode bootMode = LaunchMode.valueOf("NORMAL");
            // The same shutdown context key read before createDeployment.
            Object bootShutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            Object deploymentManager = recorder.bootServletContainer((RuntimeValue) bootDeployment,
                    (BeanContainer) bootBeanContainer,
                    bootMode,
                    (ShutdownContext) bootShutdownContext);
            // Stored under proxykey176, which the boot task reads as the DeploymentManager for
            // startUndertow. This task therefore has to run before that one.
            context.putValue("proxykey176", deploymentManager);
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw only lets the compiler accept that this
            // catch ends the method, and the original throwable reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so it cannot fail, and the throwable is thrown as
        // it is.
        throw (T) throwable;
    }
}
