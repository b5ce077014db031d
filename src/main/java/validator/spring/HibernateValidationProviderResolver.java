/*
 * Resolves Bean Validation providers to a fixed list holding only a new Hibernate Validator, with
 * no service-loader lookup.
 */
package validator.spring;

import java.util.Collections;
import java.util.List;

import javax.validation.ValidationProviderResolver;
import javax.validation.spi.ValidationProvider;

import org.hibernate.validator.HibernateValidator;

public class HibernateValidationProviderResolver implements ValidationProviderResolver {

    @Override
    public List<ValidationProvider<?>> getValidationProviders() {
        // Builds a fresh provider on every call and returns it in an immutable single-element
        // list.
        return Collections.<ValidationProvider<?>>singletonList(new HibernateValidator());
    }
}
