/*
 * Adjusts the Quarkus-managed Jackson ObjectMapper after it is built. It registers the Java time
 * module, writes dates as ISO-8601 text instead of numeric timestamps, and attaches a mix-in to
 * every Hibernate proxy class.
 */
package org.bravotia.employeerostering;

import javax.inject.Singleton;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import org.hibernate.proxy.HibernateProxy;

import io.quarkus.jackson.ObjectMapperCustomizer;

/**
 * Writes Java time values as ISO-8601 strings and Hibernate lazy proxies as the entities they
 * stand for.
 */
@Singleton
public class JacksonCustomizer implements ObjectMapperCustomizer {

    @Override
    public void customize(ObjectMapper objectMapper) {
        objectMapper.registerModule(new JavaTimeModule())
                .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
                .addMixIn(HibernateProxy.class, HibernateProxyMixIn.class);
    }

    /**
     * Hides the proxy's hibernateLazyInitializer property, which Jackson would otherwise try to
     * write along with the entity.
     */
    @JsonIgnoreProperties({ "hibernateLazyInitializer" })
    interface HibernateProxyMixIn {
    }
}
