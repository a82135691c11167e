/*
 * Maps every exception that escapes a REST resource to a JSON response. toResponse first picks the
 * HTTP status with statusOf, then logs the exception with its stack trace only when that status is
 * 500, and finally writes a two-entry map of the class name and the message as the body.
 */
package org.bravotia.employeerostering;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.persistence.EntityNotFoundException;
import javax.persistence.OptimisticLockException;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import org.jboss.logging.Logger;

/**
 * Turns any exception of a REST call into a JSON body with the exception's class and message.
 */
@Provider
@ApplicationScoped
public class BravoTiaExceptionHandler implements ExceptionMapper<Throwable> {

    private static final Logger LOGGER = Logger.getLogger(BravoTiaExceptionHandler.class);

    @Override
    public Response toResponse(Throwable exception) {
        int status = statusOf(exception);
        // Only 500 responses are logged, so mapped client errors such as a 404 for a missing
        // entity leave no log entry.
        if (status == 500) {
            LOGGER.error("REST call failed", exception);
        }
        // LinkedHashMap keeps exceptionClass ahead of exceptionMessage in the written JSON.
        Map<String, String> body = new LinkedHashMap<>();
        body.put("exceptionClass", exception.getClass().getName());
        // getMessage may return null, in which case the map holds a null message value.
        body.put("exceptionMessage", exception.getMessage());
        return Response.status(status).type(MediaType.APPLICATION_JSON).entity(body).build();
    }

    /**
     * The checks run in order. A WebApplicationException keeps the status of its own response, so
     * a NotFoundException gives 404, and anything unmatched falls through to 500.
     */
    private static int statusOf(Throwable exception) {
        if (exception instanceof WebApplicationException) {
            return ((WebApplicationException) exception).getResponse().getStatus();
        } else if (exception instanceof EntityNotFoundException) {
            return 404;
        } else if (exception instanceof IllegalArgumentException || exception instanceof IllegalStateException) {
            return 400;
        } else if (exception instanceof OptimisticLockException) {
            return 409;
        }
        return 500;
    }
}
