/*
 * Intercepts every request and forwards a GET to /index.html when its path is outside the /rest/,
 * /q/ and /swagger-ui.html prefixes and its last segment has no dot; all other requests continue
 * down the filter chain.
 */
package org.bravotia.employeerostering.standalone;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Forwards the browser routes of the web front end to index.html; every other request passes on.
 */
@WebFilter(urlPatterns = "/*")
public class WebConfig extends HttpFilter {

    @Override
    protected void doFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        // Strips the context path so the prefix tests see the app-relative path, e.g. /app/skills
        // under context /app becomes /skills.
        String path = request.getRequestURI().substring(request.getContextPath().length());
        if ("GET".equals(request.getMethod()) && isBrowserRoute(path)) {
            request.getRequestDispatcher("/index.html").forward(request, response);
        } else {
            chain.doFilter(request, response);
        }
    }

    private static boolean isBrowserRoute(String path) {
        // The dot test on the last segment lets file requests such as /missing.js through to the
        // normal handling instead of index.html.
        return !path.startsWith("/rest/") && !path.startsWith("/q/")
                && !path.startsWith("/swagger-ui.html")
                && !path.substring(path.lastIndexOf('/') + 1).contains(".");
    }
}
