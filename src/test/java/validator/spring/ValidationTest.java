/*
 * Checks validation two ways: through an embedded Felix framework, by installing the compiled
 * classes as a bundle and using the ValidatorFactory service it registers, and through a Spring
 * context built from ValidationConfiguration.
 */
package validator.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import javax.validation.ValidatorFactory;
import javax.validation.constraints.NotNull;

import org.apache.felix.framework.Felix;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class ValidationTest {

    static class Person {
        @NotNull
        String name;
    }

    @Test
    public void bundleRegistersValidatorFactoryUntilStopped() throws Exception {
        Map<String, String> config = new HashMap<>();
        config.put("org.osgi.framework.storage", "target/felix-cache");
        // Wipes the cache on first init so a bundle from an earlier run is not reused.
        config.put("org.osgi.framework.storage.clean", "onFirstInit");
        // Exports these packages from the system bundle so a bundle importing them resolves
        // against the test classpath.
        config.put("org.osgi.framework.system.packages.extra",
                "javax.validation,javax.validation.bootstrap,javax.validation.spi,org.hibernate.validator");
        Felix felix = new Felix(config);
        felix.start();
        try {
            BundleContext context = felix.getBundleContext();
            // The reference: prefix installs the build output directory in place instead of
            // copying it.
            Bundle bundle = context.installBundle("reference:file:target/classes");
            bundle.start();
            ValidatorFactory factory = (ValidatorFactory) context.getService(context.getServiceReference(ValidatorFactory.class.getName()));
            assertEquals(1, factory.getValidator().validate(new Person()).size());
            bundle.stop();
            // Stopping the bundle must unregister the service.
            assertNull(context.getServiceReference(ValidatorFactory.class.getName()));
        } finally {
            felix.stop();
            felix.waitForStop(10000);
        }
    }

    @Test
    public void springBeanValidates() {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ValidationConfiguration.class);
        try {
            assertEquals(1, context.getBean(OsgiValidatorFactoryBean.class).validate(new Person()).size());
        } finally {
            context.close();
        }
    }
}
