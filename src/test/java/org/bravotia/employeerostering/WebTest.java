/*
 * Checks the web layer in a running Quarkus app: an unknown REST path is answered with the
 * exception handler's JSON, browser routes are forwarded to index.html while /q/ and dotted paths
 * are not, and the exception handler, called directly without a request, maps each exception type
 * to its HTTP status.
 */
package org.bravotia.employeerostering;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.persistence.EntityNotFoundException;
import javax.persistence.OptimisticLockException;
import javax.ws.rs.NotAllowedException;

import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;

@QuarkusTest
class WebTest {

    @Test
    void unknownRestPathAnswersTheHandlersJson() {
        given().get("/rest/nothing")
                .then().statusCode(404).contentType(ContentType.JSON)
                .body("exceptionClass", equalTo("javax.ws.rs.NotFoundException"));
    }

    @Test
    void browserRouteIsForwardedToIndexHtml() {
        // /skills has neither a reserved prefix nor a dot, so WebConfig forwards it, and the page
        // title shows index.html was served.
        given().get("/skills").then().statusCode(200).body(containsString("<title>Employee rostering</title>"));
        // /q/ is excluded from forwarding and missing.js is a dotted segment, so both fall through
        // to the normal 404.
        given().get("/q/nothing").then().statusCode(404);
        given().get("/missing.js").then().statusCode(404);
    }

    @Test
    void handlerStatusFollowsTheException() {
        BravoTiaExceptionHandler handler = new BravoTiaExceptionHandler();
        // Each pair fixes one mapping, e.g. a JAX-RS NotAllowedException keeps its own 405 and a
        // JPA entity not found becomes 404.
        assertEquals(405, handler.toResponse(new NotAllowedException("GET")).getStatus());
        assertEquals(404, handler.toResponse(new EntityNotFoundException()).getStatus());
        assertEquals(400, handler.toResponse(new IllegalArgumentException()).getStatus());
        assertEquals(400, handler.toResponse(new IllegalStateException()).getStatus());
        assertEquals(409, handler.toResponse(new OptimisticLockException()).getStatus());
        // NullPointerException has none of the mappings above and is expected to give 500.
        assertEquals(500, handler.toResponse(new NullPointerException()).getStatus());
    }
}
