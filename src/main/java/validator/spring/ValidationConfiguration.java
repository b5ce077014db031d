/*
 * Spring configuration that builds a Hibernate Validator factory and exposes it as an
 * OsgiValidatorFactoryBean bean. Constraint validators are created by the application context's
 * autowire-capable bean factory, so they can receive Spring injection. The factory method reads
 * the injected application context, so the setter must run first.
 */
package validator.spring;

import javax.inject.Inject;
import javax.validation.Validation;
import javax.validation.ValidatorFactory;
import javax.validation.bootstrap.ProviderSpecificBootstrap;

import org.hibernate.validator.HibernateValidator;
import org.hibernate.validator.HibernateValidatorConfiguration;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.validation.beanvalidation.SpringConstraintValidatorFactory;

@Deprecated
@Configuration
public class ValidationConfiguration {

    private ApplicationContext applicationContext;

    public ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    /**
     * Setter injection fills the context; if it is still null, the bean method fails with a
     * NullPointerException at the constraintValidatorFactory call.
     */
    @Inject
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Bean
    public OsgiValidatorFactoryBean osgiValidatorFactoryBean() {
        ProviderSpecificBootstrap<HibernateValidatorConfiguration> validationBootStrap = Validation.byProvider(HibernateValidator.class);
        validationBootStrap.providerResolver(new HibernateValidationProviderResolver());
        HibernateValidatorConfiguration configuration = validationBootStrap.configure();

        // This must be set on the configuration before buildValidatorFactory, since the factory is
        // built from the configuration's state at that point.
        configuration.constraintValidatorFactory(new SpringConstraintValidatorFactory(applicationContext.getAutowireCapableBeanFactory()));
        ValidatorFactory validatorFactory = configuration.buildValidatorFactory();
        return new OsgiValidatorFactoryBean(validatorFactory);
    }
}
