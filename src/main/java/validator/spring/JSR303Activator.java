/*
 * Builds a Hibernate Validator factory when the OSGi bundle starts and publishes it in the service
 * registry under the ValidatorFactory interface name. On stop it looks that service up again by
 * the same name and releases the reference.
 */
package validator.spring;

import javax.validation.Validation;
import javax.validation.ValidatorFactory;
import javax.validation.bootstrap.ProviderSpecificBootstrap;

import org.hibernate.validator.HibernateValidator;
import org.hibernate.validator.HibernateValidatorConfiguration;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class JSR303Activator implements BundleActivator {

    @Override
    public void start(BundleContext context) throws Exception {
        ProviderSpecificBootstrap<HibernateValidatorConfiguration> validationBootStrap = Validation.byProvider(HibernateValidator.class);
        // Providers are located through HibernateValidationProviderResolver rather than the
        // bootstrap's default resolver.
        validationBootStrap.providerResolver(new HibernateValidationProviderResolver());
        HibernateValidatorConfiguration configuration = validationBootStrap.configure();
        ValidatorFactory validatorFactory = configuration.buildValidatorFactory();

        // The null third argument registers the factory without service properties.
        context.registerService(ValidatorFactory.class.getName(), validatorFactory, null);
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        ServiceReference reference = context.getServiceReference(ValidatorFactory.class.getName());
        context.ungetService(reference);
    }
}
